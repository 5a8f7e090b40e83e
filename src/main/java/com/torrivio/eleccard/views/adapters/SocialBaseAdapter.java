/*
 * Fills one row per insurance payment record from InsureRecordInfoBean fields. A view holder keeps
 * the six text views, so recycled rows skip the lookups. Every value goes through
 * StringUtils.nullToEmpty, and all but unit and month follow a fixed label.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.InsureRecordInfoBean;

import appframe.utils.StringUtils;

import java.util.List;

/**
 * Insurance payment records: unit name and month, then the payment base, the unit's and the
 * person's share and the total paid.
 */
public class SocialBaseAdapter extends MyBaseAdapter<InsureRecordInfoBean> {

    private Context context;

    public SocialBaseAdapter(Context context, List<InsureRecordInfoBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with parent and attachToRoot false lets the layout's own params apply, while
        // the list attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_base, parent, false);
            holder = new ViewHolder();
            holder.txtUnit = (TextView) convertView.findViewById(R.id.txt_social_unit);
            holder.txtMonth = (TextView) convertView.findViewById(R.id.txt_social_month);
            holder.txtBase = (TextView) convertView.findViewById(R.id.txt_social_base);
            holder.txtUnitPay = (TextView) convertView.findViewById(R.id.txt_social_unit_pay);
            holder.txtPersonPay = (TextView) convertView.findViewById(R.id.txt_social_person_pay);
            holder.txtTotal = (TextView) convertView.findViewById(R.id.txt_social_total);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All six views are written on each call, so no text from a recycled row's previous record
        // carries over.
        InsureRecordInfoBean bean = getItem(position);
        holder.txtUnit.setText(StringUtils.nullToEmpty(bean.dwmc));
        holder.txtMonth.setText(StringUtils.nullToEmpty(bean.dzny));
        // The labels are payment base, unit's share, person's share and total paid. Each is
        // followed by the value as received, with no number formatting.
        holder.txtBase.setText("缴费基数：" + StringUtils.nullToEmpty(bean.jfjs));
        holder.txtUnitPay.setText("单位缴纳：" + StringUtils.nullToEmpty(bean.dwyj));
        holder.txtPersonPay.setText("个人缴纳：" + StringUtils.nullToEmpty(bean.gryj));
        holder.txtTotal.setText("缴纳总额：" + StringUtils.nullToEmpty(bean.jnze));
        return convertView;
    }

    private class ViewHolder {
        TextView txtUnit;
        TextView txtMonth;
        TextView txtBase;
        TextView txtUnitPay;
        TextView txtPersonPay;
        TextView txtTotal;
    }
}
