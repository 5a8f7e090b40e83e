/*
 * Lists specialist doctors and their schedule slots for a department, and opens the time-selection
 * screen when a slot is tapped, passing the doctor, slot, hospital and category address as intent
 * extras. Two specific hospital ids use a separate bean and adapter, the "z" variants. initView
 * picks one path when the view is created, and the host must then supply data through the matching
 * setter. onAttach reads the category address from the host activity before the view is built.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.views.activities.AppointmentSelectDoctorActivity;
import com.torrivio.eleccard.views.activities.AppoitmentSelectTimeActivity;
import com.torrivio.eleccard.views.adapters.SpecialistClinicAdapter;
import com.torrivio.eleccard.views.adapters.SpecialistCliniczAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialistClinicFragment extends BaseFragment<AppointmentCreator,AppointStore> {

    ListView mDoctors;
    TextView mEmpty;

    /**
     * Only one of mScheduleInfo and mScheduleInfoz is used by a given instance, depending on which
     * branch initView chose.
     */
    DepartmentScheduleInfoBean mScheduleInfo;
    ZDepartmentScheduleInFoBean mScheduleInfoz;
    String mHospitalId;
    String mHospitalName;
    String category_address;
    SpecialistClinicAdapter mDoctorAdapter;
    /**
     * This list and mDoctorListz are cleared and refilled in place by the setters, never replaced,
     * so they stay the same objects passed to the adapters' constructors.
     */
    private List<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    SpecialistCliniczAdapter mDoctorzAdapter;
    private List<ZDepartmentScheduleInFoBean.DoctorListBean> mDoctorListz = new ArrayList<>();

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_special_clinic, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The branch is fixed from the current hospital at view creation. Every id except the two
        // named ones uses SpecialistClinicAdapter with DepartmentDoctorScheduleInfoBean; those two
        // use the z adapter and beans.
        if(!MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin") &&  !MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin"))
        {
            mDoctorAdapter = new SpecialistClinicAdapter(getActivity(), mDoctorList);
            mDoctors.setAdapter(mDoctorAdapter);
            mDoctorAdapter.setOnItemRecyclerClickListener(new SpecialistClinicAdapter.RecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int groupPosition, int childPosition) {
                    // groupPosition indexes the doctor and childPosition indexes that doctor's
                    // scheduleSourceList; for example, (1, 2) is the third slot of the second
                    // doctor.
                    DepartmentDoctorScheduleInfoBean doctorScheduleInfo = mDoctorList.get(groupPosition);
                    DepartmentScheduleSourceBean scheduleSourceBean = doctorScheduleInfo.scheduleSourceList.get(childPosition);
                    Intent intent = new Intent(getActivity(), AppoitmentSelectTimeActivity.class);
                    intent.putExtra("doctorScheduleInfo", doctorScheduleInfo);
                    intent.putExtra("scheduleSourceBean", scheduleSourceBean);
                    intent.putExtra("hospitalId", mHospitalId);
                    intent.putExtra("hospitalName", mHospitalName);
                    //判断是挂号还是预约
                    if (scheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate())) {
                        // Plain string equality decides this: clinic_date must match
                        // DateUtils.getCurrentDate() exactly to count as a same-day registration,
                        // and any other value becomes an appointment.
                        intent.putExtra("registerOrAppointment", "register");
                    } else {
                        intent.putExtra("registerOrAppointment", "appointment");
                    }
                    intent.putExtra("where_from",100101);//表示从专家出诊过来的
                    intent.putExtra("CATEGORY_ADDRESS",category_address);
                    startActivity(intent);
                }
            });
        }else {
            mDoctorzAdapter = new SpecialistCliniczAdapter(getActivity(), mDoctorListz);
            mDoctors.setAdapter(mDoctorzAdapter);
            mDoctorzAdapter.setOnItemRecyclerClickListener(new SpecialistCliniczAdapter.RecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int groupPosition, int childPosition) {
                    ZDepartmentScheduleInFoBean.DoctorListBean doctorScheduleInfoZ = mDoctorListz.get(groupPosition);
                    ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX scheduleSourceBeanX = doctorScheduleInfoZ.scheduleSourceList.get(childPosition);
                    Intent intent = new Intent(getActivity(), AppoitmentSelectTimeActivity.class);
                    intent.putExtra("doctorScheduleInfo", doctorScheduleInfoZ);
                    intent.putExtra("scheduleSourceBean", scheduleSourceBeanX);
                    // The z path also passes the whole department schedule, which the other path
                    // does not.
                    intent.putExtra("departdoctorScheduleInfo", mScheduleInfoz);
                    intent.putExtra("hospitalId", mHospitalId);
                    intent.putExtra("hospitalName", mHospitalName);
                    // If no special schedule matches the slot's date, both extras are sent as
                    // empty strings.
                    String zmoney="";
                    String schedule_id = "";
                    // Scans the tapped doctor's specialScheduleList for entries with the slot's
                    // clinic_date. With several matches the last one wins; for example, matches at
                    // indexes 0 and 3 send index 3's money and schedule_id. The doctor is read
                    // from mScheduleInfoz.doctorList, which after the z setter holds the same
                    // doctors in the same order as mDoctorListz.
                    for (int i=0;i<mScheduleInfoz.doctorList.get(groupPosition).specialScheduleList.size();i++){
                        ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean specialScheduleListBean = mScheduleInfoz.doctorList.get(groupPosition).specialScheduleList.get(i);
                        if(specialScheduleListBean.clinic_date.equals(scheduleSourceBeanX.clinic_date)){
                            zmoney = specialScheduleListBean.money;
                            schedule_id = specialScheduleListBean.schedule_id;
                        }
                    }
                    intent.putExtra("zmoney", zmoney);
                    intent.putExtra("schedule_id", schedule_id);

                    //判断是挂号还是预约
                    if (scheduleSourceBeanX.clinic_date.equals(DateUtils.getCurrentDate())) {
                        intent.putExtra("registerOrAppointment", "register");
                    } else {
                        intent.putExtra("registerOrAppointment", "appointment");
                    }
                    intent.putExtra("where_from",100101);//表示从专家出诊过来的
                    intent.putExtra("CATEGORY_ADDRESS",category_address);
                    startActivity(intent);
                }
            });
        }

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be AppointmentSelectDoctorActivity; attaching to any other
        // context throws ClassCastException.
        category_address = ((AppointmentSelectDoctorActivity)context).getDepartmentCategoryAddr();
    }
    /**
     * Setter for the non-z path. It needs mDoctorAdapter and the bound views from onCreateView, so
     * it may only be called after the view exists and for hospitals outside the two special ids.
     */
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfo,String hospitalId,String hospitalName){
        mScheduleInfo = scheduleInfo;
        mHospitalId = hospitalId;
        mHospitalName = hospitalName;
        mDoctorList.clear();
        mDoctorList.addAll(mScheduleInfo.specialDoctorList);
        mDoctorAdapter.notifyDataSetChanged();
        // The list is shown first and then swapped for the empty view if specialDoctorList had no
        // doctors.
        mEmpty .setVisibility(View.GONE);
        mDoctors.setVisibility(View.VISIBLE);
       if(mDoctorList.size()<=0){
           mEmpty .setVisibility(View.VISIBLE);
           mDoctors.setVisibility(View.GONE);
       }
    }
    /**
     * Setter for the z path, which needs mDoctorzAdapter from initView. An empty doctorList only
     * swaps in the empty view and leaves mDoctorListz and its adapter holding the earlier rows.
     */
    public void setHospitalRegisterAndAppointmentZ(ZDepartmentScheduleInFoBean scheduleInfo,String hospitalId,String hospitalName){
        mScheduleInfoz = scheduleInfo;
        mHospitalId = hospitalId;
        mHospitalName = hospitalName;
        if(mScheduleInfoz.doctorList.size()<=0){
            mEmpty .setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
        }else {
            mDoctorListz.clear();
            mDoctorListz.addAll(mScheduleInfoz.doctorList);
            mDoctorzAdapter.notifyDataSetChanged();
            mEmpty .setVisibility(View.GONE);
            mDoctors.setVisibility(View.VISIBLE);
        }

    }

}
