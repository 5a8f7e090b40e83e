/*
 * Turns a doctor's schedule entries into rows showing date, weekday and a status label, and
 * reports taps on that label. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the ScheduleSourceListBeanX at each position. Both click listeners lead to
 * the abstract callback registered with setOnItemClickListener. The constructor keeps the caller's
 * list by reference, so item count and contents follow that list.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;

import java.util.List;

public class HospitalDepartmentDataZPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentDataZPagerAdapter.ViewHolder> {
    private Context mContext;
    List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX> mScheduleSourceList;
    /**
     * Tap receiver registered through setOnItemClickListener. Enabled rows can be tapped only
     * after it has been set.
     */
    private setOnRecyclerViewItemClickListener mRecyclerView;

    /**
     * Callback for label taps. It receives the position stored when the row was bound.
     */
    public static abstract class setOnRecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_data)
        TextView mDepartmentData;
        @BindView(R.id.tv_department_week)
        TextView mDepartmentWeek;
        @BindView(R.id.tv_department_type)
        CheckedTextView mDepartmentType;
        @BindView(R.id.ll_select_department_data)
        View mContentView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public HospitalDepartmentDataZPagerAdapter(Context context, List<ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX> scheduleSourceList) {
        this.mContext = context;
        this.mScheduleSourceList = scheduleSourceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.hospital_department_data_pager_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX sourceBean = mScheduleSourceList.get(position);
        // substring(5) removes the first five characters of clinic_date. A value shorter than five
        // characters throws StringIndexOutOfBoundsException.
        viewHolder.mDepartmentData.setText(sourceBean.clinic_date.substring(5));
        viewHolder.mDepartmentWeek.setText(sourceBean.getClinicWeekDay());
        viewHolder.mDepartmentType.setEnabled(true);
        // has_num "1" enables the label. It is then checked when clinic_date matches
        // DateUtils.getCurrentDate() and unchecked otherwise. Any other has_num value disables it
        // whatever the date. A null has_num throws NullPointerException here.
        if (sourceBean.has_num.equals("1")) {
            viewHolder.mDepartmentType.setEnabled(true);
            if (sourceBean.clinic_date.equals(DateUtils.getCurrentDate())) {
                viewHolder.mDepartmentType.setText("挂号");
                viewHolder.mDepartmentType.setChecked(true);
            } else {
                viewHolder.mDepartmentType.setText("预约");
                viewHolder.mDepartmentType.setChecked(false);
            }
        } else {
            if (sourceBean.clinic_date.equals(DateUtils.getCurrentDate())) {
                // Disabling the label stops both its own taps and, through the isEnabled check
                // below, taps on the row.
                viewHolder.mDepartmentType.setEnabled(false);
                viewHolder.mDepartmentType.setText("无号");
            } else {
                viewHolder.mDepartmentType.setEnabled(false);
                viewHolder.mDepartmentType.setText("无号");
            }
        }
        // Uses the position fixed at this bind, so the callback gets the index the row had when it
        // was last bound.
        viewHolder.mDepartmentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.onRecyclerViewItemClick(position);
            }
        });
        // Forwards a tap on the whole row to the label through performClick, but only for enabled
        // labels. Rows without slots therefore trigger no callback.
        viewHolder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mDepartmentType.isEnabled()) {
                    viewHolder.mDepartmentType.performClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list directly, so that list must be non-null.
        return mScheduleSourceList.size();
    }

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener recyclerView) {
        mRecyclerView = recyclerView;
    }
}
