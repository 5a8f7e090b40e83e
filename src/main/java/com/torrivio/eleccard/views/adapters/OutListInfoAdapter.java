/*
 * Shows unpaid outpatient fee items as one stacked card. Each row gets a background chosen by its
 * position, so the first, middle and last rows join up. Each row also shows the fee type, an
 * amount in yuan to two decimals and the update time. Rows are reused through a ViewHolder kept in
 * the view tag.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.OutpatientPayItemBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * desc  :未缴费列表（患者列表）适配器
 */
public class OutListInfoAdapter extends BaseAdapter {
    private Context context;
    List<OutpatientPayItemBean> list;
    CheckClick mClick;
    boolean isSelectAll = false;

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setList(List<OutpatientPayItemBean> list) {
        this.list = list;
    }

    public OutListInfoAdapter(Context context, CheckClick mClick, List<OutpatientPayItemBean> list) {
        this.context = context;
        this.mClick = mClick;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unpay, null);
            viewHolder = new ViewHolder();
            viewHolder.llName = (LinearLayout) convertView.findViewById(R.id.ll_select);
            viewHolder.txtMoney = (TextView) convertView.findViewById(R.id.iv_money);
            viewHolder.txtTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.imgName = (ImageView) convertView.findViewById(R.id.img_name);
            viewHolder.rlInfo = (RelativeLayout) convertView.findViewById(R.id.rl_patient_info);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        OutpatientPayItemBean amtBean = list.get(position);
        //设置背景
        if (list.size() == 1)
            viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg5));
        else if (list.size() == 2) {
            if (position == 0)
                viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg2));
            else
                viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg4));
        } else {
            if (position == 0)
                viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg2));
            else if (position == list.size() - 1)
                viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg4));
            else
                viewHolder.rlInfo.setBackground(context.getResources().getDrawable(R.drawable.card_bg3));
        }

        viewHolder.txtName.setText(amtBean.fee_type);
        String order_amount = null;
        try {
            // The amount is parsed into a BigDecimal and rounded half up to two places, so 5
            // becomes 5.00 and 0.125 becomes 0.13. If parsing fails, the exception is caught,
            // order_amount stays null and the money text is left blank.
            order_amount = new BigDecimal(amtBean.order_amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.txtMoney.setText(order_amount == null ? "" : "¥" + order_amount);
        viewHolder.txtTime.setText(amtBean.update_time);

        // The image is hidden on every bind, but INVISIBLE keeps its space, so every row keeps the
        // same layout.
        viewHolder.imgName.setVisibility(View.INVISIBLE);

        return convertView;
    }

    public void setAllChecked(boolean isSelect) {
        isSelectAll = isSelect;
    }

    /**
     * Callback that takes a row position and a checked state; the instance passed to the
     * constructor is kept in mClick.
     */
    public interface CheckClick {
        void onCheckClick(int position, Boolean isChecked);
    }

    private class ViewHolder {
        ImageView imgName;
        TextView txtMoney;
        TextView txtTime;
        LinearLayout llName;
        RelativeLayout rlInfo;
        TextView txtName;
        boolean isSelect = false;
    }
}
