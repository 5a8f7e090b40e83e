package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.TreatmentBean;

import java.util.List;

/**
 * Benefit records in three columns under the screen's header line: date, type and amount.
 */
public class TreatmentAdapter extends BaseAdapter {

    private Context context;
    private List<TreatmentBean> list;

    public TreatmentAdapter(Context context, List<TreatmentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TreatmentBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treatment, parent, false);
            holder = new ViewHolder();
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_treatment_date);
            holder.txtType = (TextView) convertView.findViewById(R.id.txt_treatment_type);
            holder.txtMoney = (TextView) convertView.findViewById(R.id.txt_treatment_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TreatmentBean bean = list.get(position);
        holder.txtDate.setText(bean.date);
        holder.txtType.setText(bean.type);
        holder.txtMoney.setText(bean.money);
        return convertView;
    }

    private class ViewHolder {
        TextView txtDate;
        TextView txtType;
        TextView txtMoney;
    }
}
