/*
 * Shows DepartmentCommonScheduleDetailBean entries in a RecyclerView in one of two modes chosen by
 * setData. Period rows have a radio button and a remaining count; time rows report clicks to a
 * listener. Both kinds of row write the clicked position into the shared mSelectedItemIndex.
 * setVisitTime attaches a chosen time to the last clicked row, so it has to follow a click.
 * setData clears both selections.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.listener.OnTItemClickListener;
import com.torrivio.eleccard.model.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<DepartmentCommonScheduleDetailBean> mScheduleDetailListBean;
    OnTItemClickListener<DepartmentCommonScheduleDetailBean> mListener;
    /**
     * Index of the last clicked row, or -1 for none. getSelectedSchedule reads it and setVisitTime
     * copies it.
     */
    int mSelectedItemIndex = -1;
    /**
     * Row that displays mSelectedVisitTime; only setVisitTime and setData change it.
     */
    int mSelectedVisitTimeItemIndex = -1;
    SCHEDULE_TYPE mScheduleType;
    VisitTimeBean mSelectedVisitTime;

    /**
     * Replaces the list and the mode and drops both selections. mSelectedVisitTime is kept, but no
     * row matches index -1, so it is not shown.
     */
    public void setData(List<DepartmentCommonScheduleDetailBean> data,SCHEDULE_TYPE type){
        mScheduleDetailListBean = data;
        mSelectedItemIndex = -1;
        mSelectedVisitTimeItemIndex = -1;
        mScheduleType = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnTItemClickListener<DepartmentCommonScheduleDetailBean> listener){
        mListener = listener;
    }

    /**
     * Copies the index of the last clicked row. Called before any click, it attaches the time to
     * no row (-1).
     */
    public void setVisitTime(VisitTimeBean time){
        mSelectedVisitTime = time;
        mSelectedVisitTimeItemIndex = mSelectedItemIndex;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the enum ordinal from getItemViewType, so any value other than TYPE_TIME's
        // ordinal gets the period layout.
        if(viewType == SCHEDULE_TYPE.TYPE_TIME.ordinal()){
            return new ScheduleVisitTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_visit_time_detial, parent, false));
        }else{
            return new ScheduleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_detial, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ScheduleItemViewHolder){
            ((ScheduleItemViewHolder)holder).setData(position,mScheduleDetailListBean.get(position));
        }else  if(holder instanceof ScheduleVisitTimeHolder){
            ((ScheduleVisitTimeHolder)holder).setData(position,mScheduleDetailListBean.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, taken from the mode; a null mode falls back to period
        // rows.
        if(mScheduleType != null && mScheduleType == SCHEDULE_TYPE.TYPE_TIME){
            return SCHEDULE_TYPE.TYPE_TIME.ordinal();
        }

        return SCHEDULE_TYPE.TYPE_PERIOD.ordinal();
    }

    /**
     * Returns null until a row is clicked. setData resets the index.
     */
    public DepartmentCommonScheduleDetailBean getSelectedSchedule(){
        if(mSelectedItemIndex >= 0) {
            return mScheduleDetailListBean.get(mSelectedItemIndex);
        }else{
            return null;
        }
    }

    /**
     * Returns the row that the chosen visit time belongs to, or null until setVisitTime has run
     * after a click.
     */
    public DepartmentCommonScheduleDetailBean getSelectedVisitTimeSchedule(){
        if(mSelectedVisitTimeItemIndex >= 0) {
            return mScheduleDetailListBean.get(mSelectedVisitTimeItemIndex);
        }else{
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData has been called, gives no rows.
        return mScheduleDetailListBean == null ? 0 : mScheduleDetailListBean.size();
    }

    public enum SCHEDULE_TYPE{
        TYPE_PERIOD,TYPE_TIME
    }

    class ScheduleItemViewHolder extends RecyclerView.ViewHolder{
        RadioButton mSelectRadio;
        TextView mNumTx;

        public ScheduleItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be NO_POSITION (-1) while the list is changing, and
                    // that clears the selection. The full refresh rebinds every row, so only the
                    // clicked radio button stays checked.
                    mSelectedItemIndex = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position,DepartmentCommonScheduleDetailBean data){
            mSelectRadio.setText(data.clinic_time_quantum);
            String source = "余号" + data.clinic_distribution_no + "个";
            // The highlight runs from index 2, after the two-character prefix, to one before the
            // end. For a count of 12 the text has 5 characters and the range passed is 2 to 4,
            // which covers the digits.
            mNumTx.setText(StringUtils.getHighLightText(source, ContextCompat.getColor(mNumTx.getContext(), R.color.blue_00A1FE),2,source.length()-1));
            mSelectRadio.setChecked(position == mSelectedItemIndex);
        }
    }

    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder{
        View mTimePointContainer;
        ImageView mRightArrow;
        TextView mRemainNumber;
        TextView mClinicDetailTime;
        TextView mHalfDay;


        public ScheduleVisitTimeHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Clicks made during a layout change have no position and are ignored, so the
                    // selection stays as it was.
                    if(position == RecyclerView.NO_POSITION){
                        return;
                    }
                    // No refresh happens here; the row changes only after setVisitTime.
                    mSelectedItemIndex = position;
                    if(mListener != null){
                        mListener.onItemClick(mSelectedItemIndex,mScheduleDetailListBean.get(mSelectedItemIndex));
                    }
                }
            });
        }

        public void setData(int position,DepartmentCommonScheduleDetailBean data){
            // Only the row pinned by setVisitTime shows the chosen time, formatted through the
            // detail_time string.
            if(mSelectedVisitTime != null && position == mSelectedVisitTimeItemIndex){
                //已选择的时段显示所选的就诊时间
                mHalfDay.setText(data.clinic_time + "  " + data.clinic_time_quantum);
                mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time,mSelectedVisitTime.clinic_time_quantum));
            }else {
                //未选择的时段显示默认内容
                mHalfDay.setText(data.clinic_time + "  " + data.clinic_time_quantum);
                // A recycled holder may come from the pinned row, so this branch clears the detail
                // and count text and shows the arrow again.
                mClinicDetailTime.setText("");
                mRemainNumber.setText("");
                mRightArrow.setVisibility(View.VISIBLE);
            }

        }
    }
}
