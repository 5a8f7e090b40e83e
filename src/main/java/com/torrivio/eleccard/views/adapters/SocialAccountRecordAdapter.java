/*
 * Shows account change records as RecyclerView rows. onCreateViewHolder inflates one row layout,
 * RecordHolder looks up its five views once, and onBindViewHolder fills them for the record at
 * each position. The list is kept by reference, so changes to it appear only after the adapter is
 * notified. A null list gives zero items.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.SocialAccountPayRecordBean;

import java.util.List;

/**
 * Account change records for the record screen's recycler list, one row per record, drawn like
 * the rows of the month-grouped list: name, dates, signed amount and an income or expense icon.
 */
public class SocialAccountRecordAdapter extends RecyclerView.Adapter<SocialAccountRecordAdapter.RecordHolder> {

    private Context mContext;
    /**
     * Kept as passed in by the caller. getItemCount guards against null, and onBindViewHolder
     * reads the list directly; that is only reached when the count is above zero.
     */
    private List<SocialAccountPayRecordBean> mList;

    public SocialAccountRecordAdapter(Context context, List<SocialAccountPayRecordBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_social_pay_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // Every view is written on each bind because holders are recycled between positions.
        SocialAccountPayRecordBean bean = mList.get(position);
        holder.mIncomeCostType.setText(bean.getName());
        // Both dates are shown as received, each after a fixed label: the change date and the
        // period it belongs to.
        holder.szrq.setText("账户变动日期：" + bean.szrq);
        holder.time.setText("对应所属期：" + bean.szny);
        // Sign, icon and colour switch together: income "+" in red, spending "-" in dark text.
        if (bean.isIncome()) {
            holder.mPayTypeIcon.setImageResource(R.drawable.icon_income);
            holder.mMoney.setText("+" + bean.je);
            holder.mMoney.setTextColor(ContextCompat.getColor(mContext, R.color.red_fb6e52));
        } else {
            holder.mPayTypeIcon.setImageResource(R.drawable.icon_expenditure);
            holder.mMoney.setText("-" + bean.je);
            holder.mMoney.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_333333));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView mIncomeCostType;
        TextView szrq;
        TextView time;
        TextView mMoney;
        ImageView mPayTypeIcon;

        /**
         * Finds all five views once per holder, so binding makes no findViewById calls.
         */
        RecordHolder(View itemView) {
            super(itemView);
            mIncomeCostType = (TextView) itemView.findViewById(R.id.income_cost_type);
            szrq = (TextView) itemView.findViewById(R.id.szrq);
            time = (TextView) itemView.findViewById(R.id.time);
            mMoney = (TextView) itemView.findViewById(R.id.money);
            mPayTypeIcon = (ImageView) itemView.findViewById(R.id.record_type_icon);
        }
    }
}
