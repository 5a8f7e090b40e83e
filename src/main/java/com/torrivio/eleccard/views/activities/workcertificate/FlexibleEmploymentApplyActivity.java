/*
 * Runs a subsidy application form: initViews fills name, masked ID and bank details from the login
 * info and the "bean" intent extra and builds the start-month list, and onClick drives the pickers
 * and, after field checks and a pledge dialog, uploads both photo lists. Each upload stream's
 * onFinish sets its flag and calls uploadSuccess, which submits through mActions only when both
 * flags are set and each list yielded two filenames. Results come back as store events handled in
 * onStoreChange. Photos go through addPhoto, a permission check, camera or gallery, then
 * onActivityResult, whose compression callback fills each bean's content.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;
import appframe.utils.FileUtil;
import appframe.utils.FileUtils;
import appframe.utils.LogUtils;
import appframe.utils.PhotoManager;
import appframe.utils.StringUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificatePicBean;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 贴补证明申请
 */

public class FlexibleEmploymentApplyActivity extends BaseActivity<WorkCertificateCreator,WorkCertificateStore> implements ImageReportLoadViewComm.ImageLoadViewListener{
    /**
     * Each code serves both as the startActivityForResult code and as the permission request code,
     * so onActivityResult and onRequestPermissionsResult can both branch on it.
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_TAKE_PHOTO = 2;

    /**
     * Photos for the img_photo view, indexed by slot. Confirm requires exactly two entries, and
     * upload order here sets which filename becomes HKB_1 and which becomes HKB_2.
     */
    List<WorkCertificatePicBean> dataList = new ArrayList<>();
    /**
     * Photos for the img_photo_idcard view. Confirm requires exactly two entries, which become
     * AAE135_1 and AAE135_2.
     */
    List<WorkCertificatePicBean> dataListIDCARD = new ArrayList<>();
    /**
     * Camera output path, set in takePhoto and read back in onActivityResult, because the camera
     * result intent does not carry the file location.
     */
    private String mTempPhotoPath;
    /**
     * Taken from the launching intent in initViews. Its bank fields are shown masked on screen but
     * sent unmasked in uploadSuccess.
     */
    private WorkCertificateBean bean;

    @BindView(R.id.img_photo)
    ImageReportLoadViewComm img_photo;
    @BindView(R.id.img_photo_idcard)
    ImageReportLoadViewComm img_photo_idcard;

    /**
     * Slot index passed to addPhoto and kept until onActivityResult, which files the new bean at
     * this index.
     */
    int selectPhoto;
    /**
     * Photo view that started the current pick. onActivityResult uses it to choose dataList or
     * dataListIDCARD.
     */
    ImageReportLoadViewComm mClickView;

    @BindView(R.id.et_adde)
    EditText et_adde;
    @BindView(R.id.et_addrs)
    EditText et_addrs;
    @BindView(R.id.et_street)
    EditText et_street;
    @BindView(R.id.et_start_date)
    EditText et_start_date;
    @BindView(R.id.et_end_date)
    EditText et_end_date;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_xsqx)
    EditText et_xsqx;


    /*先定义用户信息相关==============*/
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_no)
    EditText et_id_no;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.check_btn)
    CheckBox check_btn;

    /**
     * Start-month choices as "yyyyMM" strings, built in initViews and shown by the start-date
     * picker.
     */
    ArrayList<String> ms;

    /**
     * One city picker is created and initialised once, then reconfigured on every address tap.
     */
    CityPickerView mPicker;
    /**
     * Kept as a field so the click handler inside the popup can dismiss it.
     */
    PopupWindow mPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flexible_employment_apply);
        // Views must be bound before initViews, which writes into them.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("灵活就业人员社保补贴");

        initViews();
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    private void initViews(){
        // The intent must carry a WorkCertificateBean under "bean", since its BANK_NO and
        // BANK_ACCOUNT are read just below and again at submission.
        bean = (WorkCertificateBean) getIntent().getSerializableExtra("bean");

        img_photo.setmSelect(this);
        img_photo_idcard.setmSelect(this);

        // These lists are filled by the upload callbacks and cleared before each submission
        // attempt.
        uploadHKB = new ArrayList<>();
        uploadBYZ = new ArrayList<>();

        mPicker = new CityPickerView();
        mPicker.init(this);

        /*加载用户信息==========*/
        et_name.setText(MyApplication.getInstance().getLoginInfo().name);
        // Only the masked ID is displayed. The ID number is not part of the request built in
        // uploadSuccess.
        et_id_no.setText(CommonUtils.getHiddenIdCardString(MyApplication.getInstance().getLoginInfo().idCardNo));
        et_bank.setText(Constants.BANKMAP.get(bean.BANK_NO));
        et_bank_account.setText(CommonUtils.hiddenBankNO(bean.BANK_ACCOUNT));

        /*月份==========*/
        int curM = Calendar.getInstance().get(Calendar.MONTH);

        int curY = Calendar.getInstance().get(Calendar.YEAR);

        // The list begins at the current quarter's end month. For example, in May curM is 4, which
        // falls in the curM < 6 branch and adds Y03, Y06, Y09 and Y12 for year Y. In January to
        // March the previous year's December is added first.
        ms = new ArrayList<>();

        if(curM< 3){
            ms.add((curY -1) + "12");

            ms.add(curY + "03");
            ms.add(curY + "06");
            ms.add(curY + "09");
            ms.add(curY + "12" );

        }else if (curM< 6){
            ms.add(curY + "03");
            ms.add(curY + "06");
            ms.add(curY + "09");
            ms.add(curY + "12" );
        }else if (curM< 9){
            ms.add(curY + "06");
            ms.add(curY + "09");
            ms.add(curY + "12");
        }else if (curM<12){
            ms.add(curY + "09");
            ms.add(curY + "12");
        }


        // Adds quarter-end months for the next 19 years, 76 more entries.
        for (int i = curY + 1; i < curY + 20; i++) {
           ms.add(i + "03");
           ms.add(i + "06");
           ms.add(i + "09");
           ms.add(i + "12");
        }

    }

    /**
     * Upload name prefixes. The 1-based position in the list is appended, giving for example
     * "316_HKB_1" and "316_HKB_2".
     */
    final String PREFIX_HKB = "316_HKB_";
    final String PREFIX_IDCARD = "316_AAE135_";
    /**
     * Set by the matching upload stream's onFinish. uploadSuccess acts only when both are true.
     */
    private boolean finishHKB ,finishIDCard;





    /**
     * The picker index plus one ("1" or "2") is stored as et_xsqx's tag and sent as ENJOY_TIME, so
     * the order of these entries matters.
     */
    private List<String> xsqx = new ArrayList<String>(){{
        add("最长不超过3年");
        add("距法定年龄退休不足5年");
    }};

    /**
     * Dispatches on the clicked view's id. The field views open pickers instead of the keyboard,
     * and the confirm button validates and submits.
     */
    public void onClick(final View v){
        switch (v.getId()){
            case R.id.et_xsqx:{
                hideInputKeyboard(v);

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        ((EditText)v).setText(xsqx.get(options1));
                        // The 1-based option number, not the displayed text, is what uploadSuccess
                        // reads from this tag.
                        v.setTag(""+(options1+1));
                    }
                })
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0, 1)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();

                pvOptions.setPicker(xsqx);//添加数据
                pvOptions.show();

            }break;
            case R.id.et_adde:{
                hideInputKeyboard(v);

                final CityConfig cityConfig = new CityConfig.Builder().title("选择地址")//标题
                        .titleTextSize(18)//标题文字大小
                        .titleTextColor("#585858")//标题文字颜色
                        .titleBackgroundColor("#E9E9E9")//标题栏背景色
                        .confirTextColor("#585858")//确认按钮文字颜色
                        .confirmText("确认")//确认按钮文字
                        .confirmTextSize(18)//确认按钮文字大小
                        .cancelTextColor("#585858")//取消按钮文字颜色
                        .cancelText("取消")//取消按钮文字
                        .cancelTextSize(18)//取消按钮文字大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(7)//显示item的数量
                        .province("江苏省")//默认显示的省份
                        .city("扬州市")//默认显示省份下面的城市
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .districtCyclic(true)//区县滚轮是否循环滚动
                        .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                        .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#00A1FE")//中间横线的颜色
                        .setLineHeigh(5)//中间横线的高度
                        .setShowGAT(true)
                        .build();

                // The config is set before the picker is shown. The listener is then replaced on
                // every tap, so only the latest one receives the selection.
                mPicker.setConfig(cityConfig);
                mPicker.showCityPicker();

                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        ((TextView)v).setText(province+"-"+city+"-"+district+"-");
                        // The district id serves as the AREA value and as the key for the street
                        // lookup.
                        v.setTag(district.getId());
                        // Clearing the street text and tag keeps a street code from an earlier
                        // district from being submitted with a new area.
                        et_street.setText("");
                        et_street.setTag(null);
                    }
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
            }break;
            case R.id.et_street:
                hideInputKeyboard(v);

                // A street can be looked up only within a chosen district, because the request
                // below reads et_adde's tag.
                if(et_adde.getText().length() == 0){
                    showDialog("请先选择地址信息!");
                    return ;
                }

                // The lookup is asynchronous. Its result arrives in onStoreChange as
                // ACTION_DATADICTIONARY, which then shows the street picker.
                mActions.dataDictionary("TOWN",(String)et_adde.getTag());
                break;
            case R.id.et_start_date:{
                hideInputKeyboard(v);

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        // For a start of "YYYY09", y is "YYYY" and m is "09", so the end becomes
                        // "YYYY11". A December start rolls over to "02" of the next year. This
                        // makes every period three months long.
                        String dat = ms.get(options1);

                        ((EditText)v).setText(dat);

                        String y = dat.substring(0,4);
                        String m = dat.substring(4,6);

                        if("12".equals(m)){
                            et_end_date.setText((Integer.valueOf(y) +1) +"02");
                        }else{
                            et_end_date.setText(String.format("%s%02d",y, (Integer.valueOf(m) + 2)));
                        }

                        // Records the 1-based picker position. uploadSuccess submits the start
                        // date's text, not this tag.
                        v.setTag((options1+1) +"");
                    }
                })
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0, 1)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();

                pvOptions.setPicker(ms);//添加数据
                pvOptions.show();
            }break;
            // The checks run in this order and stop at the first failure with a dialog. Nothing is
            // uploaded until all pass and the pledge dialog is accepted.
            case R.id.btn_confirm:
                if(StringUtils.isBlank(et_xsqx.getText())){
                    showDialog("请选择享受期限！");
                    return ;
                }

                if (StringUtils.isBlank(et_start_date.getText())){
                    showDialog("请选择开始年月！");
                    return ;
                }

                if (StringUtils.isBlank(et_end_date.getText())){
                    showDialog("请选择截止年月！");
                    return ;
                }

                // Appending "-1" lets each "yyyyMM" string parse under the "yyyyMM-d" pattern as
                // the first day of its month.
                if(TimeUtils.dateCompare("yyyyMM-d",et_start_date.getText().toString() + "-1",et_end_date.getText().toString() + "-1") == -1){
                    showDialog("开始年月必须早于或等于截止年月！");
                    return ;
                }

                if(dataList.size() != 2){
                    showDialog("户口簿必须上传两张照片！");
                    return ;
                }

                if(dataListIDCARD.size() != 2){
                    showDialog("请上传身份证正反面照片！");
                    return ;
                }

                // Photos are compressed asynchronously after being picked, so a bean can sit in
                // its slot with no content yet, or for good if compression failed.
                if(!WorkCertificatePicBean.allHaveContent(dataList) || !WorkCertificatePicBean.allHaveContent(dataListIDCARD)){
                    showDialog("照片尚未处理完成或处理失败，请稍候或重新选择照片！");
                    return ;
                }

                if (StringUtils.isBlank(et_phone_number.getText())){
                    showDialog("请输入联系电话！");
                    return ;
                }

                if(StringUtils.isBlank(et_adde.getText())){
                    showDialog("请选择地址！");
                    return ;
                }

                if(StringUtils.isBlank(et_street.getText())){
                    showDialog("请选择街道！");
                    return ;
                }

                if(!check_btn.isChecked()){
                    showDialog("请确认信息并勾选\"我确认上述信息无误\"");
                    return ;
                }

                // Only the positive button starts the uploads. "放弃申请" just closes the dialog.
                new CommonDialog.Builder(this)
                        .setTitle("承诺书")
                        .setMessage("本人知晓灵活就业社会保险补贴政策，且本人不是公司企业的出资人、股东或者担任公司企业的董事、监事及高级管理人员，对所填写材料的真实性和有效性负责。如有弄虚作假、虚报冒领等，愿承担相应的法律责任。")
                        .setPositiveButton("提交申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading indicator is hidden by either stream's onFailure, by
                                // uploadSuccess when filenames are missing, or by a later
                                // request_end or common_fail store event.
                                showLoading("");

                                // Results and flags are reset so that a retry after a failed
                                // attempt does not mix in filenames or finished flags from the
                                // earlier run.
                                uploadHKB.clear();
                                uploadBYZ.clear();
                                finishHKB = false;
                                finishIDCard = false;

                                // concatMapEager emits results in the order of dataList, so
                                // uploadHKB receives filenames in slot order even if the requests
                                // finish out of order.
                                Observable.fromIterable(dataList)
                                        .concatMapEager(new Function<WorkCertificatePicBean, Observable<MResponse<WorkCertificateBean>>>() {
                                            @Override
                                            public Observable<MResponse<WorkCertificateBean>> apply(WorkCertificatePicBean picBean) throws Exception {
                                                picBean.prefix = PREFIX_HKB +(dataList.indexOf(picBean)+1);
                                                return ApiWrapper.getInstance().uploadPic(picBean);
                                            }
                                        }).subscribe(new MyCallBack<WorkCertificateBean>() {
                                    @Override
                                    public void onSuccess(String code, String msg, WorkCertificateBean value) {
                                        LogUtils.d("filename:"+value.filename);
                                        uploadHKB.add(value.filename);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        hideLoading();
                                        showDialog(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Each stream calls uploadSuccess when it finishes.
                                        // Whichever finishes second finds both flags set and goes
                                        // on to submit.
                                        finishHKB = true;

                                        uploadSuccess();
                                    }
                                });

                                // The ID card photos go through a second, independent
                                // subscription. Both streams are started at once and joined only
                                // through the flags.
                                Observable.fromIterable(dataListIDCARD)
                                        .concatMapEager(new Function<WorkCertificatePicBean, Observable<MResponse<WorkCertificateBean>>>() {
                                            @Override
                                            public Observable<MResponse<WorkCertificateBean>> apply(WorkCertificatePicBean picBean) throws Exception {
                                                picBean.prefix = PREFIX_IDCARD +(dataListIDCARD.indexOf(picBean)+1);
                                                return ApiWrapper.getInstance().uploadPic(picBean);
                                            }
                                        }).subscribe(new MyCallBack<WorkCertificateBean>() {
                                    @Override
                                    public void onSuccess(String code, String msg, WorkCertificateBean value) {
                                        LogUtils.d("filename:"+value.filename);
                                        uploadBYZ.add(value.filename);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        hideLoading();
                                        showDialog(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        finishIDCard = true;

                                        uploadSuccess();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("放弃申请",null)
                        .create().show();
                break;
        }
    }

    /**
     * Filenames returned by the HKB and ID card uploads, in upload order. They are created in
     * initViews.
     */
    private List<String> uploadHKB = null;
    private List<String> uploadBYZ = null;

    /**
     * Does nothing until both streams have finished. With either list short of two filenames it
     * only hides the loading indicator, because the failing stream's onFailure has already shown
     * its message.
     */
    private void uploadSuccess(){
        if(finishIDCard && finishHKB){
            if(uploadHKB.size() < 2 || uploadBYZ.size() < 2){
                hideLoading();
                return;
            }

            WorkCenterRequestPara para = new WorkCenterRequestPara();

            // A "1" or "2" tag set by the period picker. It is present here because confirm
            // required et_xsqx to be filled.
            para.ENJOY_TIME = (String)et_xsqx.getTag();
            para.START_TIME = et_start_date.getText().toString();
            para.END_TIME = et_end_date.getText().toString();

            para.BANK_NO = bean.BANK_NO;
            para.BANK_ACCOUNT = bean.BANK_ACCOUNT;

            para.HKB_1 = uploadHKB.get(0);
            para.HKB_2 = uploadHKB.get(1);
            para.AAE135_1 = uploadBYZ.get(0);
            para.AAE135_2 = uploadBYZ.get(1);

            para.PHONE_NO = et_phone_number.getText().toString();
            // District id from the city picker and street code (AAA102) from the street picker.
            // ADDRESS is free text and may be empty.
            para.AREA = (String)et_adde.getTag();
            para.STREET = (String)et_street.getTag();
            para.ADDRESS = et_addrs.getText().toString();


            // The outcome comes back through onStoreChange as ACTION_APPLYFLEXIBLEEMPLOYMENT or
            // common_fail.
            mActions.applyFlexibleEmployment(para);
        }
    }

    @Override
    public void delPhoto(ImageReportLoadViewComm mClickView, int selectPhoto) {
        // The parameter shadows the mClickView field. Removing at the index shifts any later
        // entries down by one slot.
        if(mClickView == img_photo){
            dataList.remove(selectPhoto);
        }else{
            dataListIDCARD.remove(selectPhoto);
        }
    }

    @Override
    public void addPhoto(ImageReportLoadViewComm currentImg, int requestCode) {
        // requestCode here is the slot index inside the photo view, not an activity request code.
        // It is kept with the view for onActivityResult.
        selectPhoto = requestCode;
        mClickView = currentImg;

        mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.photograph:  //拍照
                        // When the permission is missing, a request is made instead.
                        // onRequestPermissionsResult then calls takePhoto or choosePhoto once it
                        // is granted.
                        if(ContextCompat.checkSelfPermission(FlexibleEmploymentApplyActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(FlexibleEmploymentApplyActivity.this, new String[]{Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        }else{
                            takePhoto();
                        }
                        break;
                    case R.id.albums:   //从相册选照片
                        if(ContextCompat.checkSelfPermission(FlexibleEmploymentApplyActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(FlexibleEmploymentApplyActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        }else{
                            choosePhoto();
                        }
                        break;
                }

                mPop.dismiss();
            }
        });

        // Anchored to img_photo for both photo views. Gravity.CENTER places it in the middle of
        // the window.
        mPop.showAtLocation(img_photo, Gravity.CENTER,0,0);
    }

    /**
     * Receives store events published through the dispatcher. Each case is keyed by the event type
     * string.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "ACTION_APPLYFLEXIBLEEMPLOYMENT":{ //提交
                // The activity finishes only after the success dialog's button is pressed.
                showDialog("提交成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FlexibleEmploymentApplyActivity.this.finish();
                    }
                });
            }break;
            case "ACTION_DATADICTIONARY":{
                // The data map must echo back "TOWN" in AAA100. Any other reply, or none, gives a
                // generic error instead of a picker.
                HashMap<String,Object> data = (HashMap<String,Object>)event.getEventData();
                if(data == null || !"TOWN".equalsIgnoreCase((String)data.get("AAA100"))){
                    showDialog("发生未知错误，请稍候重试");
                    return ;
                }

                // The names (AAA103) and the beans share indexes, so a picked position maps to its
                // code (AAA102) in the street tag.
                final List<LocalEntreBean> town = (List<LocalEntreBean>)data.get("success_data");
                final List<String> tlist = new ArrayList<>();

                for(LocalEntreBean bean :town){
                    tlist.add(bean.AAA103);
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        et_street.setText(tlist.get(options1));
                        et_street.setTag(town.get(options1).AAA102);
                        LogUtils.d("et_street.ta:::"+(String)et_street.getTag());

                    }
                })
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0, 1)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setCancelColor(Color.BLUE)
                        .setSubmitColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .build();

                pvOptions.setPicker(tlist);//添加数据
                pvOptions.show();

            }break;
            case "common_fail":{
                hideLoading();
                showDialog((String)event.getEventData());
            }break;
            // Generic loading events from the store toggle the indicator that the submission also
            // uses.
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }

    private void takePhoto(){
        //用于保存调用相机拍照后所生成的文件
        String filename = "camera_" + new SimpleDateFormat("yyMMddHHmmss").format((new Date())) + ".jpg";
        mTempPhotoPath = FileUtils.getCameraPhotoPath()
                + "/" + filename;

        //创建拍照保存用的uri
        final Uri uri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);
        //构建一个打开系统相机拍照的意图。
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //添加对uri读取的权限
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //指定拍照成功后图片存放的地址。
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //startActivityForResult方法是启动另外一个Activity，并且接收返回的结果。
        //其中第二个参数类似于一个每个意图对应的标识。当获取返回数据时要用到。
        startActivityForResult(takePhotoIntent, RC_TAKE_PHOTO);
    }

    /**
     * 打开相册选择图片
     */
    private void choosePhoto(){
        // Opens the gallery for images. The chosen item comes back in onActivityResult as a
        // content Uri.
        Intent chooseIntent = new Intent(Intent.ACTION_PICK,null);
        chooseIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(chooseIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array carries no decision, so nothing happens. Only the first result is
        // checked, since each request asks for one permission.
        if(grantResults.length == 0) return;
        if(grantResults[0] != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this, "上传照片需要拍照及相册权限，你已经拒绝该权限，无法获取照片", Toast.LENGTH_LONG ).show();
            return;
        }

        // The request code shows which action waited on the permission, and that action now runs.
        switch (requestCode){
            case RC_CHOOSE_PHOTO:
                choosePhoto();
                break;
            case RC_TAKE_PHOTO:
                takePhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // The bean is created before the switch and filed into the slot after it, unless one of
        // the early returns leaves first.
        super.onActivityResult(requestCode, resultCode, data);

        // Each result gets a new bean. The bean is filed in its list's slot right away, and its
        // content and suffix are filled in later, when the compression callback reports success.
        final WorkCertificatePicBean bean1 = new WorkCertificatePicBean();

        switch (requestCode){
            case RC_CHOOSE_PHOTO:
                // A null intent means nothing was picked, so no bean is filed.
                if(data==null)return;

                // The Uri is turned into a file path for display and compression. A path that
                // cannot be resolved ends handling without filing a bean.
                String selectedFileImgPath = FileUtil.getFilePathByUri(FlexibleEmploymentApplyActivity.this, data.getData());
                if(TextUtils.isEmpty(selectedFileImgPath))return;
                if(!TextUtils.isEmpty(selectedFileImgPath)){
                    mClickView.setPhotoSelected(selectPhoto, selectedFileImgPath);

                    compressImgWithLuban(selectedFileImgPath, getCacheDir().getPath(), 5 * 1024, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Runs after onActivityResult has returned, filling the bean already
                            // filed in its slot. If onError runs instead, content stays empty and
                            // confirm blocks submission.
                            bean1.content = PhotoManager.parsePhoto2Base64(file.getAbsolutePath());
                            bean1.suffix = "jpg";
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
                break;
            case RC_TAKE_PHOTO:
                // A cancelled capture returns without adding a bean.
                if(resultCode == RESULT_CANCELED)return;
                // Uses the path saved by takePhoto, where the camera wrote via EXTRA_OUTPUT.
                File file = new File(mTempPhotoPath);

                mClickView.setPhotoSelected(selectPhoto, mTempPhotoPath);

                compressImgWithLuban(file.getAbsolutePath(), getCacheDir().getPath(), 5 * 1024, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Same deferred fill as the gallery case. The bean's content becomes the
                        // Base64 of the compressed copy, not of the original photo.
                        bean1.content = PhotoManager.parsePhoto2Base64(file.getAbsolutePath());
                        bean1.suffix = "jpg";
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
        // The view that opened the picker decides the target list, using the slot index saved in
        // addPhoto.
        if(mClickView == img_photo){
            PhotoManager.putInSlot(dataList, selectPhoto, bean1);
        }else{
            PhotoManager.putInSlot(dataListIDCARD, selectPhoto, bean1);
        }
    }

}
