/*
 * Lists payment records, each row showing fee type, creation time and a formatted amount from an
 * OrderInfoBean. setData swaps in a new list and refreshes every row. Until setData is first
 * called the list is null and the adapter reports no rows. Each holder fills its own views in its
 * own setData.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.OrderInfoBean;

import java.util.List;

public class HospitalizePayRecordAdapter extends RecyclerView.Adapter<HospitalizePayRecordAdapter.HospitalizePayRecordHolder> {
    List<OrderInfoBean> mPayRecord;

    public void setData(List<OrderInfoBean> datas) {
        mPayRecord = datas;
        // Refreshes all rows, since the new list may differ in length and content from the old
        // one.
        notifyDataSetChanged();
    }

    @Override
    public HospitalizePayRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_hospitalize_pay_record, null);
        return new HospitalizePayRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(HospitalizePayRecordHolder holder, int position) {
        holder.setData(mPayRecord.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mPayRecord == null ? 0 : mPayRecord.size();
    }

    class HospitalizePayRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_record_type)
        TextView mPayRecordType;
        @BindView(R.id.tv_pay_date)
        TextView mPayDate;
        @BindView(R.id.tv_pay_money)
        TextView mPayMoney;

        public HospitalizePayRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(OrderInfoBean data) {
            mPayRecordType.setText(data.fee_type);
            mPayDate.setText(data.create_time);
            // order_amount is inserted into the money_amt string resource of the view's context.
            mPayMoney.setText(mPayMoney.getContext().getString(R.string.money_amt,data.order_amount));
        }
    }
}
