/*
 * Shows the details of one appointment or registration passed in the Intent under "sub_reg_info",
 * then lets the user pay for it or cancel it. onCreate reads the bean and the "type" extra, and
 * initView picks one of two renderers depending on the current hospital id and the type. Renderers
 * fill the success card or the cancellation card and show barcodes according to the status string.
 * Pay and cancel clicks go out through mActions, and the results come back as string-typed events
 * in onStoreChange, which chains further requests, opens the payment screen, or re-renders the
 * page from mStore.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SubRegInfoActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.SocialNumberBean;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.stores.SubRegInfoStore;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * createStore and createAction below build the store and actions creator around the dispatcher
 * they are given; mActions and mStore are then used for every request and result in this screen.
 */
public class AppointDetailActivity extends BaseActivity<SubRegInfoActionsCreator, SubRegInfoStore> {

    /**
     * Built in onCreate; the cancelled branches later replace its title, so it must exist before
     * any renderer runs.
     */
    private HeaderBar headerBar;
    /**
     * Success card, made visible in initView and hidden only when the status is cancelled, where
     * mCancelContent takes its place.
     */
    @BindView(R.id.layout_subtasks_success)
    View mSubRegSuccessContent;

    @BindView(R.id.iv_sub_icon)
    ImageView mSubRegResultIcon;

    @BindView(R.id.tv_sub_result)
    TextView mSubRegResultTx;

    @BindView(R.id.tv_sub_reg_hint)
    TextView mSubRegResultHint;

    @BindView(R.id.tv_hospital_name)
    TextView mSuccessHospitalName;

    @BindView(R.id.tv_registration_type)
    TextView mDepartmentType;

    @BindView(R.id.tv_book_type)
    TextView mSeeDocTime;

    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;

    /**
     * Status label; each status branch writes its own text here, and an unmatched status leaves it
     * as the layout set it.
     */
    @BindView(R.id.tv_remark)
    TextView mstate;

    @BindView(R.id.tv_get_number_addr)
    TextView mGetNumberAddress;

    @BindView(R.id.tv_see_doctor_addr)
    TextView mSeeDoctorAddress;

    /**
     * Receives the barcode bitmap built from the logged-in patientId in showBarCode.
     */
    @BindView(R.id.iv_books)
    ImageView mBarCode;

    /**
     * Receives the QR bitmap built from the subscription id; it is sized from this view's current
     * width and height.
     */
    @BindView(R.id.iv_books_QRC)
    ImageView mQrCode;

    @BindView(R.id.tv_register_fee)
    TextView mRegisterFee;

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_data)
    TextView mSubmitData;
    @BindView(R.id.layout_subtask)
    View mBarCodeContainer;

    @BindView(R.id.layout_sub_image)
    View mQrCodeContainer;

    /**
     * Cancellation card, hidden in initView and shown only by the cancelled branch of either
     * renderer.
     */
    @BindView(R.id.sub_cancel)
    View mCancelContent;

    /**
     * Pay button; hidden in initView for hospitals outside the two special ids and in the
     * "awaiting visit" and cancelled branches.
     */
    @BindView(R.id.btn_go_pay)
    Button mPay;
    @BindView(R.id.cancel_sub)
    Button cancel_sub;
    /**
     * Re-booking button, hidden in initView; the cancelled branch shows it and installs its click
     * listener at that moment.
     */
    @BindView(R.id.re_appoint)
    Button re_appoint;

    //Intent 传入的预约挂号信息
    SubscriptionRegisterInfoBean mSubRegInfo;
    /**
     * Raw "type" extra, read again in initView and compared with "register" in initView, the
     * cancel dialog and onStoreChange; it can be null when the extra is absent.
     */
    private String type;
    /**
     * The cancel_* views mirror the success card fields inside mCancelContent and are filled only
     * when the status is cancelled.
     */
    @BindView(R.id.cancel_hospital)
    TextView cancel_hospital;
    @BindView(R.id.cancel_depart)
    TextView cancel_depart;
    @BindView(R.id.cancel_see_doc_time)
    TextView cancel_see_doc_time;
    @BindView(R.id.cancel_doc)
    TextView cancel_doc;
    @BindView(R.id.cancel_get_number_loc)
    TextView cancel_get_number_loc;
    @BindView(R.id.cancel_see_doc_loc)
    TextView cancel_see_doc_loc;
    LinearLayout ll_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before ButterKnife.bind, otherwise the bound views would not exist.
        setContentView(R.layout.activity_appoint_detail);
        ButterKnife.bind(this);
        headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约挂号");
        // Cast back from the Serializable extra; every renderer and click path below reads this
        // bean.
        mSubRegInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("sub_reg_info");
        // Maps the "type" extra onto the bean's type field: "subscription" becomes "1" and
        // "register" becomes "2"; any other value keeps whatever type the bean arrived with. The
        // "get_card" event later checks for "1", and "get_pay_info" forwards the value, so this
        // must run before any payment request.
        if(getIntent().getStringExtra("type")!=null){
            if(getIntent().getStringExtra("type").equals("subscription")){
                mSubRegInfo.type="1";
            }else if(getIntent().getStringExtra("type").equals("register")){
                mSubRegInfo.type="2";
            }
        }
        // Runs after binding and after the type fix-up so that renderers see the final bean.
        initView();
    }

    @Override
    protected SubRegInfoStore createStore(Dispatcher dispatcher) {
        return new SubRegInfoStore(dispatcher);
    }

    @Override
    protected SubRegInfoActionsCreator createAction(Dispatcher dispatcher) {
        return new SubRegInfoActionsCreator(dispatcher);
    }

    private void initView() {
        // Resets every section to its default visibility; the status switch in the renderer then
        // reveals only what applies.
        mSubRegSuccessContent.setVisibility(View.VISIBLE);
        mCancelContent.setVisibility(View.GONE);
        mQrCodeContainer.setVisibility(View.GONE);
        mBarCodeContainer.setVisibility(View.GONE);
        re_appoint.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        // Clears all paint flags so strike-through appears only when the cancelled branch sets it
        // again.
        cancel_see_doc_time.getPaint().setFlags(0);
        cancel_get_number_loc.getPaint().setFlags(0);

        // For the two hospital ids, a "register" type is rendered by showSubRegInfoz, which reads
        // reg_status; every other case uses showSubRegInfo, which reads status. The pay button is
        // hidden for all other hospitals.
        if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
            if ("register".equals(type)) {
                showSubRegInfoz(mSubRegInfo);
            } else {
                showSubRegInfo(mSubRegInfo);
            }
        } else {
            showSubRegInfo(mSubRegInfo);
            mPay.setVisibility(View.GONE);

        }
    }

    /**
     * A null bean leaves the default layout untouched.
     */
    private void showSubRegInfo(SubscriptionRegisterInfoBean subInfo) {
        if (subInfo != null) {
            if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                mSuccessHospitalName.setText(subInfo.hospital_name);
                // Prefers clinic_type and falls back to registration_type only when clinic_type is
                // null; the doctor name follows, separated by a "\b" character.
                mDepartmentType.setText((subInfo.clinic_type == null ? subInfo.registration_type : subInfo.clinic_type) + "\b" + subInfo.doctor_name);
                // Uses registration_address unless it is empty, then number_addr, and always
                // appends the reminder to bring an ID card when collecting the number.
                mGetNumberAddress.setText((subInfo.registration_address.equals("") ? subInfo.number_addr : subInfo.registration_address) + "(请携带身份证取号)");
                // clinic_date must be in yyyy-MM-dd form because dayForWeek parses it to add the
                // weekday name between the date and visit_time.
                mSeeDocTime.setText(subInfo.clinic_date + "\b" + dayForWeek(subInfo.clinic_date) + "\b" + subInfo.visit_time);
            } else {
                mSuccessHospitalName.setText(subInfo.hospital_name + "—" + subInfo.hospital_area_name);
                // Other hospitals add the area name to the hospital and show sub_time_quantum,
                // falling back to clinic_time_quantum when it is empty.
                mSeeDocTime.setText(subInfo.clinic_date + "\b" + (subInfo.visit_time) + "\b" + (subInfo.sub_time_quantum.equals("") ? subInfo.clinic_time_quantum : subInfo.sub_time_quantum));
                // Only the exact value "clinic_specialist" is labelled as a specialist clinic;
                // anything else is labelled as a general clinic.
                mDepartmentType.setText((subInfo.registration_type.equals("clinic_specialist") ? "专家门诊\b" : "普通门诊\b") + subInfo.doctor_name);
                mGetNumberAddress.setText((subInfo.registration_address.equals("") ? subInfo.number_addr : subInfo.registration_address) + "(请携带身份证取号)");

            }
            mPatientName.setText(subInfo.real_name);
            // Wraps the fee in a yuan sign and suffix, so a fee of "25" shows as "¥25元".
            mRegisterFee.setText("¥" + subInfo.sub_diagnostic_fee + "元");

            mSeeDoctorAddress.setText(subInfo.department_address.equals("") ? subInfo.clinic_address : subInfo.department_address);
            mDepartmentName.setText(subInfo.department_name);
            // Shows update_date, or create_date when update_date is empty.
            mSubmitData.setText(subInfo.update_date.equals("") ? subInfo.create_date : subInfo.update_date);


            LogUtils.e(subInfo.status);
            // Status codes: "0" and "1" await registration and show barcodes, "2" awaits the
            // visit, "3" is cancelled, "4" is a missed appointment, and "7" awaits payment. Any
            // other code changes no more views.
            switch (subInfo.status) {
                case "0":
                case "1":
                    //待挂号，展示条形码和二维码
                    mBarCodeContainer.setVisibility(View.VISIBLE);

                    // The barcode encodes the logged-in patientId and the QR code encodes this
                    // subscription_id.
                    showBarCode(MyApplication.getInstance().getLoginInfo().patientId,
                            subInfo.subscription_id);
                    if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                        mSubRegResultHint.setText("如需取消预约，请于就诊前一天取消，否则按爽约处理！");
                    } else {
                        mSubRegResultHint.setText("您已预约成功，请按时就诊");
                    }
                    mstate.setText("待挂号");
                    break;
                case "2":
                    //待就诊
                    mstate.setText("待就诊");

                    // Once the visit is pending, cancelling and paying are both hidden.
                    cancel_sub.setVisibility(View.GONE);
                    mPay.setVisibility(View.GONE);

                    break;
                case "3":
                    //取消挂号了
                    headerBar.setTitle(R.string.cancel_sub);
                    //取消成功
                    mSubRegResultIcon.setImageResource(R.drawable.prompt_cancel2);
                    mSubRegResultTx.setText(R.string.cancel_success);
                    mSubRegResultHint.setText(R.string.hint_sub_cancel);

                    // Swaps the success card for the cancellation card and hides both code areas
                    // and action buttons.
                    mQrCodeContainer.setVisibility(View.GONE);
                    mBarCodeContainer.setVisibility(View.GONE);
                    mSubRegSuccessContent.setVisibility(View.GONE);
                    mCancelContent.setVisibility(View.VISIBLE);
                    cancel_sub.setVisibility(View.GONE);
                    mPay.setVisibility(View.GONE);
                    // Strikes through the time and the number-collection place to show they no
                    // longer apply.
                    cancel_see_doc_time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    cancel_get_number_loc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                        cancel_hospital.setText(subInfo.hospital_name);
                        cancel_see_doc_time.setText(subInfo.clinic_date + "\b" + dayForWeek(subInfo.clinic_date) + "\b" + subInfo.visit_time);
                        cancel_doc.setText((subInfo.clinic_type == null ? subInfo.registration_type : subInfo.clinic_type) + "\b" + subInfo.doctor_name);
                    } else {
                        cancel_hospital.setText(subInfo.hospital_name + "—" + subInfo.hospital_area_name);
                        cancel_see_doc_time.setText(subInfo.clinic_date + "\b" + (subInfo.visit_time) + "\b" + (subInfo.sub_time_quantum.equals("") ? subInfo.clinic_time_quantum : subInfo.sub_time_quantum));
                        cancel_doc.setText((subInfo.registration_type.equals("clinic_specialist") ? "专家门诊\b" : "普通门诊\b") + subInfo.doctor_name);

                    }

                    cancel_depart.setText(subInfo.department_name);
                    cancel_get_number_loc.setText((subInfo.registration_address.equals("") ? subInfo.number_addr : subInfo.registration_address) + "(请携带身份证取号)");
                    cancel_see_doc_loc.setText(subInfo.department_address.equals("") ? subInfo.clinic_address : subInfo.department_address);
                    re_appoint.setVisibility(View.VISIBLE);
                    // Read once, when the cancelled branch runs; the listener uses it only when
                    // the bean's own department_id is empty.
                    final String department_id = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("department_id", "");
                    re_appoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent in = new Intent();
                            // The listener reads mSubRegInfo, the bean from the Intent, not the
                            // store's bean that a cancel re-render passed to this method.
                            in.putExtra("DepartmentId", mSubRegInfo.department_id.equals("") ? department_id : mSubRegInfo.department_id);
                            in.putExtra("HospitalId", mSubRegInfo.hospital_id);
                            in.putExtra("category_address", mSubRegInfo.department_address);
                            in.setClass(AppointDetailActivity.this, AppointmentSelectDoctorActivity.class);
                            startActivity(in);
                            // Finishing removes this cancelled detail from the back stack once the
                            // doctor selection screen opens.
                            finish();
                        }
                    });
                    mstate.setText("已取消");

                    break;
                case "4":
                    //已爽约
                    mstate.setText("已爽约");
                    break;
                case "7":
                    // Awaiting payment shows the same barcodes as the pending branch but without
                    // the hint text.
                    mBarCodeContainer.setVisibility(View.VISIBLE);

                    showBarCode(MyApplication.getInstance().getLoginInfo().patientId,
                            subInfo.subscription_id);
                    mstate.setText("待支付");

                default:
                    break;
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd string and maps Calendar.DAY_OF_WEEK to a Chinese weekday name. All
     * seven days are covered, so a successful parse always yields a non-empty name. On a
     * ParseException the stack trace is printed and date stays null.
     */
    public String dayForWeek(String pTime) {
        String day = "";
        Date date = null;
        // A new formatter is created on each call, in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(pTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        switch (gc.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = "星期日";
                break;
            case Calendar.MONDAY:
                day = "星期一";
                break;
            case Calendar.TUESDAY:
                day = "星期二";
                break;
            case Calendar.WEDNESDAY:
                day = "星期三";
                break;
            case Calendar.THURSDAY:
                day = "星期四";
                break;
            case Calendar.FRIDAY:
                day = "星期五";
                break;
            case Calendar.SATURDAY:
                day = "星期六";
                break;
        }
        return day;
    }


    /**
     * Renderer for "register" entries at the two special hospitals. It translates reg_status into
     * an internal code, then renders from that code in a second switch.
     */
    private void showSubRegInfoz(SubscriptionRegisterInfoBean subInfo) {

        if (subInfo != null) {
            mSuccessHospitalName.setText(subInfo.hospital_name);
            mDepartmentType.setText((subInfo.clinic_type == null ? subInfo.registration_type : subInfo.clinic_type) + "\b" + subInfo.doctor_name);
            mSeeDocTime.setText(subInfo.clinic_date + "\b" + dayForWeek(subInfo.clinic_date) + "\b" + subInfo.visit_time);
            // Both branches of this choice are number_addr, so the place shown is always
            // number_addr plus the ID-card reminder.
            mGetNumberAddress.setText((subInfo.number_addr.equals("") ? subInfo.number_addr : subInfo.number_addr) + "(请携带身份证取号)");
            mPatientName.setText(subInfo.real_name);
            mRegisterFee.setText("¥" + subInfo.sub_diagnostic_fee + "元");

            mSeeDoctorAddress.setText(subInfo.department_address.equals("") ? subInfo.clinic_address : subInfo.department_address);
            mDepartmentName.setText(subInfo.department_name);
            mSubmitData.setText(subInfo.update_date.equals("") ? subInfo.create_date : subInfo.update_date);
            // reg_status, not status, drives this renderer.
            String status = subInfo.reg_status;
            // -1 means unknown; a reg_status outside "0" to "4" and "7" keeps it, matches no case
            // below, and leaves the default layout.
            int reg_status = -1;
            switch (status) {
                // Mapping: "0" and "1" go to 0, "2" to 1, "3" to 2, "4" to 3, and "7" to 4.
                case "0":
                case "1":
                    reg_status = 0;
                    break;
                case "2":
                    //待就诊

                    reg_status = 1;
                    break;
                case "3":
                    //取消
                    reg_status = 2;
                    break;
                case "4":
                    //已爽约
                    reg_status = 3;

                    break;
                case "7":
                    //待支付
                    reg_status = 4;
                default:
                    break;
            }

            switch (reg_status) {
                // Code 0 shows barcodes, relabels the cancel button for cancelling a registration,
                // marks the result as a successful registration and sets the status label to
                // awaiting payment.
                case 0:
                    //挂号成功，展示条形码和二维码
                    mBarCodeContainer.setVisibility(View.VISIBLE);

                    showBarCode(MyApplication.getInstance().getLoginInfo().patientId,
                            subInfo.subscription_id);
                    mSubRegResultHint.setText("您已挂号成功，请按时就诊");
                    cancel_sub.setText("取消挂号");
                    mSubRegResultTx.setText("挂号成功!");
                    mstate.setText("待支付");
                    break;
                case 1:
                    //待就诊
                    mstate.setText("待就诊");
                    cancel_sub.setVisibility(View.GONE);
                    mPay.setVisibility(View.GONE);

                    break;
                case 2:
                    //取消挂号了
                    headerBar.setTitle("取消挂号");
                    mSubRegResultIcon.setImageResource(R.drawable.prompt_cancel2);
                    mSubRegResultTx.setText(R.string.cancel_success);
                    mSubRegResultHint.setText("您已成功取消挂号，如有疑问，请联系客服");
                    mQrCodeContainer.setVisibility(View.GONE);
                    mBarCodeContainer.setVisibility(View.GONE);
                    mSubRegSuccessContent.setVisibility(View.GONE);
                    mCancelContent.setVisibility(View.VISIBLE);
                    cancel_sub.setVisibility(View.GONE);
                    mPay.setVisibility(View.GONE);
                    if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                        cancel_hospital.setText(subInfo.hospital_name);
                    } else {
                        cancel_hospital.setText(subInfo.hospital_name + "—" + subInfo.hospital_area_name);
                    }
                    cancel_depart.setText(subInfo.department_name);
                    cancel_doc.setText((subInfo.registration_type.equals("clinic_specialist") ? "专家门诊\b" : "普通门诊\b") + subInfo.doctor_name);
                    cancel_see_doc_time.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    cancel_get_number_loc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Unlike the success card in this method, the cancelled time line uses the
                    // time quantum rather than the weekday.
                    cancel_see_doc_time.setText(subInfo.clinic_date + "\b" + (subInfo.visit_time) + "\b" + (subInfo.sub_time_quantum.equals("") ? subInfo.clinic_time_quantum : subInfo.sub_time_quantum));
                    cancel_get_number_loc.setText((subInfo.number_addr.equals("") ? subInfo.number_addr : subInfo.number_addr) + "(请携带身份证取号)");
                    cancel_see_doc_loc.setText(subInfo.department_address.equals("") ? subInfo.clinic_address : subInfo.department_address);
                    re_appoint.setVisibility(View.VISIBLE);
                    // As in showSubRegInfo, the stored department_id is only a fallback for an
                    // empty department_id on the Intent bean.
                    final String department_id = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("department_id", "");
                    re_appoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent in = new Intent();
                            in.putExtra("DepartmentId", mSubRegInfo.department_id.equals("") ? department_id : mSubRegInfo.department_id);
                            in.putExtra("HospitalId", mSubRegInfo.hospital_id);
                            in.putExtra("category_address", mSubRegInfo.department_address);
                            in.setClass(AppointDetailActivity.this, AppointmentSelectDoctorActivity.class);
                            startActivity(in);
                            finish();
                        }
                    });
                    mstate.setText("已取消");
                    break;
                case 3:
                    //已爽约
                    mstate.setText("已爽约");
                    break;
                case 4:
                    // Code 4 shows the barcodes and the awaiting-payment label.
                    mBarCodeContainer.setVisibility(View.VISIBLE);

                    showBarCode(MyApplication.getInstance().getLoginInfo().patientId,
                            subInfo.subscription_id);
                    mstate.setText("待支付");

                    break;
            }
        }
    }


    /**
     * Handles only the pay and cancel buttons; the re-booking button gets its listener in the
     * renderers.
     */
    @OnClick({R.id.btn_go_pay, R.id.cancel_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:

                // The social card result returns as the "get_card" event, which continues the
                // payment chain.
                mActions.getSocialCard();
                break;
            case R.id.cancel_sub:
                // Not cancelable, so the dialog closes only through one of its two buttons.
                final AlertDialog mErrorDialog = new AlertDialog.Builder(this).setCancelable(false).create();
                View v = getLayoutInflater().inflate(R.layout.dialog_one_btn, null);
                TextView txt_regist = (TextView) v.findViewById(R.id.txt_regist);
                TextView txt_cancel = (TextView) v.findViewById(R.id.txt_cancel);
                txt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });

                txt_regist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                        // At the two special hospitals a "register" type cancels by register_id,
                        // and any other type by subscription_id; other hospitals use cancelSub
                        // with subscription_id. For those two hospitals, type must be non-null
                        // here. Each result returns as the "cancel_subscription" event.
                        if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                            if (type.equals("register")) {
                                mActions.cancelRegz(mSubRegInfo.hospital_id, mSubRegInfo.register_id);
                            } else {
                                mActions.cancelSubz(mSubRegInfo.hospital_id, mSubRegInfo.subscription_id);
                            }

                        } else {
                            mActions.cancelSub(mSubRegInfo.hospital_id, mSubRegInfo.subscription_id);
                        }
                    }
                });
                mErrorDialog.setView(v);
                mErrorDialog.show();
                break;
        }
    }

    /**
     * Receives store events keyed by string type and drives the loading indicator, errors, the
     * payment chain and the re-render after a cancel.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The event data for "common_fail" is expected to be a String message.
                showToast((String) event.getEventData());
                break;
            case "get_card":
                // Step two of payment: a type of "1" requests the medical insurance info by
                // subscription_id as "subscription", and every other type uses the bean's id as
                // "register", together with the card's esocialNumber and the patientId.
                SocialNumberBean bean = mStore.getmSocNumInfo();
                if (mSubRegInfo.type.equals("1")) {
                    mActions.getMedicare(MyApplication.getInstance().getCurrentHospital().hospital_id,
                            mSubRegInfo.subscription_id,
                            bean.esocialNumber,
                            "subscription",
                            MyApplication.getInstance().getLoginInfo().patientId);
                } else {
                    mActions.getMedicare(MyApplication.getInstance().getCurrentHospital().hospital_id,
                            mSubRegInfo.id,
                            bean.esocialNumber,
                            "register",
                            MyApplication.getInstance().getLoginInfo().patientId);
                }

                break;
            case "get_pay_info":
                // Final payment step: forwards the store's pay info with the ids and type to the
                // confirmation screen. This activity stays open underneath it.
                Intent intent = new Intent(this, PayConfirmActivitySecond.class);
                intent.putExtra("pay_info", mStore.getmPayInfo());
                intent.putExtra("type", mSubRegInfo.type);
                intent.putExtra("subscription_id", mSubRegInfo.subscription_id);
                intent.putExtra("schedule_id", mSubRegInfo.schedule_id);
                intent.putExtra("register_id", mSubRegInfo.register_id);
                startActivity(intent);
                hideLoading();
                break;
            case "cancel_subscription":
                // Re-renders with the bean the store holds after the cancel, using the same
                // renderer choice as initView. mSubRegInfo itself is not replaced.
                if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")) {
                    if (type.equals("register")) {
                        showSubRegInfoz(mStore.getSubRegInfo());
                    } else {
                        showSubRegInfo(mStore.getSubRegInfo());

                    }
                } else {
                    showSubRegInfo(mStore.getSubRegInfo());
                }

                break;
        }
    }

    /**
     * 生成条形码和二维码
     */
    protected void showBarCode(String id, String barQrCode) {
        // The barcode area is shown here as well as by the callers, so any call reveals it.
        mBarCodeContainer.setVisibility(View.VISIBLE);
        // 条码固定宽度为屏幕的5/6
        int barWidth = DisplayHelperUtils.getScreenWidth() * 5 / 6;
        int barHeight = this.getResources().getDimensionPixelOffset(R.dimen.px140);// 条码固定高度
        System.out.println("barWidth:" + barWidth + "----barHeight:" + barHeight);
        // Draws the barcode from id at the computed size and puts it into mBarCode.
        Bitmap bar = ZXingUtils.createUnderBarcode(this, id, barWidth, barHeight, true);
        mBarCode.setImageBitmap(bar);
        // The QR code is drawn only for a non-empty value. Its size comes from mQrCode's current
        // width and height, and a WriterException is printed while the QR image is left unset.
        if (!TextUtils.isEmpty(barQrCode)) {
            try {
                Bitmap qrCode = ZXingUtils.cretaeBitmapSimaple(barQrCode, new Rect(0, 0, mQrCode.getWidth(), mQrCode.getHeight()));
                mQrCode.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }


}
