/*
 * Lets a patient pick a visit time for a general-clinic or expert booking and then submits it as a
 * registration or an appointment. onCreate reads the schedule, doctor and department passed in the
 * Intent. For two hospital ids, checked by string, it moves them into the Z bean family and builds
 * the screen with initViewz; for any other hospital it builds the screen with initView. Tapping a
 * schedule row asks the action creator for that row's visit times, and the store's answer reaches
 * onStoreChange, which opens SelectVisitTimeDialog. The entry the user picks is kept in
 * mSelectedVisitTime and handed to the adapter. The submit button builds a RegisterRealTimeBean
 * from the selected row and time; duplicate-record errors open a dialog that can load the existing
 * record's detail screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.actions.creator.ErrorBean;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.listener.OnTItemClickListener;
import com.torrivio.eleccard.model.DepartNewScheduleInfoBean;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.RegisterRealTimeBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.eleccard.model.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleInfoBean;
import com.torrivio.eleccard.model.databean.DepartmentScheduleSourceBean;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.model.databean.ZDepartmentScheduleInFoBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.ScheduleListAdapter;
import com.torrivio.eleccard.views.adapters.ScheduleListZAdapter;
import com.torrivio.eleccard.views.widget.CircleImage;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ListViewDecoration;
import com.torrivio.eleccard.views.widget.SelectVisitTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约：选择预约时间
 */
public class AppoitmentSelectTimeActivity extends BaseActivity<AppointmentCreator, AppointStore> {

    @BindView(R.id.patient_name)
    TextView mPatientNameV;

    @BindView(R.id.patient_number)
    TextView mPatientIdCard;

    @BindView(R.id.patient_list)
    RecyclerView mScheduleList;

    @BindView(R.id.left_pic)
    CircleImage mDoctorLogo;

    @BindView(R.id.doctor_name)
    TextView mDoctorName;

    @BindView(R.id.doctor_type)
    TextView mDoctorType;

    @BindView(R.id.pingjuhospital)
    ImageView mDepartmentLogo;

    @BindView(R.id.electric_clinic_hospital)
    TextView mDepartmentName;

    @BindView(R.id.hospital_position)
    TextView mDepartmentAddress;

    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;

    /**
     * mDoctorView and mDepartmentView are toggled so that only one header card shows: the
     * department card for a general clinic (100102) and the doctor card for an expert clinic
     * (100101).
     */
    @BindView(R.id.doctor_item)
    View mDoctorView;

    @BindView(R.id.department_item)
    View mDepartmentView;

    @BindView(R.id.doctor_cost)
    TextView mDoctorCost;

    @BindView(R.id.department_cost)
    TextView mDepartmentCost;

    @BindView(R.id.clinic_week)
    TextView mClinicWeek;

    @BindView(R.id.clinic_time)
    TextView mClinicTime;

    //100102-普通门诊，100101-专家门诊
    private int where_from;

    //已选择的时段
    VisitTimeBean mSelectedVisitTime;

    //已选择的科室
    DepartmentScheduleInfoBean mDepartmentScheduleInfoBean;

    //已选择的医生
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;

    //已选择的时间
    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;
    //负责人信息
    LoginInfoBean mPatientInfo;
    /**
     * Used on the old-structure path: mScheduleListData holds the day's rows that
     * showDoctorVisitTime last set, and addSubReg refuses to submit when it is null or empty.
     */
    ScheduleListAdapter mScheduleListAdapter;
    List<DepartmentCommonScheduleDetailBean> mScheduleListData;

    //所在院区名称
    String category_address;
    /**
     * Copied from the current hospital in onCreate, then sent as hospital_id in submissions and
     * passed as the first argument of both visit-time queries.
     */
    private String mHospitalId;
    private String mHospitalName;
    private HospitalInfoBean mHospitalInfo;

    //新增账号校验
    //已选择的科室
    ZDepartmentScheduleInFoBean mDepartmentScheduleInfoBeanz;
    //已选择的医生
    ZDepartmentScheduleInFoBean.DoctorListBean mDoctorInfoBeanz;
    //已选择的时间
    ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX mSelectedScheduleSourceBeanz;
    /**
     * Z-structure counterparts of the adapter and rows above; only the two special hospital ids
     * use them, in initViewz, showDoctorVisitTimeZ and addSubRegz.
     */
    ScheduleListZAdapter mScheduleListZAdapter;
    List<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> mScheduleListDataz;


    //新增判断是挂号或者预约
    private String registerOrAppointment;

    /**
     * Kept in a field so that the dialog's own item-click listener can dismiss it after storing
     * the pick.
     */
    SelectVisitTimeDialog mSelectVisitTimeDialog;

    /**
     * Read from the Intent only on the Z path, and sent only with an expert-clinic submission in
     * addSubRegz.
     */
    private String schedule_id;

    //新增费用说明
    private String zmoney;
    /**
     * Filled only by cliniTime, which appends to them and never clears them.
     */
    List<VisitTimeBean> morList = new ArrayList<>();
    List<VisitTimeBean> aftList = new ArrayList<>();

    /**
     * Holds the most recent visit-time list taken from the store by either time-list event.
     */
    List<VisitTimeBean> visitTimeList;

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        // Supplies the AppointStore built on the given dispatcher; onStoreChange reads its lists
        // and detail data through mStore.
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        // Supplies the AppointmentCreator on the same dispatcher; every query and submission on
        // this screen goes through mActions.
        return new AppointmentCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoitment_select_time);
        // Binding must follow setContentView, or the @BindView fields would find no views to bind.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约挂号");
        //初始化界面从上一个界面传入的数据
        Intent intent = getIntent();
        // With no Intent nothing is read and neither init method runs. A missing where_from extra
        // defaults to 0, which matches neither clinic branch in initView or initViewz.
        if (intent != null) {
            //普通门诊、专家门诊
            where_from = intent.getIntExtra("where_from", 0);
            //这两家医院使用新的排班数据结构
            if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")
                    || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                //普通门诊时间排班,移动逻辑
                if (intent.getSerializableExtra("scheduleSourceBean") instanceof DepartmentScheduleSourceBean) {
                    // An old-structure schedule source is rebuilt as the Z type from only
                    // clinic_date and has_num. The department is then copied field by field (name,
                    // address, logo, id); no other field of the old beans is carried over.
                    DepartmentScheduleSourceBean mSelectedScheduleSourceBeanTemp = (DepartmentScheduleSourceBean) intent.getSerializableExtra("scheduleSourceBean");
                    mSelectedScheduleSourceBeanz = new ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX(mSelectedScheduleSourceBeanTemp.clinic_date,
                            mSelectedScheduleSourceBeanTemp.has_num
                    );
                    //普通门诊科室信息
                    DepartmentScheduleInfoBean mDepartmentScheduleInfoBeanTemp = (DepartmentScheduleInfoBean) intent.getSerializableExtra("departdoctorScheduleInfo");
                    mDepartmentScheduleInfoBeanz = new ZDepartmentScheduleInFoBean();
                    //普通门诊科室信息
                    mDepartmentScheduleInfoBeanz.department_name = mDepartmentScheduleInfoBeanTemp.department_name;
                    mDepartmentScheduleInfoBeanz.department_address = mDepartmentScheduleInfoBeanTemp.department_address;
                    mDepartmentScheduleInfoBeanz.department_logo = mDepartmentScheduleInfoBeanTemp.department_logo;
                    mDepartmentScheduleInfoBeanz.department_id = mDepartmentScheduleInfoBeanTemp.department_id;
                } else {
                    //普通门诊时间排班
                    mSelectedScheduleSourceBeanz = (ZDepartmentScheduleInFoBean.DoctorListBean.ScheduleSourceListBeanX) intent.getSerializableExtra("scheduleSourceBean");
                    // Here the extras are cast straight to the Z types. An extra of another type
                    // throws ClassCastException, and a missing one becomes null.
                    mDepartmentScheduleInfoBeanz = (ZDepartmentScheduleInFoBean) intent.getSerializableExtra("departdoctorScheduleInfo");
                }
                // The doctor extra is read in both sub-branches, but only the expert branch of
                // initViewz and addSubRegz use it.
                mDoctorInfoBeanz = (ZDepartmentScheduleInFoBean.DoctorListBean) intent.getSerializableExtra("doctorScheduleInfo");
                registerOrAppointment = intent.getStringExtra("registerOrAppointment");
                // zmoney is the fee text that initViewz writes into both fee lines.
                zmoney = intent.getStringExtra("zmoney");
                schedule_id = intent.getStringExtra("schedule_id");

                mHospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
                mHospitalName = MyApplication.getInstance().getCurrentHospital().hospital_name;
                //新增预约挂号页面显示地址字段传递过来
                category_address = intent.getStringExtra("CATEGORY_ADDRESS");
                LogUtils.d("预约&挂号--mHospitalId：" + mHospitalId + "-->mHospitalName:" + mHospitalName);
                //获取单个专家排班
                if (where_from == 100102) mActions.queryScheduleByDay(mDepartmentScheduleInfoBeanz.department_id, mSelectedScheduleSourceBeanz.clinic_date, "", "", "2");

                // For a general clinic the day's rows were requested just before this call.
                // initViewz starts that list empty, and the get_schedule_by_day_with_doctor case
                // later fills the adapter this call creates.
                initViewz();
            } else {
                //普通门诊时间排班
                mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) intent.getSerializableExtra("scheduleSourceBean");
                //普通门诊医生信息
                mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) intent.getSerializableExtra("doctorScheduleInfo");
                //普通门诊科室信息
                mDepartmentScheduleInfoBean = (DepartmentScheduleInfoBean) intent.getSerializableExtra("departdoctorScheduleInfo");
                // The old path reads neither zmoney nor schedule_id; its fee comes from the doctor
                // bean's money field instead.
                registerOrAppointment = intent.getStringExtra("registerOrAppointment");

                mHospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
                mHospitalName = MyApplication.getInstance().getCurrentHospital().hospital_name;

                //新增预约挂号页面显示地址字段传递过来
                category_address = intent.getStringExtra("CATEGORY_ADDRESS");
                LogUtils.d("预约&挂号--mHospitalId：" + mHospitalId + "-->mHospitalName:" + mHospitalName);
                //初始化界面
                initView();
            }
        }
    }

    /**
     * Fills the screen for the Z structure. It shows the logged-in patient's name and masked id
     * card, picks the department or doctor card by where_from, writes zmoney into both fee lines,
     * and takes the date and weekday from the selected schedule source.
     */
    private void initViewz() {
        //就诊人信息
        mPatientInfo = MyApplication.getInstance().getLoginInfo();
        // mPatientInfo is kept because the submit methods take patient_id from it.
        mPatientNameV.setText(mPatientInfo.name);
        mPatientIdCard.setText(mPatientInfo.getHiddenIdCard());
        // 设置预约时段的数据
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListZAdapter = new ScheduleListZAdapter();
        mScheduleList.setAdapter(mScheduleListZAdapter);
        if (where_from == 100102) {
            mDoctorView.setVisibility(View.GONE);
            mDepartmentView.setVisibility(View.VISIBLE);

            mDepartmentName.setText(mDepartmentScheduleInfoBeanz.department_name);
            // The general-clinic list starts empty, and its rows arrive later from the store event
            // handled in onStoreChange.
            showDoctorVisitTimeZ(new ArrayList<>());
            mDepartmentAddress.setText(mDepartmentScheduleInfoBeanz.department_address);


            // A null logo URL is swapped for an empty string, so Glide is never handed null.
            Glide.with(this)
                    .load(mDepartmentScheduleInfoBeanz.department_logo != null ? mDepartmentScheduleInfoBeanz.department_logo : "")
                    .dontAnimate()
                    .placeholder(R.drawable.icon_default_girl_1)
                    .into(mDepartmentLogo);
        } else if (where_from == 100101) {
            // The list decoration is added only on the expert branch.
            mScheduleList.addItemDecoration(new ListViewDecoration(0));
            mDoctorView.setVisibility(View.VISIBLE);
            mDepartmentView.setVisibility(View.GONE);

            mDoctorName.setText(mDoctorInfoBeanz.doctor_name);
            Glide.with(this)
                    .load(mDoctorInfoBeanz.photo != null ? mDoctorInfoBeanz.photo : "")
                    .dontAnimate()
                    .placeholder(R.drawable.icon_default_man_1)
                    .into(mDoctorLogo);

            // The job title line is hidden when the title is null or empty, so no blank row is
            // shown.
            if (TextUtils.isEmpty(mDoctorInfoBeanz.cli_job_title)) {
                mDoctorType.setVisibility(View.GONE);
            } else {
                mDoctorType.setVisibility(View.VISIBLE);
                mDoctorType.setText(mDoctorInfoBeanz.cli_job_title);
            }
            // An expert's rows are the doctor's schedule entries for the selected date, filtered
            // by getScheduleByDay.
            showDoctorVisitTimeZ(mDoctorInfoBeanz.getScheduleByDay(mSelectedScheduleSourceBeanz.clinic_date));
        }

        // Any value other than "register" counts as an appointment. The same test chooses the
        // submit action and the detail type in onStoreChange.
        if (registerOrAppointment.equals("register")) {
            mSubmitAppointment.setText("确认挂号");
        } else {
            mSubmitAppointment.setText("确认预约");
        }

        mDepartmentCost.setVisibility(View.VISIBLE);
        // Both fee lines get zmoney wrapped in red font markup; a null zmoney is concatenated as
        // the text null.
        mDepartmentCost.setText(Html.fromHtml("普通门诊费用：<font color='#FF0000'>" + zmoney + "</font>元"));

        mDoctorCost.setVisibility(View.VISIBLE);
        mDoctorCost.setText(Html.fromHtml("专家门诊费用：<font color='#FF0000'>" + zmoney + "</font>元"));

        // The date and weekday come from the schedule source chosen on the previous screen.
        mClinicTime.setText(mSelectedScheduleSourceBeanz.clinic_date);
        mClinicWeek.setText(mSelectedScheduleSourceBeanz.getClinicWeekDay());
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //就诊人信息
        mPatientInfo = MyApplication.getInstance().getLoginInfo();
        // Same patient setup as initViewz, but here the rows and fees come from the old-structure
        // beans.
        mPatientNameV.setText(mPatientInfo.name);
        mPatientIdCard.setText(mPatientInfo.getHiddenIdCard());

        // 设置预约时段的数据
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        if (where_from == 100102) {
            mDoctorView.setVisibility(View.GONE);
            mDepartmentView.setVisibility(View.VISIBLE);

            mDepartmentName.setText(mDepartmentScheduleInfoBean.department_name);
            mDoctorInfoBean = mDepartmentScheduleInfoBean.doctorList.get(0);
            // The rows are that entry's schedule for the selected date; showDoctorVisitTime also
            // stores them for addSubReg's empty check.
            showDoctorVisitTime(mDoctorInfoBean.getScheduleByDay(mSelectedScheduleSourceBean.clinic_date));
            mDepartmentAddress.setText(mDepartmentScheduleInfoBean.department_address);


            Glide.with(this)
                    .load(mDepartmentScheduleInfoBean.department_logo != null ? mDepartmentScheduleInfoBean.department_logo : "")
                    .dontAnimate()
                    .placeholder(R.drawable.icon_default_girl_1)
                    .into(mDepartmentLogo);
        } else if (where_from == 100101) {
            mScheduleList.addItemDecoration(new ListViewDecoration(0));
            mDoctorView.setVisibility(View.VISIBLE);
            mDepartmentView.setVisibility(View.GONE);

            // The expert branch reads the doctor bean passed in the Intent directly.
            mDoctorName.setText(mDoctorInfoBean.doctor_name);
            Glide.with(this)
                    .load(mDoctorInfoBean.photo != null ? mDoctorInfoBean.photo : "")
                    .dontAnimate()
                    .placeholder(R.drawable.icon_default_man_1)
                    .into(mDoctorLogo);

            if (TextUtils.isEmpty(mDoctorInfoBean.cli_job_title)) {
                mDoctorType.setVisibility(View.GONE);
            } else {
                mDoctorType.setVisibility(View.VISIBLE);
                mDoctorType.setText(mDoctorInfoBean.cli_job_title);
            }
            showDoctorVisitTime(mDoctorInfoBean.getScheduleByDay(mSelectedScheduleSourceBean.clinic_date));
        }

        if (registerOrAppointment.equals("register")) {
            mSubmitAppointment.setText("确认挂号");
        } else {
            mSubmitAppointment.setText("确认预约");
        }

        // This runs after showDoctorVisitTime and overwrites its cost text with
        // mDoctorInfoBean.money. Both branches read that field; a general clinic has its
        // department's general entry there.
        mDepartmentCost.setVisibility(View.VISIBLE);
        mDepartmentCost.setText(Html.fromHtml("普通门诊费用：<font color='#FF0000'>" + mDoctorInfoBean.money + "</font>元"));

        mDoctorCost.setVisibility(View.VISIBLE);
        mDoctorCost.setText(Html.fromHtml("专家门诊费用：<font color='#FF0000'>" + mDoctorInfoBean.money + "</font>元"));

        // As in initViewz, the header date and weekday come from the selected schedule source.
        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        mClinicWeek.setText(mSelectedScheduleSourceBean.getClinicWeekDay());
    }

    @OnClick({R.id.back_btn, R.id.btn_submit_appoint})
    public void onClick(View view) {
        // Back closes the screen; submit picks a flow by hospital id.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_submit_appoint:
                //新增账号校验，切换新老账号
                if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")
                        || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                    // This is the same hospital-id test that chose the Z structure in onCreate, so
                    // each submit method reads only the fields its own path filled.
                    addSubRegz();
                } else {
                    addSubReg();
                }
                break;
        }
    }

    /**
     * Validates, then submits the old-structure request. It stops with a toast when the day has no
     * rows, and again when no row is selected. Otherwise it fills the bean from the selected row,
     * mSelectedVisitTime and, for an expert, the doctor bean.
     */
    private void addSubReg() {
        if (mScheduleListData == null || mScheduleListData.size() == 0) {
            showToast("当前排班已没有号源，请选择其他排班");
            return;
        }
        // The adapter returns null when the user has not picked a row.
        DepartmentCommonScheduleDetailBean timeSchedule = mScheduleListAdapter.getSelectedVisitTimeSchedule();
        if (timeSchedule == null) {
            //没有选择排班
            showToast("请选择就诊时间");
        } else {

            //提交申请
            RegisterRealTimeBean registerRealTimeBean = new RegisterRealTimeBean();
            // Hospital, patient and date are common to both clinic types.
            registerRealTimeBean.hospital_id = mHospitalId;
            registerRealTimeBean.patient_id = mPatientInfo.patientId;
            registerRealTimeBean.clinic_date = mSelectedScheduleSourceBean.clinic_date;
            // The time slot, for a doctor or a general clinic, comes from mSelectedVisitTime,
            // which is set only when the user picks an entry in the visit-time dialog.
            registerRealTimeBean.clinic_time = timeSchedule.getClinicTimeNum();
            registerRealTimeBean.clinic_time_quantum = mSelectedVisitTime.clinic_time_quantum;
            registerRealTimeBean.source_no = mSelectedVisitTime.source_id;
            registerRealTimeBean.source_order = mSelectedVisitTime.seq;
            //门诊类型
            if (where_from == 100102) {
                //普通门诊
                registerRealTimeBean.registration_type = getString(R.string.clinic_type_normal);
            } else {
                //专家门诊
                registerRealTimeBean.registration_type = getString(R.string.clinic_type_expert);
                // Only an expert submission carries doctor, fee and department fields; a general
                // clinic sends the common fields plus its registration type.
                registerRealTimeBean.doctor_name = mDoctorInfoBean.doctor_name;
                registerRealTimeBean.doctor_code = mDoctorInfoBean.doctor_code;
                registerRealTimeBean.sub_diagnostic_fee = mDoctorInfoBean.money;
                //新增科室信息
                registerRealTimeBean.department_name = mDoctorInfoBean.department_name;
                // Department name and code come from the doctor bean and the address from the
                // CATEGORY_ADDRESS extra. The area id comes from shared preferences, falling back
                // to a fixed default when none is stored.
                registerRealTimeBean.department_code = mDoctorInfoBean.department_code;
                //新增预约挂号页面显示院区
                registerRealTimeBean.department_address = category_address;
                //新增当前院区id
                registerRealTimeBean.hospital_area_id = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("hospital_area_id", "299999");
            }
            //提交申请
            if (registerOrAppointment.equals("register")) {
                // Registration and appointment use different creator calls but the same bean.
                mActions.addRegisterRealTime(registerRealTimeBean);
            } else {
                mActions.addSubscriptionRealTime(registerRealTimeBean);
            }

        }
    }

    /**
     * Z-structure submission with the same checks as addSubReg. It sends source_no, visit_time and
     * source_order from the picked time but no clinic_time. An expert request adds the doctor id
     * and the Intent's schedule_id.
     */
    private void addSubRegz() {
        if (mScheduleListDataz == null || mScheduleListDataz.size() == 0) {
            showToast("当前排班已没有号源，请选择其他排班");
            return;
        }
        // As in addSubReg, null means no row was chosen in the Z adapter.
        ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean timeSchedule = mScheduleListZAdapter.getSelectedVisitTimeSchedule();
        if (timeSchedule == null) {
            //没有选择排班
            showToast("请选择就诊时间");
        } else {
            //提交申请
            RegisterRealTimeBean registerRealTimeBean = new RegisterRealTimeBean();
            registerRealTimeBean.hospital_id = mHospitalId;
            registerRealTimeBean.patient_id = mPatientInfo.patientId;
            registerRealTimeBean.clinic_date = mSelectedScheduleSourceBeanz.clinic_date;
            // mSelectedVisitTime is set only by the visit-time dialog's item listener.
            registerRealTimeBean.source_no = mSelectedVisitTime.source_id;
            registerRealTimeBean.visit_time = mSelectedVisitTime.visit_time;
            registerRealTimeBean.source_order = mSelectedVisitTime.source_order;
            //门诊类型
            if (where_from == 100102) {
                //普通门诊
                registerRealTimeBean.registration_type = getString(R.string.clinic_type_normal);
            } else {
                //专家门诊
                registerRealTimeBean.registration_type = getString(R.string.clinic_type_expert);
                registerRealTimeBean.doctor_id = mDoctorInfoBeanz.doctor_id;
                registerRealTimeBean.schedule_id = schedule_id;

            }
            //提交申请
            if (registerOrAppointment.equals("register")) {
                // A registration goes to addRegister and an appointment to addSubscriptionz.
                mActions.addRegister(registerRealTimeBean);
            } else {
                mActions.addSubscriptionz(registerRealTimeBean);
            }

        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Events are matched by type string, and any type not listed is ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // This calls the single-argument showDialog, not the private three-argument one
                // further down.
                showDialog((String) event.getEventData());
                break;
            case "sub_or_reg_error":
                // The ErrorBean code chooses the dialog text, and its message is used as the
                // record id for the detail lookup.
                ErrorBean errorBean = (ErrorBean) event.getEventData();

                handlerAppointmentError(errorBean.code, errorBean.message);
                break;
            case "action_duplicate_sub_reg":
                // A duplicate record comes with its data, so the detail screen opens at once
                // without another query.
                SubscriptionRegisterInfoBean subRegInfoBean = (SubscriptionRegisterInfoBean) event.getEventData();
                Intent i = new Intent(AppoitmentSelectTimeActivity.this, AppointDetailActivity.class);
                i.putExtra("sub_reg_info", subRegInfoBean);
                if (registerOrAppointment.equals("register")) {
                    i.putExtra("type", "register");
                } else {
                    i.putExtra("type", "subscription");
                }
                startActivity(i);
                break;
            case "get_doctor_time_by_day":
                // The doctor time event and the department time event both end in the same picker.
                visitTimeList = mStore.getVisitTimeList();
                showSelectVisitTimeDialog(visitTimeList);
                break;
            case "get_schedule_by_day_with_doctor":
                DepartNewScheduleInfoBean mDepartNewScheduleInfoBean = mStore.getmDepartNewSchedule();
                // Only the first general schedule's rows are used, so generalScheduleList must be
                // non-empty.
                mScheduleListZAdapter.setFData(mDepartNewScheduleInfoBean.generalScheduleList.get(0).scheduleList, ScheduleListZAdapter.SCHEDULE_TYPE.TYPE_TIME);
                // zmoney is handed on for a doctor only: a general clinic's fee comes with the
                // day's rows, which setFData has put into mScheduleListDataz.
                if (!mScheduleListDataz.isEmpty()) {
                    mDepartmentCost.setText(Html.fromHtml("普通门诊费用：<font color='#FF0000'>" + mScheduleListDataz.get(0).money + "</font>元"));
                }
                break;
            //获取科室当天排班的时间列表
            case "get_depart_time_by_day":
                // The list is logged before the picker opens; otherwise this matches the doctor
                // time case.
                visitTimeList = mStore.getVisitTimeList();
                LogUtils.e(visitTimeList.toString());
                showSelectVisitTimeDialog(visitTimeList);
                break;
            //获取挂号详情
            case "action_get_appoint":
                //获取后跳转界面
                Intent intent = new Intent(this, AppointDetailActivity.class);
                // Reached after the dialog's detail button fetches a record; the detail data comes
                // from the store.
                intent.putExtra("sub_reg_info", mStore.getSubRegInfo());
                if (registerOrAppointment.equals("register")) {
                    intent.putExtra("type", "register");
                } else {
                    intent.putExtra("type", "subscription");
                }
                startActivity(intent);
                break;
        }
    }

    //处理科室上、下午
    private void cliniTime(List<VisitTimeBean> visitTimeList) {
        // Sorts visit times into morList and aftList by their clinic_time text; entries with any
        // other text are dropped. clinic_time must be non-null, and because the lists are not
        // cleared, a second call appends the same entries again.
        for (int j = 0; j < visitTimeList.size(); j++) {
            VisitTimeBean mVisitTimeBean = visitTimeList.get(j);
            if (mVisitTimeBean.clinic_time.equals("上午")) {
                morList.add(mVisitTimeBean);
            } else if (mVisitTimeBean.clinic_time.equals("下午")) {
                aftList.add(mVisitTimeBean);
            }
        }
    }

    /**
     * 展示医生排班
     */
    public void showDoctorVisitTime(List<DepartmentCommonScheduleDetailBean> data) {
        // Stores the rows, sends each row tap to a visit-time query for its scheduleId with type
        // "3", and shows the fee taken from the first row.
        mScheduleListData = data;


        // A null tapped item is ignored, so no query is sent.
        mScheduleListAdapter.setOnItemClickListener(new OnTItemClickListener<DepartmentCommonScheduleDetailBean>() {

            @Override
            public void onItemClick(int position, DepartmentCommonScheduleDetailBean item) {
                if (item != null) {
                    mActions.queryScheduleVisitTime(mHospitalId, null, null, null, "3", item.scheduleId);
                }
            }

        });
        mScheduleListAdapter.setData(data, ScheduleListAdapter.SCHEDULE_TYPE.TYPE_TIME);



        // The doctor fee is hidden first and stays hidden when the list is null or empty or the
        // first row's fee is empty; in that case mDepartmentCost is left as it was.
        mDoctorCost.setVisibility(View.INVISIBLE);
        if (data != null && data.size() > 0) {
            String clinicFee = data.get(0).money;
            if (!TextUtils.isEmpty(clinicFee)) {
                mDoctorCost.setVisibility(View.VISIBLE);
                String format = getString(R.string.doctor_clinic_fee, clinicFee);
                // The highlight range runs from 4 to the text length minus 1; for a 12-character
                // text that is 4 to 11.
                mDoctorCost.setText(StringUtils.getHighLightText(format, ContextCompat.getColor(this, R.color.red_fb6e52), 4, format.length() - 1));

                format = getString(R.string.general_clinic_fee, clinicFee);
                mDepartmentCost.setText(StringUtils.getHighLightText(format, ContextCompat.getColor(this, R.color.red_fb6e52), 4, format.length() - 1));
            }
        }
    }

    /**
     * 展示医生排班
     */
    private void showDoctorVisitTimeZ(List<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean> data) {
        // Mirrors showDoctorVisitTime for Z rows. A tap queries visit times by date, doctor,
        // clinic time, department and resource id instead of a schedule id.
        mScheduleListDataz = data;
        mScheduleListZAdapter.setOnItemClickListener(new OnTItemClickListener<ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean>() {
            @Override
            public void onItemClick(int position, ZDepartmentScheduleInFoBean.DoctorListBean.SpecialScheduleListBean item) {
                if (item != null) {
                    mActions.queryVisitTime(mHospitalId, item.clinic_date, null, item.doctor_id, item.clinic_time, item.department_id, item.resource_id, "3");
                }
            }
        });
        mScheduleListZAdapter.setData(data, ScheduleListZAdapter.SCHEDULE_TYPE.TYPE_TIME);

        // The fee handling is the same as in showDoctorVisitTime: hidden unless the first row has
        // a non-empty money value.
        mDoctorCost.setVisibility(View.INVISIBLE);
        if (data != null && data.size() > 0) {
            String clinicFee = data.get(0).money;
            if (!TextUtils.isEmpty(clinicFee)) {
                mDoctorCost.setVisibility(View.VISIBLE);
                String format = getString(R.string.doctor_clinic_fee, clinicFee);
                mDoctorCost.setText(StringUtils.getHighLightText(format, ContextCompat.getColor(this, R.color.red_fb6e52), 4, format.length() - 1));

                format = getString(R.string.general_clinic_fee, clinicFee);
                mDepartmentCost.setText(StringUtils.getHighLightText(format, ContextCompat.getColor(this, R.color.red_fb6e52), 4, format.length() - 1));
            }
        }
    }


    /**
     * Opens the time picker for the given list, or shows a toast when the list is null or empty.
     */
    public void showSelectVisitTimeDialog(List<VisitTimeBean> visitTimeBean) {
        if (visitTimeBean != null && visitTimeBean.size() > 0) {
            // idx comes from the previous pick: its clinic_time_quantum, or its visit_time when
            // the quantum is null, or null when nothing has been picked yet.
            String idx = (mSelectedVisitTime == null) ? null :
                    (mSelectedVisitTime.clinic_time_quantum == null ? mSelectedVisitTime.visit_time : mSelectedVisitTime.clinic_time_quantum);
            mSelectVisitTimeDialog = new SelectVisitTimeDialog(this, idx, visitTimeBean, new OnTItemClickListener<VisitTimeBean>() {
                @Override
                public void onItemClick(int position, VisitTimeBean item) {
                    // The pick is stored before the adapter update because both submit methods
                    // read it from mSelectedVisitTime.
                    mSelectedVisitTime = item;
                    if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")
                            || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                        //科室排班上下午
                        mScheduleListZAdapter.setVisitTime(mSelectedVisitTime);
                    } else {
                        //预约门诊
                        mScheduleListAdapter.setVisitTime(mSelectedVisitTime);
                    }

                    // The field already refers to this dialog, because it is assigned before show
                    // is called.
                    mSelectVisitTimeDialog.dismiss();
                }
            });
            mSelectVisitTimeDialog.show();
        } else {
            showToast("暂无可预约时间");
        }
    }

    /**
     * 处理重复预约/挂号
     *
     * @param eventType 错误码
     * @param msg       查询详情用的记录id
     */
    public void handlerAppointmentError(String eventType, String msg) {
        // Appointment (sub_) codes pass type "1" and registration (reg_) codes pass "2"; any other
        // code shows nothing.
        switch (eventType) {
            case "sub_exists_in_department":
                showDialog("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约!", "1", msg);
                break;
            case "reg_exists_in_department":
                showDialog("同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次预约！", "2", msg);
                break;
            case "sub_order_already_paid":
                showDialog("您有当前科室已支付的预约记录，是否查看？", "1", msg);
                break;
            case "reg_order_already_paid":
                showDialog("您有当前科室已支付的挂号记录，是否查看?", "2", msg);
                break;

        }
    }

    /**
     * The detail button asks for the record by id and type, and the action_get_appoint case then
     * opens the detail screen. The cancel button has no listener, so it only closes the dialog.
     */
    private void showDialog(String msg, final String type, final String id) {
        //提示框
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.getAppointmentDetailFromList(id, type);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

}
