/*
 * Collects a person's basic registration data in a form: some fields are typed, and others are
 * filled from option pickers, popups or a date picker. Choosing from an option picker puts the
 * label in the field's text and the matching code in its tag. Confirm checks the required fields
 * in a fixed order and shows a dialog for the first blank one. If all are filled, it builds a
 * WorkCenterRequestPara from texts and tags and hands it to the action creator. The request's
 * progress and result come back as store events, which drive a loading indicator and dialogs; the
 * success dialog closes the screen.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WorkCenterPersonerInfoActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {

    /**
     * Holds the latest popup from the et_ltx or et_id_type branch; each popup's listener reads
     * this field when clicked to dismiss it.
     */
    PopupWindow mPop;
    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    @BindView(R.id.cb_sex_f)
    RadioButton cb_sex_f;
    @BindView(R.id.cb_sex_m)
    RadioButton cb_sex_m;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_id_no)
    EditText et_id_no;
    @BindView(R.id.et_brithday)
    EditText et_brithday;
    @BindView(R.id.et_mz)
    EditText et_mz;
    @BindView(R.id.et_jk)
    EditText et_jk;
    @BindView(R.id.et_hk)
    EditText et_hk;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_id_type)
    EditText et_id_type;
    @BindView(R.id.et_ltx)
    EditText et_ltx;
    @BindView(R.id.et_sbno)
    EditText et_sbno;
    @BindView(R.id.et_hjno)
    EditText et_hjno;
    @BindView(R.id.et_hjstr)
    EditText et_hjstr;
    @BindView(R.id.et_addrno)
    EditText et_addrno;
    @BindView(R.id.et_addrstr)
    EditText et_addrstr;
    @BindView(R.id.et_eduction)
    EditText et_eduction;
    /**
     * These display lists line up by index with the parallel *_code resource arrays that the
     * picker callbacks read. They stay null until onCreate loads them.
     */
    private List<String> mz=null;
    private List<String> xl=null;
    private List<String> hkxz=null;//户口性质
    private List<String> jkinfo=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcenter_personer_info);
        // Binding has to follow setContentView so the @BindView ids resolve in the inflated
        // layout.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("基本信息登记");
        initViews();
        // The lists are filled during onCreate, before any click can open a picker, so the picker
        // callbacks always find them loaded.
        mz=Arrays.asList(getResources().getStringArray(R.array.nation));
        xl=Arrays.asList(getResources().getStringArray(R.array.education));
        hkxz=Arrays.asList(getResources().getStringArray(R.array.hkxz));
        jkinfo=Arrays.asList(getResources().getStringArray(R.array.jkinfo));
    }

    private void initViews(){
    }
    @OnClick({R.id.btn_confirm,R.id.et_mz,R.id.et_hk,R.id.et_id_type,R.id.et_jk,R.id.et_ltx,R.id.et_eduction,R.id.et_brithday})
    public void onClick(final View v){
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The checks run top to bottom and stop at the first blank field. For example, if
                // a name is entered but no ID type is chosen, only the ID-type dialog appears and
                // nothing is sent. et_tel, et_phone and et_sbno are not checked, so they may be
                // sent as empty strings.
                if (StringUtils.isBlank(et_name.getText())) {
                    showDialog("请输入姓名！");
                    return;
                }
                if (StringUtils.isBlank(et_id_type.getText())){
                    showDialog("请选择证件类型！");
                    return;
                }if (StringUtils.isBlank(et_id_no.getText())){
                    showDialog("请输入证件号码！");
                    return;
                }if (StringUtils.isBlank(et_brithday.getText())){
                    showDialog("请输入出生日期！");
                    return;
                }if (StringUtils.isBlank(et_mz.getText())){
                    showDialog("请选择民族！");
                    return;
                }if (StringUtils.isBlank(et_hk.getText())){
                    showDialog("请选择户口性质！");
                    return;
                }if (StringUtils.isBlank(et_state.getText())){
                    showDialog("请输入国籍或地区！");
                    return;
                }if (StringUtils.isBlank(et_jk.getText())){
                    showDialog("请选择健康状况！");
                    return;
                }if (StringUtils.isBlank(et_ltx.getText())){
                    showDialog("请选择离退休状况！");
                    return;
                }if (StringUtils.isBlank(et_hjno.getText())){
                    showDialog("请输入户籍区划编号或名称！");
                    return;
                }if (StringUtils.isBlank(et_hjstr.getText())){
                    showDialog("请输入户籍地址！");
                    return;
                }if (StringUtils.isBlank(et_addrno.getText())){
                    showDialog("请输入常住地址编号或名称！");
                    return;
                }if (StringUtils.isBlank(et_addrstr.getText())){
                    showDialog("请输入常住地址！");
                    return;
                }if (StringUtils.isBlank(et_eduction.getText())){
                    showDialog("请输入常住地址！");
                    return;
                }
                WorkCenterRequestPara para = new WorkCenterRequestPara();
                para.functionCode = "uploadBasicInfor";
                para.SBBH = et_sbno.getText().toString();
                para.GJORDQ = et_state.getText().toString();
                // The ID type code is fixed at "1" rather than read from et_id_type; the ID-type
                // popup offers only one choice.
                para.AAE135_TYPE = "1";
                para.AAE135 = et_id_no.getText().toString();    // 身份证号码
                // Any state other than the male box being checked, including neither box checked,
                // gives "2".
                para.GENDER = cb_sex_m.isChecked()?"1":"2";
                para.BIRTHDAY = et_brithday.getText().toString();
                // NATION, HELTH_STATE, HKXZ and EDUCATION take the code stored in the tag by the
                // picker callback, not the text shown in the field.
                para.NATION = (String) et_mz.getTag();
                para.PHONE_NO = et_tel.getText().toString();
                para.HELTH_STATE = (String) et_jk.getTag();
                // Only the exact text "是" maps to "1"; every other value maps to "0".
                para.LTXBZ = (et_ltx.getText().toString().equals("是"))?"1":"0";
                para.HJSZDXZHF = et_hjno.getText().toString();
                para.CZDSZDXZHF = et_addrno.getText().toString();
                para.HKXZ = (String) et_hk.getTag();
                para.HJDZ = et_hjstr.getText().toString();
                para.CZDZ = et_addrstr.getText().toString();
                para.MOB_PHONE = et_phone.getText().toString();
                para.EDUCATION = (String) et_eduction.getTag();
                // The call returns nothing here; its outcome arrives later through onStoreChange.
                mActions.uploadBasicInfor(para);
                break;

            case R.id.et_eduction:
                hideInputKeyboard(v);
                // The selected index picks both the label and the code. For example, choosing the
                // third row sets the text to xl.get(2) and the tag to education_code[2], so the
                // two arrays must match in order and length.
                OptionsPickerView pickerView2 = new OptionsPickerBuilder(this,new OnOptionsSelectListener(){
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        ((EditText)v).setText(xl.get(options1));
                        v.setTag(getResources().getStringArray(R.array.education_code)[options1]);
                    }
                })
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0)
                        .build();
                // The list has to be attached before show, or the wheel opens with no rows.
                pickerView2.setPicker(xl);
                pickerView2.show();
                break;
            case R.id.et_mz:
                hideInputKeyboard(v);
                // Same pattern as the education picker, using the nation lists.
                OptionsPickerView pickerView1 = new OptionsPickerBuilder(this,new OnOptionsSelectListener(){
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        ((EditText)v).setText(mz.get(options1));
                        v.setTag(getResources().getStringArray(R.array.nation_code)[options1]);
                    }
                })
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0)
                        .build();
                pickerView1.setPicker(mz);
                pickerView1.show();
                break;
            case R.id.et_hk:
                hideInputKeyboard(v);
                // Same pattern, using the household-type lists.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this,new OnOptionsSelectListener(){
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        ((EditText)v).setText(hkxz.get(options1));
                        v.setTag(getResources().getStringArray(R.array.hkxz_code)[options1]);
                    }
                })
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0)
                        .build();
                pickerView.setPicker(hkxz);
                pickerView.show();
                break;
            case R.id.et_jk:
                hideInputKeyboard(v);
                // Same pattern, using the health-status lists.
                OptionsPickerView pickerView3 = new OptionsPickerBuilder(this,new OnOptionsSelectListener(){
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        ((EditText)v).setText(jkinfo.get(options1));
                        v.setTag(getResources().getStringArray(R.array.jkinfo_code)[options1]);
                    }
                })
                        .setContentTextSize(20)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0, 1)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0)
                        .build();
                pickerView3.setPicker(jkinfo);
                pickerView3.show();
                break;
            case R.id.et_ltx:
                hideInputKeyboard(v);
                // Each option in the popup is a TextView; a tap copies its text into the tapped
                // field, and the "是"/"否" result is later mapped in the LTXBZ line. Any click
                // dismisses the popup.
                mPop= PopWindowGenerator.createCommPopView(this,"请选择离退休状况", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view instanceof TextView) {
                            ((EditText)v).setText(((TextView) view).getText());
                        }
                        if (mPop != null) {
                            mPop.dismiss();
                        }
                    }
                },"是","否");
                // Centered relative to the window that v belongs to; the offsets are zero.
                mPop.showAtLocation(v, Gravity.CENTER,0,0);
                break;
            case R.id.et_id_type:
                hideInputKeyboard(v);
                // The popup offers one option, whose text only fills the field so the required
                // check passes.
                mPop=PopWindowGenerator.createCommPopView(this,"请选择证件类型", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view instanceof TextView) {
                            ((EditText)v).setText(((TextView) view).getText());
                        }
                        if (mPop != null) {
                            mPop.dismiss();
                        }
                    }
                },"居民身份证（户口薄）");
                mPop.showAtLocation(v, Gravity.CENTER,0,0);
                break;


            case R.id.et_brithday:
                hideInputKeyboard(v);
                // Removing the hyphens from the formatted date leaves digits only, and that exact
                // string is sent as BIRTHDAY.
                PopWindowGenerator.createTimePickerView(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        //日期格式 1990-09-09 转换为 19900909
                        ((EditText)v).setText(DateUtils.dateToStr(date).replace("-",""));
                    }
                }).show();
                break;
        }
    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":{
                // request_start shows the loading indicator; request_end and common_fail both hide
                // it, so a failure does not leave it spinning.
                showLoading("");
                break;
            }

            case "request_end": {
                hideLoading();
                break;
            }

            case "common_fail":{
                hideLoading();
                // For a failure the event data is expected to be the message text, so it is cast
                // to String and shown directly.
                showDialog((String) event.getEventData());
                break;
            }

            case "ACTION_UPLOADBASICINFOR_SUCCESS": {
                // The screen closes only after the user presses the dialog button, so the notice
                // is always seen before leaving.
                showDialog("信息正在录入系统，请稍后查看",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

        }
    }
}
