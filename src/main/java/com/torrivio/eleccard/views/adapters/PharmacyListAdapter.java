/*
 * Fills pharmacy rows for a booking list and marks each pharmacy as full or not from its booking
 * count. createView reuses row views through a holder. isFull turns the count string into that
 * choice, and the choice sets both the label text and its colour.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.PharmacyListBean;

import java.util.List;

/**
 * Pharmacies for mask booking: name (AAB004), address (AAB006) and how many bookings it has
 * (PRMSUM). A pharmacy with 1000 or more is shown as full, matching the screen's click check.
 */
public class PharmacyListAdapter extends MyBaseAdapter<PharmacyListBean> {

    private static final int FULL_COUNT = 1000;

    private Context context;

    public PharmacyListAdapter(Context context, List<PharmacyListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_list, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_pharmacy_name);
            holder.txtAddress = (TextView) convertView.findViewById(R.id.txt_pharmacy_address);
            holder.txtCount = (TextView) convertView.findViewById(R.id.txt_pharmacy_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PharmacyListBean bean = getItem(position);
        holder.txtName.setText(bean.AAB004);
        holder.txtAddress.setText(bean.AAB006);
        // Each branch sets both text and colour, because a recycled row keeps whatever colour the
        // previous pharmacy left on it.
        if (isFull(bean.PRMSUM)) {
            holder.txtCount.setText("已约满");
            holder.txtCount.setTextColor(ContextCompat.getColor(context, R.color.red_fb6e52));
        } else {
            // A null count is shown as 0 here, which matches isFull treating null as not full.
            holder.txtCount.setText("已预约：" + (bean.PRMSUM == null ? "0" : bean.PRMSUM));
            holder.txtCount.setTextColor(ContextCompat.getColor(context, R.color.tx_color_666666));
        }
        return convertView;
    }

    /**
     * A null, blank or non-numeric count throws inside the try and lands in the catch, so it
     * counts as not full; a null fails at trim. A count of " 1200 " is trimmed, parses to 1200 and
     * is full.
     */
    private boolean isFull(String count) {
        try {
            return Integer.parseInt(count.trim()) >= FULL_COUNT;
        } catch (Exception e) {
            return false;
        }
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtAddress;
        TextView txtCount;
    }
}
