/*
 * Lists news entries from two built-in arrays: row i shows titles[i] with dates[i], and the rows
 * never change at run time.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * The hospital's news list. Nothing queries news, so it shows a fixed set of titles with their
 * dates, like the help screen's fixed titles.
 */
public class HospitalNewsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The count and getItem both follow this array.
     */
    private String[] titles = {
            "医院开通电子社保卡就医服务",
            "门诊预约挂号使用说明",
            "医院门诊时间调整通知",
            "医保患者就医须知"
    };
    /**
     * Paired by index with titles, so both arrays must keep the same length; a shorter dates array
     * makes getView throw ArrayIndexOutOfBoundsException.
     */
    private String[] dates = {
            "2020-05-20",
            "2020-04-15",
            "2020-03-01",
            "2020-01-10"
    };

    public HospitalNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The title string is the item; no model object stands behind a row.
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with parent for layout params but not attached, as the list view attaches
            // rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_news, parent, false);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_news_title);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_news_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row does not keep its old title or date.
        holder.txtTitle.setText(titles[position]);
        holder.txtDate.setText(dates[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView txtTitle;
        TextView txtDate;
    }
}
