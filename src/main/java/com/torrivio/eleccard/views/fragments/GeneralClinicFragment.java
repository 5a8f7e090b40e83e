/*
 * Shows one department's card: logo, name, a collapsible feature text and a horizontal list of
 * schedule slots, or an empty-data message when there is no schedule. Data comes in through
 * setDepartmentsAppointment or setDepartmentsAppointments, each storing a
 * DepartmentScheduleInfoBean in mScheduleInfo and rerunning initView, which onCreateView also
 * calls. initView loads the logo with Glide, renders the feature text through
 * refreshDepartmentFeature and, when the bean reports numbers, fills the RecyclerView and mirrors
 * its data into mScheduleList. Tapping a slot starts AppoitmentSelectTimeActivity with the slot,
 * the schedule bean, the hospital fields and the category address read in onAttach.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.views.activities.AppointmentSelectDoctorActivity;
import com.torrivio.eleccard.views.activities.AppoitmentSelectTimeActivity;
import com.torrivio.eleccard.views.adapters.HospitalDepartmentDataPagerAdapter;
import com.torrivio.eleccard.views.widget.CircleImage;

import java.util.ArrayList;

public class GeneralClinicFragment extends BaseFragment<AppointmentCreator, AppointStore>
{

    CircleImage mDepartmentLogo;
    TextView mDepartmentName;
    TextView mDepartmentAddress;
    TextView mDepartmentFeature;
    TextView mAppointmentDataEmpty;
    RecyclerView mAppointmentListData;
    ImageView mShowMoreArrow;


    /**
     * Copy of the schedule shown in the adapter, indexed by the click position; it is refilled
     * each time initView takes the schedule branch.
     */
    private ArrayList<DepartmentScheduleSourceBean> mScheduleList = new ArrayList<>();
    DepartmentScheduleInfoBean          mScheduleInfo;
    float                               mTextViewWidth;
    String                              mHospitalId;
    String                              mHospitalName;
    String category_address;


    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_general_clinic, container, false);
        ButterKnife.bind(this, view);
        // Screen width less two dimension resources; for example a 1080-pixel screen with
        // dimensions of 30 and 24 gives 1026, the width later used to fit the feature text.
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px29) - getResources().getDimensionPixelSize(R.dimen.px24_margin);
        initView();
        return view;
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast means this fragment can only be attached to an AppointmentSelectDoctorActivity;
        // any other host throws ClassCastException here.
        category_address = ((AppointmentSelectDoctorActivity)context).getDepartmentCategoryAddr();
    }


    private void initView()
    {
        // Until a setter has supplied data, only the placeholder logo and the empty-data message
        // are shown.
        if (mScheduleInfo == null)
        {
             Glide.with(this)
                    .load(R.drawable.pic_general_department_medium)
                    .dontAnimate()
                    .placeholder(R.drawable.pic_general_department_medium)
                    .into(mDepartmentLogo);
            mAppointmentListData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
            return;
        }

        mDepartmentName.setText(mScheduleInfo.department_name);
         Glide.with(this)
                .load(TextUtils.isEmpty(mScheduleInfo.department_logo) ? "" : mScheduleInfo.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_general_department_medium)
                .into(mDepartmentLogo);
        refreshDepartmentFeature(mScheduleInfo);

        if (mScheduleInfo.departmentHasNum())
        {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentListData.setLayoutManager(layoutManager);
            final HospitalDepartmentDataPagerAdapter adapter = new HospitalDepartmentDataPagerAdapter(getActivity(), mScheduleInfo.getDepartmentSchedule());
            mAppointmentListData.setAdapter(adapter);
            mAppointmentListData.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setVisibility(View.GONE);
            // The listener reads mScheduleList rather than the adapter; it is filled just below
            // from getDepartmentSchedule, the same source the adapter was built from, before any
            // tap can arrive.
            adapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener()
            {
                @Override
                public void onRecyclerViewItemClick(int position)
                {
                    DepartmentScheduleSourceBean bean = mScheduleList.get(position);
                    Intent intent = new Intent(getActivity(), AppoitmentSelectTimeActivity.class);
                    intent.putExtra("scheduleSourceBean", bean);
                    intent.putExtra("departdoctorScheduleInfo", mScheduleInfo);
                    intent.putExtra("hospitalId", mHospitalId);
                    intent.putExtra("hospitalName", mHospitalName);
                    // A slot dated today is sent as register and any other date as appointment;
                    // equals compares the text of clinic_date with DateUtils.getCurrentDate, so
                    // both must use the same format.
                    intent.putExtra("registerOrAppointment", bean.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
                    intent.putExtra("where_from",100102);
                    intent.putExtra("CATEGORY_ADDRESS",category_address);
                    startActivity(intent);
                }
            });
            // Cleared before adding so repeated initView calls do not append a second copy of the
            // schedule.
            mScheduleList.clear();
            mScheduleList.addAll(mScheduleInfo.getDepartmentSchedule());
            adapter.notifyDataSetChanged();
        }
        else
        {
            mAppointmentListData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the feature text from a fixed prefix plus the feature, or a fixed fallback when it is
     * empty, and renders it by the bean's shouldEllipsisSpecialty flag. When set,
     * getShowMoreSubString fits it into two lines of mTextViewWidth, with a third of the screen
     * width as its last argument, and the arrow points down; otherwise the full text shows and the
     * arrow points up.
     */
    private void refreshDepartmentFeature(final DepartmentScheduleInfoBean scheduleInfo)
    {
        String introText = "擅长" + (TextUtils.isEmpty(scheduleInfo.department_feature) ? "暂无" : scheduleInfo.department_feature) ;
        if (scheduleInfo.shouldEllipsisSpecialty)
        {
            introText = StringUtils.getShowMoreSubString(mDepartmentFeature, introText, mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        }
        else {
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean, so the toggled state also travels with mScheduleInfo
                // into the intent extras; each redraw reattaches a fresh listener to the arrow and
                // the text.
                scheduleInfo.shouldEllipsisSpecialty = !scheduleInfo.shouldEllipsisSpecialty;
                refreshDepartmentFeature(scheduleInfo);
            }
        };

        mShowMoreArrow.setOnClickListener(listener);
        mDepartmentFeature.setOnClickListener(listener);

        // getHighLightText colours the range 0 to 5 of the text with the blue resource.
        mDepartmentFeature.setText(StringUtils.getHighLightText(introText,
                ContextCompat.getColor(getActivity(), R.color.blue_00A1FE), 0, 5));
    }


    /**
     * Needs onCreateView to have run, since initView writes straight to the bound views.
     */
    public void setDepartmentsAppointment(final DepartmentScheduleInfoBean scheduleInfo, String hospitalId, String hospitalName)
    {
        mScheduleInfo = scheduleInfo;
        mHospitalId = hospitalId;
        mHospitalName = hospitalName;
        initView();
    }

    /**
     * Adapts a ZDepartmentScheduleInFoBean into a new DepartmentScheduleInfoBean, mapping
     * department_summary to department_feature; no hospital id or name is set here, so mHospitalId
     * and mHospitalName keep their earlier values. Like the other setter it needs the views bound
     * first.
     */
    public void setDepartmentsAppointments(final ZDepartmentScheduleInFoBean z_mScheduleInfo, String department_name)
    {
        mScheduleInfo = new DepartmentScheduleInfoBean();
        mScheduleInfo.department_name = department_name;
        mScheduleInfo.department_logo = z_mScheduleInfo.department_logo;
        mScheduleInfo.department_feature = z_mScheduleInfo.department_summary;
        mScheduleInfo.scheduleSourceList = z_mScheduleInfo.scheduleSourceList;
        mScheduleInfo.department_id = z_mScheduleInfo.department_id;
        mDepartmentName.setText(department_name);
        mDepartmentFeature.setText(StringUtils.getHighLightText("科室特色: 暂无",
                ContextCompat.getColor(getActivity(), R.color.blue_00A1FE), 0, 5));
        initView();
    }
}
