/*
 * Collects a skill-upgrade subsidy application for an insured worker and submits it through the
 * Flux-style action creator and store pair set up by BaseActivity. Personal and bank data arrive
 * in the launching intent's WorkCertificateBean and are shown read-only, and the occupation list
 * is requested from the data dictionary when the screen opens. The user picks an occupation, a
 * level, a certificate date and one certificate photo, which is compressed and Base64-encoded into
 * a slot of dataList. On confirm the fields are checked in order, the photos are uploaded one by
 * one, and the returned filenames feed the final applySkillsSubsidies request. Results come back
 * as store events handled in onStoreChange.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;
import appframe.utils.DateUtils;
import appframe.utils.FileUtil;
import appframe.utils.FileUtils;
import appframe.utils.LogUtils;
import appframe.utils.PhotoManager;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torrivio.eleccard.views.widget.MyAutoCompleteTextView;
import com.torrivio.eleccard.views.widget.MyFliterAdapter;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;
import com.torrivio.eleccard.views.widget.pickerview.TimePickerView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Also acts as the photo widget's listener, so taps on img_photo's add and delete controls land in
 * addPhoto and delPhoto here.
 */
public class SkillSubsidiesApplyActivity extends BaseActivity<WorkCertificateCreator,WorkCertificateStore>
    implements ImageReportLoadViewComm.ImageLoadViewListener{

    @BindView(R.id.et_name)
    EditText et_name;//姓名
    @BindView(R.id.et_skname)
    EditText et_skname;//收款人
    @BindView(R.id.et_idno)
    EditText et_idno;//身份证号
    @BindView(R.id.et_phone)
    EditText et_phone;//手机
    @BindView(R.id.rb_zyjndj)
    RadioButton rb_zyjndj;
    @BindView(R.id.rb_zyzgzs)
    RadioButton rb_zyzgzs;
    @BindView(R.id.et_bank)
    EditText et_bank;//开户银行
    @BindView(R.id.et_bankno)
    EditText et_bankno;//银行账号
    @BindView(R.id.et_cbdw)
    EditText et_cbdw;//参保单位
    @BindView(R.id.et_cbqy)
    EditText et_cbqy;//参保区域
    @BindView(R.id.et_jfdw)
    EditText et_jfdw;//缴费单位
    @BindView(R.id.img_photo)
    ImageReportLoadViewComm img_photo;//证书照片
    @BindView(R.id.et_zygz)
    MyAutoCompleteTextView et_zygz;//职业工种
    @BindView(R.id.et_zydj)
    EditText et_zydj;//职业等级
    @BindView(R.id.et_zsbh)
    EditText et_zsbh;//证书编号
    @BindView(R.id.et_zssj)
    EditText et_zssj;//证书时间
    @BindView(R.id.check_btn)
    CheckBox check_btn;
    CityPickerView mPicker;
    PopupWindow mPop;//选择图片

    ImageReportLoadViewComm mClickView;//点击选择图片-哪个
    /**
     * Slot index of the photo being picked, saved in addPhoto and read in onActivityResult once
     * the album or camera returns.
     */
    int selectPhoto;
    WorkCertificateBean bean;
    /**
     * One entry per photo slot, filled by onActivityResult and trimmed by delPhoto; submission
     * requires exactly one entry whose content is set.
     */
    List<WorkCertificatePicBean> dataList = new ArrayList<>();
    /**
     * Each uploaded picture gets this prefix plus its 1-based position in dataList, so the first
     * photo is sent with prefix 313_LEC_URL_1.
     */
    final String PREFIX = "313_LEC_URL_";
    /**
     * Server filenames collected from the photo uploads of the current submission; only the first
     * one goes into the request.
     */
    private List<String> uploadHKB = null;
    MyFliterAdapter adapter;
    /**
     * Holds the occupation entries as "code name" strings; it stays empty until the dictionary
     * event arrives, so until then every typed occupation fails validation.
     */
    private List<String> gz=new ArrayList<>();
    /**
     * The level picker shows these three entries, and the chosen index plus one becomes the level
     * code, so the first entry gives "1".
     */
    private List<String> dj= Arrays.asList("初级","中级","高级");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skillsubsidies_apply);
        ButterKnife.bind(this);

        // initViews reads this bean's fields without a null check, so the launching intent must
        // carry a WorkCertificateBean under the "bean" key.
        bean=(WorkCertificateBean)getIntent().getSerializableExtra("bean");

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("参保职工技能提升补贴");
        // Runs after the bean is read; the dictionary request that follows answers asynchronously
        // through the ACTION_DATADICTIONARY store event.
        initViews();

        //获取职业列表
        mActions.dataDictionary("JOB_WORK",null);
    }

    /**
     * The store and the action creator are both built on the dispatcher passed in, which is how
     * actions such as applySkillsSubsidies come back as StoreChangeEvents to onStoreChange.
     */
    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    private void initViews(){
        // Registers this activity as the image widget's listener so addPhoto and delPhoto are
        // called here.
        img_photo.setmSelect(this);
        uploadHKB = new ArrayList<String>();
        mPicker = new CityPickerView();
        mPicker.init(this);

        et_name.setText(bean.AAC003);
        et_skname.setText(bean.AAC003);
        // The ID number is shown only in the form CommonUtils.getHiddenIdCardString returns; the
        // request never reads this field back.
        et_idno.setText(CommonUtils.getHiddenIdCardString(bean.AAE135));
        et_phone.setText(bean.PHONE_NO);
        // Shows the bank name looked up in Constants.BANKMAP by the bean's bank number, not the
        // number itself.
        et_bank.setText(Constants.BANKMAP.get(bean.BANK_NO));
        // The account is shown through hiddenBankNO, which is why uploadSuccess takes BANK_NO and
        // BANK_ACCOUNT from the bean rather than from these fields.
        et_bankno.setText(CommonUtils.hiddenBankNO(bean.BANK_ACCOUNT));
        et_cbdw.setText(bean.NIT_NAME);
        et_cbqy.setText(bean.AAA027);
    }

    @OnClick({R.id.btn_confirm,R.id.et_adde,R.id.et_zydj,R.id.et_zssj})
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.btn_confirm:

                // Each check shows a dialog and breaks out of the switch, so only the first
                // failing rule is reported and nothing is uploaded until all pass.
                if(StringUtils.isBlank(et_zygz.getText())){
                    showDialog( "请输入职业工种！");
                    break;
                }
                // The typed text must equal a whole dictionary entry exactly, code and name with
                // the space, which in practice means choosing it from the dropdown.
                if(gz.indexOf(et_zygz.getText().toString())==-1){
                    showDialog( "工种输入错误！请输入工种关键字并从列表中选择对应工种");
                    break;
                }
                if(StringUtils.isBlank(et_zydj.getText())){
                    showDialog( "请选择职业等级！");
                    break;
                }

                if(StringUtils.isBlank(et_phone.getText())){
                    showDialog( "请输入手机号！");
                    break;
                }
                if(!CommonUtils.isMobileNum(et_phone.getText().toString())){
                    showDialog( "请输入格式正确的手机号！");
                    break;
                }
                if(StringUtils.isBlank(et_jfdw.getText())){
                    showDialog( "请输入缴费单位名称！");
                    break;
                }
                // Exactly one photo slot must be filled; zero or several entries both stop here.
                if(dataList.size()!=1){
                    showDialog("必须上传证书照片！");
                    break;
                }
                // Content is set only when compression succeeds, so a null here means compression
                // is still running or hit onError.
                if(dataList.get(0).content==null){
                    showDialog("证书照片处理中或处理失败，请稍后重试或重新选择照片！");
                    break;
                }
                if(StringUtils.isBlank(et_zsbh.getText())){
                    showDialog( "请输入证书编号！");
                    break;
                }
                if(StringUtils.isBlank(et_zssj.getText())){
                    showDialog( "请选择证书取得时间！");
                    break;
                }
                if(!check_btn.isChecked()){
                    showDialog( "请确认信息并勾选\"本人已确认上述信息真实有效\"");
                    break;
                }
                // The commitment dialog is the last gate; only its positive button starts the
                // upload, and the negative button just closes it.
                new CommonDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("本人承诺，上述申领内容属实，上述证书未享受过技能提升补贴，如有虚假，不得享受相关补贴，并承担相应法律责任。")
                        .setPositiveButton("提交申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("");
                                // Cleared before each attempt so filenames from a failed earlier
                                // try are not reused as LEC_URL.
                                uploadHKB.clear();
                                // Each photo entry becomes its own upload observable, and all
                                // responses feed one MyCallBack subscriber.
                                Observable.fromIterable(dataList)
                                        .flatMap(new Function<WorkCertificatePicBean, Observable<MResponse<WorkCertificateBean>>>() {
                                            @Override
                                            public Observable<MResponse<WorkCertificateBean>> apply(WorkCertificatePicBean bean) throws Exception {
                                                bean.prefix = PREFIX + ((dataList.indexOf(bean) + 1));
                                                return ApiWrapper.getInstance().uploadPic(bean);
                                            }
                                        })
                                        .subscribe(new MyCallBack<WorkCertificateBean>() {
                                            @Override
                                            public void onSuccess(String code, String msg, WorkCertificateBean data) {
                                                LogUtils.d("filename:" + data.filename);
                                                // Filenames are appended in the order responses
                                                // arrive, which under flatMap need not match
                                                // dataList order.
                                                uploadHKB.add(data.filename);
                                            }

                                            @Override
                                            public void onFailure(int errCode, String errMsg) {
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Upload failures are silent in onFailure; the only
                                                // failure signal is reaching onFinish with no
                                                // filename collected.
                                                if (uploadHKB.isEmpty()) {
                                                    hideLoading();
                                                    showDialog("证书照片上传失败，请重试！");
                                                    return;
                                                }
                                                // At least one filename exists here, which
                                                // uploadSuccess relies on when it reads index 0.
                                                uploadSuccess();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("放弃申请", null)
                        .create().show();
                break;

            case R.id.et_adde://选择地市
                // The keyboard is hidden first so it does not cover the wheel picker that opens
                // next.
                hideInputKeyboard(v);
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地址")//标题
                        .titleTextSize(18)//标题文字大小
                        .titleTextColor("#585858")//标题文字颜色
                        .titleBackgroundColor("#E9E9E9")//标题栏背景色
                        .confirTextColor("#585858")//确认按钮文字颜色
                        .confirmText("确认")//确认按钮文字
                        .confirmTextSize(18)//确认按钮文字大小
                        .cancelTextColor("#585858")//取消按钮文字颜色
                        .cancelText("取消")//取消按钮文字
                        .cancelTextSize(18)//取消按钮文字大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类型
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(7)//显示item的数量
                        .province("江苏省")
                        .city("扬州市")
                        .provinceCyclic(true)//省滚轮是否循环滚动
                        .cityCyclic(true)//市滚轮是否循环滚动
                        .districtCyclic(true)//区滚轮是否循环滚动
                        .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                        .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textview的id
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#00A1FE")//center item上下边框线的颜色
                        .setLineHeigh(5)//center item上下边框的线高
                        .setShowGAT(true)
                        .build();
                // The config is rebuilt on each click and applied before the picker is shown, with
                // the wheels opening on the preset province and city.
                mPicker.setConfig(cityConfig);
                mPicker.showCityPicker();

                // The listener is set again on every click; on selection the tapped view shows the
                // three names joined by dashes and keeps the district id as its tag.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                        super.onSelected(provinceBean, cityBean, districtBean);
                        ((TextView) v).setText(provinceBean + "-" + cityBean + "-" + districtBean  + "-");
                        // The district id is kept as the view's tag; uploadSuccess does not read
                        // it.
                        v.setTag(districtBean.getId());
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                break;

            case R.id.et_zssj:
                hideInputKeyboard(v);
                // The picked date is formatted by DateUtils and any dashes are stripped, so the
                // certificate time is sent as digits only.
                TimePickerView pickerView = PopWindowGenerator.createTimePickerView(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        ((EditText) v).setText(DateUtils.dateToStr(date).replaceAll("-",""));
                    }
                });
                pickerView.show();
                break;

            case R.id.et_zydj:
                hideInputKeyboard(v);
                // A single-wheel picker over dj; only options1 matters, and it sets both the shown
                // text and the numeric level code in the tag.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        //返回的分别是三个级别的选中位置
                        String tx = dj.get(options1);
                        ((EditText) v).setText(tx);
                        // The tag holds the 1-based index as a string, such as "3" for the third
                        // level, and uploadSuccess sends it as JOB_LEVEL.
                        v.setTag(""+(options1+1));
                    }
                })
                        .setContentTextSize(20)
                        .setDividerColor(0xFFCCCCCC)
                        .setSelectOptions(0, 1)
                        .setBgColor(0xFFFFFFFF)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setCancelColor(0xFF0000FF)
                        .setSubmitColor(0xFF0000FF)
                        .setTextColorCenter(0xFF000000)
                        .isRestoreItem(true)
                        .isCenterLabel(false)
                        .setOutSideColor(0x00000000)
                        .build();
                // The wheel content is set after building, from the same dj list that the
                // selection callback indexes.
                pvOptions.setPicker(dj);
                pvOptions.show();
                break;
        }
    }

    /**
     * This builds the request from the fields and the tags set by the pickers. JOB_WORK is the
     * code part of the occupation text, and JOB_LEVEL stays null if no level was picked.
     */
    private void uploadSuccess(){
        WorkCenterRequestPara para=new WorkCenterRequestPara();
        para.PHONE_NO=et_phone.getText().toString();
        // Relies on the "code name" format built in onStoreChange, so splitting on the first space
        // keeps just the code.
        para.JOB_WORK=et_zygz.getText().toString().split(" ")[0];
        para.JOB_LEVEL=(String) et_zydj.getTag();
        para.UNIT_AREA=et_cbqy.getText().toString();
        para.UNIT_NAME=et_cbdw.getText().toString();
        para.PAY_UNIT_NAME=et_jfdw.getText().toString();
        // The category is "1" when rb_zyzgzs is checked and "2" otherwise, including when neither
        // radio button is checked.
        para.LCE_CATEGORY=rb_zyzgzs.isChecked()?"1":"2";
        para.LEC_NUM=et_zsbh.getText().toString();
        para.LEC_TIME=et_zssj.getText().toString();
        para.PAYEE_NAME=et_skname.getText().toString();
        para.BANK_NO=bean.BANK_NO;
        para.BANK_ACCOUNT=bean.BANK_ACCOUNT;
        // Only the first collected filename is sent, matching the rule that exactly one
        // certificate photo is uploaded.
        para.LEC_URL=uploadHKB.get(0);
        para.SYJFYS=bean.SYJFYS;
        para.SYJFYS_36=bean.SYJFYS_36;
        // Its outcome arrives through the store as ACTION_APPLYSKILLSSUBSIDIES or common_fail.
        mActions.applySkillsSubsidies(para);
    }

    @Override
    public void delPhoto(ImageReportLoadViewComm view, int setIndex) {
        // Removes by the index the widget reports, which must match the slot index used when the
        // photo was stored.
        dataList.remove(setIndex);
    }

    @Override
    public void addPhoto(ImageReportLoadViewComm view, int selectPhoto) {
        // The slot and the view are remembered because the photo comes back later in a separate
        // onActivityResult call.
        this.selectPhoto = selectPhoto;
        this.mClickView = view;

        mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.albums:
                        // Without the permission the request code doubles as the permission
                        // request code, so onRequestPermissionsResult can resume the same choice
                        // once it is granted.
                        if (ContextCompat.checkSelfPermission(SkillSubsidiesApplyActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SkillSubsidiesApplyActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        } else {
                            choosePhoto();
                        }
                        break;

                    case R.id.photograph:
                        if (ContextCompat.checkSelfPermission(SkillSubsidiesApplyActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SkillSubsidiesApplyActivity.this, new String[]{android.Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        } else {
                            takePhoto();
                        }
                        break;

                }
                // The popup is dismissed after either choice, whether a permission request or the
                // picker was started.
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(img_photo, Gravity.CENTER, 0, 0);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                hideLoading();
                showDialog( (String) event.getEventData());
                break;

            case "ACTION_APPLYSKILLSSUBSIDIES":
                showDialog("提交成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;

            //职业工种列表
            case "ACTION_DATADICTIONARY":
                // The dictionary payload is a map whose "success_data" entry holds the
                // LocalEntreBean list; both casts are unchecked.
                HashMap<String, Object> obj=(HashMap<String, Object>)event.getEventData();
                List<LocalEntreBean> l =(List<LocalEntreBean>) obj.get("success_data");
                // Each entry is stored as code, a space, then name; both the submit check and
                // uploadSuccess depend on that exact format.
                gz=new ArrayList<String>();
                for(LocalEntreBean b:l){
                    gz.add(b.AAA102+" "+b.AAA103);
                }
                // A fresh adapter loaded with the new list replaces any earlier one, so the
                // dropdown always filters the latest dictionary.
                adapter=new MyFliterAdapter(this);//新建一个适配器
                adapter.transforData(gz);//加载词库
                et_zygz.setAdapter(adapter);
                et_zygz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String ss=adapter.getItem(position);
                        LogUtils.d(ss);
                    }
                });
                et_zygz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean b) {
                    // When the field loses focus, text that is not an exact dictionary entry
                    // triggers the warning right away instead of only on submit.
                    if(!b){
                        if(gz.indexOf(et_zygz.getText().toString())==-1){
                            showDialog("工种输入错误！请输入工种关键字并从列表中选择对应工种");
                        }
                    }
                }
                });
                break;
        }
    }

    private void takePhoto() {
        // The timestamp name is unique per second, so two captures within the same second reuse
        // one path.
        SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
        String name = "camera_" + df.format(new Date())+".jpg";
        mTempPhotoPath = FileUtils.getCameraPhotoPath() + "/" + name;//保存路径

        // The camera writes straight to this Uri for mTempPhotoPath, so onActivityResult reads the
        // file from that path rather than from the returned intent.
        Uri photoUri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Grants the camera app read access to the Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request did not complete, and nothing is done.
        if (grantResults.length == 0) return;
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "上传照片需要拍照及相册权限，你已经拒绝该权限，无法获取照片", Toast.LENGTH_LONG).show();
            return;
        }
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                choosePhoto();
                break;

            case RC_TAKE_PHOTO:
                takePhoto();
                break;
        }
    }

    /**
     * Set by takePhoto and read in onActivityResult for the camera case.
     */
    private String mTempPhotoPath;
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_TAKE_PHOTO = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new entry is created per result; early returns for a missing pick or a cancelled
        // capture leave dataList unchanged.
        final WorkCertificatePicBean bean =new WorkCertificatePicBean();
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                if (data == null) return;
                String path = FileUtil.getFilePathByUri(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    // The preview is shown at once, before compression finishes.
                    mClickView.setPhotoSelected(selectPhoto, path);

                    // Compression writes into the app cache directory with 5120 passed as the size
                    // argument; the outcome arrives only through the listener.
                    compressImgWithLuban(path, getCacheDir().getPath(), 5120, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {

                            // The compressed file is Base64-encoded into the entry already slotted
                            // below, and the suffix is always "jpg" whatever the source format.
                            bean.content = PhotoManager.parsePhoto2Base64(file.getAbsolutePath());
                            bean.suffix="jpg";
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                } else {
                    return;
                }
                break;

            case RC_TAKE_PHOTO:
                // On a cancelled capture nothing is slotted, so the slot keeps any earlier photo.
                if (resultCode == RESULT_CANCELED) return;
                File file = new File(mTempPhotoPath);
                mClickView.setPhotoSelected(selectPhoto, mTempPhotoPath);
                compressImgWithLuban(file.getAbsolutePath(), getCacheDir().getPath(), 5120, new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        bean.content = PhotoManager.parsePhoto2Base64(file.getAbsolutePath());
                        bean.suffix="jpg";
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
        // The bean is filed in its slot as soon as a photo result arrives. Its content and suffix
        // are filled in later, only when the compression callback succeeds.
        PhotoManager.putInSlot(dataList, selectPhoto, bean);
    }
}
