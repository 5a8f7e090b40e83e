package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * City cells above the hospital list. One cell is drawn as selected; it starts as the first cell
 * ("全部") and moves with getPosition.
 */
public class HospitalCityGvAdapter extends BaseAdapter {

    private Context context;
    private List<CityInfoBean> list = new ArrayList<>();
    private int mSelected = 0;

    public HospitalCityGvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given cities (kept by reference) and redraws.
     */
    public void setData(List<CityInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Marks the cell at position as selected. The caller redraws with notifyDataSetChanged.
     */
    public void getPosition(int position) {
        mSelected = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CityInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_city, parent, false);
            holder = new ViewHolder();
            holder.txtCity = (TextView) convertView.findViewById(R.id.txt_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtCity.setText(list.get(position).city_name);
        // Both states are set on every bind, so a recycled cell never keeps an old highlight.
        boolean selected = position == mSelected;
        holder.txtCity.setSelected(selected);
        holder.txtCity.setTextColor(ContextCompat.getColor(context,
                selected ? R.color.tx_color_2579fc : R.color.tx_color_333333));
        return convertView;
    }

    private class ViewHolder {
        TextView txtCity;
    }
}
