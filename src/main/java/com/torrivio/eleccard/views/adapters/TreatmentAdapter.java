/*
 * Fills three-column benefit rows from the date, type and money of each TreatmentBean. Row views
 * are reused through a holder, so the three text views are found once per inflated row.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.TreatmentBean;

import java.util.List;

/**
 * Benefit records in three columns under the screen's header line: date, type and amount.
 */
public class TreatmentAdapter extends MyBaseAdapter<TreatmentBean> {

    private Context context;

    public TreatmentAdapter(Context context, List<TreatmentBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is built and tagged only for a newly inflated row; reused rows give it
            // back through getTag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treatment, parent, false);
            holder = new ViewHolder();
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_treatment_date);
            holder.txtType = (TextView) convertView.findViewById(R.id.txt_treatment_type);
            holder.txtMoney = (TextView) convertView.findViewById(R.id.txt_treatment_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TreatmentBean bean = getItem(position);
        // Values are set as received, with no label, prefix or null handling, unlike the other
        // record adapters. What each column means comes from the header line on the screen.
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
