/*
 * Shows outpatient payment history in a RecyclerView. setData replaces the records and redraws the
 * list, and onBindViewHolder hands each record to its holder. A click on a holder reports its
 * current position and record to the listener set through setOnItemClickListener.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.views.listeners.OnItemClickListener;

import java.util.List;

/**
 * desc : 门诊缴费记录历史 适配器
 */
public class OutpatientPayRecordAdapter extends RecyclerView.Adapter<OutpatientPayRecordAdapter.OutpatientPayRecordHolder> {

    List<OrderInfoBean> mPayRecord;
    OnItemClickListener<OrderInfoBean> mListener;

    public void setData(List<OrderInfoBean> records) {
        mPayRecord = records;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<OrderInfoBean> listener) {
        mListener = listener;
    }

    @Override
    public OutpatientPayRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_pay_record_history, null);
        return new OutpatientPayRecordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OutpatientPayRecordHolder holder, int position) {
        holder.setData(mPayRecord.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows nothing before setData is called.
        return mPayRecord == null ? 0 : mPayRecord.size();
    }

    class OutpatientPayRecordHolder extends RecyclerView.ViewHolder {

        TextView mPayRecordType;
        TextView mHospitalName;
        TextView mPayWayAndDate;
        TextView mPayMoney;
        ImageView icon_arrow;

        public OutpatientPayRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time.
                    // NO_POSITION appears while an item is being removed or the data is pending
                    // layout; it is skipped so mPayRecord.get is not called with it.
                    int itemPosition = getAdapterPosition();
                    if (mListener != null && itemPosition != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(itemPosition, mPayRecord.get(itemPosition));
                    }
                }
            });
        }

        public void setData(OrderInfoBean data) {
            mPayRecordType.setText(data.fee_type);
            mHospitalName.setText(data.hospital_name);
            mPayWayAndDate.setText(data.create_time);
            // The amount is formatted through the money_amt string resource, with order_amount as
            // its argument.
            mPayMoney.setText(mPayMoney.getContext().getString(R.string.money_amt, data.order_amount));
            // Visibility is set both ways on every bind, so a recycled holder never keeps the
            // arrow state of an earlier record. An empty his_id hides the arrow but keeps its
            // space, and a null his_id throws.
            if (data.his_id.equals(""))
                icon_arrow.setVisibility(View.INVISIBLE);
            else
                icon_arrow.setVisibility(View.VISIBLE);
        }
    }
}
