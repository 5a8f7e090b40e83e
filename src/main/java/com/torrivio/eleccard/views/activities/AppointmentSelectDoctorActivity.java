/*
 * Shows the doctor schedules of one department on two pager pages, a specialist fragment and a
 * general fragment. onCreate picks the hospital, which is the app's current one unless the intent
 * carries a non-empty HospitalId. initFragment then builds both fragments before sending the
 * schedule query, so they exist when results arrive. The query uses the department ID from the
 * intent and the area saved in preferences by the department screen. onStoreChange pushes each
 * schedule result into both fragments, or swaps the pager for the no-data text on a data error,
 * and the two tab views mirror the current page.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.ClinicAdapter;
import com.torrivio.eleccard.views.fragments.GeneralClinicFragment;
import com.torrivio.eleccard.views.fragments.SpecialistClinicFragment;

import java.util.ArrayList;
import java.util.List;

// 选择科室医生页面
public class AppointmentSelectDoctorActivity extends BaseActivity<AppointmentCreator, AppointStore> {

    /**
     * Text shown in place of the pager when there is no schedule data. Its wording is set by the
     * tab clicks in onClick.
     */
    TextView rlNodata;
    ViewPager mHospitalDepartmentDoctorPager;           // 显示两个表
    CheckedTextView mExpertOutpatient;                  // 专家门诊
    CheckedTextView mGeneralClinic;                     // 普通门诊

    /**
     * Page 0 of the pager; page 1 holds mDepartmentFragment. Both receive every schedule result.
     */
    SpecialistClinicFragment mDoctorFragment;      // 专家门诊
    GeneralClinicFragment mDepartmentFragment;     // 普通门诊

    /**
     * The order of this list fixes the page indexes used by onPageSelected and onClick.
     */
    private ArrayList<Fragment> mList = new ArrayList<>();
    private DepartmentScheduleInfoBean appointment;
    private List<DepartmentDoctorScheduleInfoBean> list;
    String mHospitalId;
    String mHospitalName;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_doctor);
        ButterKnife.bind(this);
        mHospitalId=MyApplication.getInstance().getCurrentHospital().hospital_id;
        mHospitalName=MyApplication.getInstance().getCurrentHospital().hospital_name;
        // nullToEmpty makes a missing extra count as empty, so the current hospital is kept. Only
        // a non-empty HospitalId replaces both the ID and the name.
        if (!StringUtils.nullToEmpty(getIntent().getStringExtra("HospitalId")).equals("")) {
            mHospitalId = getIntent().getStringExtra("HospitalId");
            mHospitalName = getIntent().getStringExtra("HospitalName");
        }
        // DepartmentId and category_address are the extras set by AppointmentSelectDepartActivity
        // when a department row is clicked.
        String department_id = getIntent().getStringExtra("DepartmentId");
        category_address = getIntent().getStringExtra("category_address");
        initFragment(department_id);
    }

    public List<DepartmentDoctorScheduleInfoBean> getList() {
        return list;
    }

    public DepartmentScheduleInfoBean getScheduleInfo() {
        return appointment;
    }

    public String getDepartmentCategoryAddr() {
        return category_address;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            // Restores the pager and gives both fragments the same schedule along with the
            // hospital ID and name. The log line reads the sizes of specialDoctorList and
            // doctorList.
            case "action_query_schedulebyperiod":
                rlNodata.setVisibility(View.GONE);
                mHospitalDepartmentDoctorPager.setVisibility(View.VISIBLE);
                DepartmentScheduleInfoBean mScheduleInfo = mStore.getDepartmentScheduleInfoBean();

                mDoctorFragment.setHospitalRegisterAndAppointment(mScheduleInfo, mHospitalId, mHospitalName);
                mDepartmentFragment.setDepartmentsAppointment(mScheduleInfo, mHospitalId, mHospitalName);
                LogUtils.d(mScheduleInfo.department_id + "医生数目：" + mScheduleInfo.specialDoctorList.size() + "  普通：" + mScheduleInfo.doctorList.size());

                break;
            // The z result has its own bean type and setters. The general fragment receives the
            // department name instead of the hospital ID and name.
            case "action_query_schedulebyperiodz":
                rlNodata.setVisibility(View.GONE);
                mHospitalDepartmentDoctorPager.setVisibility(View.VISIBLE);

                ZDepartmentScheduleInFoBean mScheduleInfo_z = mStore.getDepartmentScheduleInfoBeanZ();
                mDoctorFragment.setHospitalRegisterAndAppointmentZ(mScheduleInfo_z, mHospitalId,mHospitalName);
                mDepartmentFragment.setDepartmentsAppointments(mScheduleInfo_z,mScheduleInfo_z.department_name);
                break;
            // A data error hides the pager and shows the no-data text in its place; a later
            // schedule result reverses this.
            case "call_his_data_error":
                rlNodata.setVisibility(View.VISIBLE);
                mHospitalDepartmentDoctorPager.setVisibility(View.GONE);
                break;
            case "request_start":
                // 显示界面
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                // 隐藏界面
                break;
            // Failures only show a toast, and the loading indicator is left to request_end.
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            default:
        }
    }


    /**
     * 初始化Fragment
     */
    private void initFragment(String department_id) {
        mDoctorFragment = new SpecialistClinicFragment();
        mDepartmentFragment = new GeneralClinicFragment();
        mList.add(mDoctorFragment);
        mList.add(mDepartmentFragment);

        FragmentManager manager = getSupportFragmentManager();
        ClinicAdapter adapter = new ClinicAdapter(manager, mList);
        mHospitalDepartmentDoctorPager.setAdapter(adapter);

        // 预加载1个页面
        mHospitalDepartmentDoctorPager.setOffscreenPageLimit(1);
        // 重新显示第0个页面,专家
        mHospitalDepartmentDoctorPager.setCurrentItem(0, false);

        // 监听
        mHospitalDepartmentDoctorPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the two tab views in step with the page, whether it was reached by swipe
                // or by onClick.
                switch (position) {
                    case 0:
                        mExpertOutpatient.setChecked(true);
                        mGeneralClinic.setChecked(false);
                        break;
                    case 1:
                        mExpertOutpatient.setChecked(false);
                        mGeneralClinic.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two special hospital IDs use the z query. Both paths read the area ID saved by the
        // department screen and fall back to "299999" if none was saved; for the special IDs an
        // empty string was saved there.
        if (mHospitalId.equals("yzzyyadmin")||mHospitalId.equals("yzsfybjyadmin")) {
            mActions.queryScheduleByPeriod_z(mHospitalId, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("hospital_area_id", "299999"), department_id);
        } else {
            mActions.queryScheduleByPeriod(mHospitalId, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("hospital_area_id", "299999"), department_id);

        }
    }

    /**
     * Handles clicks on the two back views and the two tabs. Switching tabs jumps to that page and
     * rewrites the no-data text for that clinic type, which is seen only while the pager is
     * hidden.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_text:
                finish();
                break;
            case R.id.expert_outpatient:
                mHospitalDepartmentDoctorPager.setCurrentItem(0, false);
                rlNodata.setText("暂未分配专家排班号源\n请选择其他类型专家");
                break;
            case R.id.general_clinic:
                mHospitalDepartmentDoctorPager.setCurrentItem(1, false);
                rlNodata.setText("暂未分配普通排班号源\n请选择其他类型专家");
                break;
        }
    }
}
