/*
 * Lists doctors with schedule slots for one hospital and opens the time-selection screen for a
 * tapped slot. BaseActivity builds an AppointStore and an AppointmentCreator through createStore
 * and createAction. In the shown code, data enters only through setHospitalRegisterAndAppointment,
 * which stores the hospital id and name, refills mDoctorList and calls initView. The click
 * listener set there reads those same fields when it builds the Intent. onCreate sets up only the
 * layout and header, so mDoctorAdapter stays null until that method runs.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.views.adapters.SpecialistClinicAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class AppointFastActivity extends BaseActivity<AppointmentCreator, AppointStore> {

    ListView mDoctors;
    TextView mEmpty;

    /**
     * Passed to each new adapter; it is cleared and refilled in place rather than reassigned.
     */
    private List<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    SpecialistClinicAdapter mDoctorAdapter;
    String mHospitalId;
    String mHospitalName;
    DepartmentScheduleInfoBean mScheduleInfo;

    String category_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_fast);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约挂号");
    }

    /**
     * Builds a fresh adapter over mDoctorList on every call, then switches between the list and
     * the empty text.
     */
    private void initView(){
        mDoctorAdapter = new SpecialistClinicAdapter(this, mDoctorList);
        mEmpty.setVisibility(View.GONE);
        mDoctors.setVisibility(View.VISIBLE);
        // With no doctors the empty text shows and the method returns before setAdapter and the
        // click listener, so the list keeps whatever adapter it had before.
        if(mDoctorList.size()<=0){
            mEmpty.setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
            return;
        }
        mDoctors.setAdapter(mDoctorAdapter);
        mDoctorAdapter.setOnItemRecyclerClickListener(new SpecialistClinicAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int pos, int itemPos) {

                DepartmentDoctorScheduleInfoBean mDoctorScheduleInfoBean =
                        mDoctorList.get(pos);
                DepartmentScheduleSourceBean mDepartmentScheduleSourceBean =
                        mDoctorScheduleInfoBean.scheduleSourceList.get(itemPos);

                Intent intent = new Intent(AppointFastActivity.this, AppoitmentSelectTimeActivity.class);
                intent.putExtra("doctorScheduleInfo", mDoctorScheduleInfoBean);
                intent.putExtra("scheduleSourceBean", mDepartmentScheduleSourceBean);
                intent.putExtra("hospitalId", mHospitalId);
                intent.putExtra("hospitalName", mHospitalName);
                // A slot whose clinic_date equals DateUtils.getCurrentDate() is for today and is
                // sent as register; any other date is sent as appointment. Both strings must use
                // the same format for the equality to hold.
                intent.putExtra("registerOrAppointment", mDepartmentScheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
                intent.putExtra("where_from", 100101);
                intent.putExtra("CATEGORY_ADDRESS", category_address);
                startActivity(intent);
            }
        });
    }


    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    /**
     * Replaces the list contents in place and rebuilds the list view. A null
     * specialDoctorList makes addAll throw.
     */
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfo,String hospitalId,String hospitalName) {
        mScheduleInfo = scheduleInfo;
        mHospitalId = hospitalId;
        mHospitalName = hospitalName;
        mDoctorList.clear();
        mDoctorList.addAll(scheduleInfo.specialDoctorList);
        // initView must run before notifyDataSetChanged because it creates mDoctorAdapter; on an
        // empty list the adapter being notified is the new one that was never attached.
        initView();
        mDoctorAdapter.notifyDataSetChanged();
    }
}
