/*
 * Shows a doctor's schedule entries in a RecyclerView, either as a radio list of time periods with
 * remaining counts or as rows of visit times. setData or setFData fills the list and picks one
 * layout for every row, and the row holders write the tapped position into mSelectedItemIndex. In
 * period mode a tap only moves the radio check, which is read back through getSelectedSchedule. In
 * time mode the tap goes to the listener, and setVisitTime then copies that index into
 * mSelectedVisitTimeItemIndex so the chosen row shows its detail time.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.listener.OnTItemClickListener;
import com.torrivio.eleccard.model.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;

import java.util.List;

//出诊时间列表
public class ScheduleListZAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list shared by both row types. It stays null until setData is called, and until then
     * getItemCount reports 0.
     */
    private List<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> mScheduleDetailListBean;
    /**
     * Row tapped last in either mode, or -1 for none. getSelectedSchedule returns null while it is
     * below 0.
     */
    int mSelectedItemIndex = -1;
    /**
     * Row whose visit time was confirmed through setVisitTime, or -1 for none. Only this row shows
     * the detail time in time mode.
     */
    int mSelectedVisitTimeItemIndex = -1;


    /**
     * Chooses the row layout for the whole list. A null value falls back to the period layout in
     * getItemViewType.
     */
    SCHEDULE_TYPE mScheduleType;
    public enum SCHEDULE_TYPE
    {
        TYPE_PERIOD,        //出诊时间段
        TYPE_TIME,//出诊时间点
    }


    OnTItemClickListener<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> mListener;
    /**
     * The list and type are swapped in and both selection indices are reset.
     */
    public void setData(List<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> scheduleInfoBeans, SCHEDULE_TYPE scheduleType)
    {
        mScheduleDetailListBean = scheduleInfoBeans;
        mSelectedItemIndex = -1;
        mSelectedVisitTimeItemIndex = -1;
        mScheduleType = scheduleType;
        notifyDataSetChanged();
    }

    /**
     * Empties the list held from setData and refills it in place, copying each common schedule
     * detail field by field into a new special schedule bean. The selection indices keep their
     * previous values.
     */
    public void setFData(List<DepartmentCommonScheduleDetailBean> scheduleInfoBeans, SCHEDULE_TYPE scheduleType)
    {
        mScheduleDetailListBean.clear();

        for (int i = 0; i < scheduleInfoBeans.size(); i++) {
            ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean specialScheduleListBean = new ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean();
            specialScheduleListBean.clinic_time_quantum = scheduleInfoBeans.get(i).clinic_time_quantum;
            specialScheduleListBean.schedule_id = scheduleInfoBeans.get(i).scheduleId;
            specialScheduleListBean.resource_id = scheduleInfoBeans.get(i).resource_id;
            specialScheduleListBean.clinic_time = scheduleInfoBeans.get(i).clinic_time;
            specialScheduleListBean.clinic_distribution_no = scheduleInfoBeans.get(i).clinic_distribution_no;
            specialScheduleListBean.money = scheduleInfoBeans.get(i).money;
            specialScheduleListBean.registe_fee = scheduleInfoBeans.get(i).registe_fee;
            specialScheduleListBean.clinic_fee = scheduleInfoBeans.get(i).clinic_fee;
            specialScheduleListBean.have_number = scheduleInfoBeans.get(i).have_number;
            specialScheduleListBean.doctor_id = scheduleInfoBeans.get(i).doctor_id;
            mScheduleDetailListBean.add(specialScheduleListBean);
        }
        mScheduleType = scheduleType;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnTItemClickListener<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> itemClickListener)
    {
        mListener = itemClickListener;
    }

    /**
     * Visit time chosen for the confirmed row; it supplies the detail text shown in that row.
     */
    VisitTimeBean mSelectedVisitTime;

    public void setVisitTime(VisitTimeBean visitTimeBean) {
        mSelectedVisitTime = visitTimeBean;

        // Takes the row tapped most recently, so this call must follow a tap in time mode. With no
        // tap yet it copies -1, and no row shows a detail time.
        mSelectedVisitTimeItemIndex = mSelectedItemIndex;

        notifyDataSetChanged();
    }


    /**
     * The view type is the SCHEDULE_TYPE ordinal from getItemViewType, which gives every position
     * the same type. TYPE_TIME gets the visit-time layout and anything else gets the period
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据不同的出诊类型加载不同的列表项样式
        if(viewType == SCHEDULE_TYPE.TYPE_TIME.ordinal())
            return new ScheduleVisitTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_visit_time_detial, parent, false));

        return new ScheduleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_detial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder reads the shared selection fields itself, so a full refresh re-evaluates
        // which row is checked or shows details.
        if(holder instanceof ScheduleItemViewHolder)
            ((ScheduleItemViewHolder)holder).setData(position, mScheduleDetailListBean.get(position));
        else if(holder instanceof ScheduleVisitTimeHolder)
            ((ScheduleVisitTimeHolder)holder).setData(position, mScheduleDetailListBean.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        if(mScheduleType != null && mScheduleType == SCHEDULE_TYPE.TYPE_TIME)
            return SCHEDULE_TYPE.TYPE_TIME.ordinal();

        return SCHEDULE_TYPE.TYPE_PERIOD.ordinal();
    }
    //单选出诊时间段
    public ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean getSelectedSchedule()
    {
        return mSelectedItemIndex >= 0 ? mScheduleDetailListBean.get(mSelectedItemIndex) : null;
    }
    //单选预约时间点
    public ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean getSelectedVisitTimeSchedule()
    {
        return mSelectedVisitTimeItemIndex >= 0 ? mScheduleDetailListBean.get(mSelectedVisitTimeItemIndex) : null;
    }

    @Override
    public int getItemCount() {
        return mScheduleDetailListBean == null ? 0 : mScheduleDetailListBean.size();
    }

    /**
     * Period row: a radio button labelled with the time period and a highlighted count of
     * remaining numbers.
     */
    class ScheduleItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.select_item_button)
        RadioButton mSelectRadio;
        @BindView(R.id.num)
        TextView mNumTx;
        public ScheduleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole list is refreshed so the old row's radio is unchecked and the new
                    // one checked. Without an adapter position, -1 is stored and
                    // getSelectedSchedule yields null.
                    mSelectedItemIndex = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position, ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean scheduleDetail) {
            mSelectRadio.setText(scheduleDetail.clinic_time_quantum);

            // For a count of 12 the text is 余号12个, five characters. The highlight range 2 to 4
            // spans what lies between the two-character prefix and the last character, which is
            // the digits.
            String visitTime = "余号" + scheduleDetail.clinic_distribution_no + "个";

            mNumTx.setText(StringUtils.getHighLightText(visitTime, ContextCompat.getColor(mNumTx.getContext(), R.color.blue_00A1FE), 2, visitTime.length() - 1));

            mSelectRadio.setChecked(position == mSelectedItemIndex);
        }
    }
    /**
     * Time row: shows the date and period, and for the confirmed row also the chosen visit time.
     */
    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.clinic_time_container)
        View mTimePointContainer;
        @BindView(R.id.right_arrow)
        ImageView mRightArrow;
        @BindView(R.id.remain_number)
        TextView mRemainNumber;
        @BindView(R.id.time)
        TextView mClinicDetailTime;
        @BindView(R.id.half_day)
        TextView mHalfDay;
        public ScheduleVisitTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a row that is not laid out or is being removed report NO_POSITION
                    // and are ignored. Unlike the period row, no refresh happens here; the row
                    // changes only once setVisitTime is called.
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION)
                        return;
                    mSelectedItemIndex = position;
                    if(mListener != null)
                        mListener.onItemClick(mSelectedItemIndex, mScheduleDetailListBean.get(mSelectedItemIndex));
                }
            });

        }

        public void setData(int position, ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean scheduleDetail) {
            // Only the row matching mSelectedVisitTimeItemIndex shows details, and only after a
            // visit time has been set. This branch leaves the remaining count and arrow as they
            // were, while the other branch blanks the count and makes the arrow visible.
            if(mSelectedVisitTime != null && position == mSelectedVisitTimeItemIndex) {
                mHalfDay.setText(scheduleDetail.clinic_time + "  " + scheduleDetail.clinic_time_quantum);
                //这些医院显示具体就诊时间，其他医院显示时间段
                if(MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                    // The hospital id is read from the application's current hospital on every
                    // bind, and the detail_time string resource formats the chosen value.
                    mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, mSelectedVisitTime.visit_time));
                }
                else {
                    mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, mSelectedVisitTime.clinic_time_quantum));
                }
            }
            else {
                mHalfDay.setText(scheduleDetail.clinic_time+"  "+scheduleDetail.clinic_time_quantum);
                mClinicDetailTime.setText("");
                mRemainNumber.setText("");
                mRightArrow.setVisibility(View.VISIBLE);

            }
        }
    }

}
