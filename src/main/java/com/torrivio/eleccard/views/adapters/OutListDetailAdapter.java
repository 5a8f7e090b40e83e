/*
 * Binds each fee line of an outpatient bill into a list row. The base adapter supplies the item
 * for a position through getItem and calls createView to build a row or refill a reused one. A
 * view holder keeps the four text views, so they are looked up only when a row is first inflated.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.MyBaseAdapter;
import com.torrivio.eleccard.model.databean.OutpatientPayRecordDetailItemBean;

import appframe.utils.StringUtils;

import java.util.List;

/**
 * Fee lines of one outpatient bill: item name with its spec, quantity with units, unit price and
 * the line total. A null list shows no rows.
 */
public class OutListDetailAdapter extends MyBaseAdapter<OutpatientPayRecordDetailItemBean> {

    /**
     * Used only to get the layout inflater when a new row has to be built.
     */
    private Context context;

    public OutListDetailAdapter(Context context, List<OutpatientPayRecordDetailItemBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its holder is
        // stored as the tag. A reused row gives its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_list_detail, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_fee_name);
            holder.txtAmount = (TextView) convertView.findViewById(R.id.txt_fee_amount);
            holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_fee_price);
            holder.txtCharges = (TextView) convertView.findViewById(R.id.txt_fee_charges);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OutpatientPayRecordDetailItemBean bean = getItem(position);
        // The name starts empty when item_name is null, and the spec is added in parentheses only
        // if present. For example, name "X" with spec "10mg" gives "X(10mg)", and spec null gives
        // "X".
        String name = bean.item_name == null ? "" : bean.item_name;
        if (!TextUtils.isEmpty(bean.item_spec)) {
            name = name + "(" + bean.item_spec + ")";
        }
        holder.txtName.setText(name);
        // Amount and unit are joined with no space between them, so "2" and "box" give "2box".
        holder.txtAmount.setText(StringUtils.nullToEmpty(bean.amount) + StringUtils.nullToEmpty(bean.units));
        holder.txtPrice.setText("¥" + StringUtils.nullToEmpty(bean.price));
        // charges is the line total; older replies only carry amount and price.
        holder.txtCharges.setText(TextUtils.isEmpty(bean.charges) ? "" : "¥" + bean.charges);
        return convertView;
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtAmount;
        TextView txtPrice;
        TextView txtCharges;
    }
}
