/*
 * Collects the fields of an application form, uploads the chosen pictures and then sends one apply
 * request through the activity's action creator. Each picker field shows a label from a resource
 * array and keeps the matching code in its view tag. The street list is requested through
 * mActions.dataDictionary, and the answer is handled in onStoreChange under ACTION_DATADICTIONARY.
 * addPhoto records which picture view and slot were tapped; onActivityResult compresses the camera
 * or gallery picture and stores it as a WorkCertificatePicBean in dataList or dataListBYZ. On
 * submit the two picture lists are uploaded as two separate streams, and both of their onFinish
 * callbacks call uploadSuccess, which builds the request only once both flags are set.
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * The activity is the ImageLoadViewListener for both picture views, so addPhoto and delPhoto tell
 * the views apart by comparing the passed view with img_photo.
 */
public class WorkCertificateApplyActivity extends BaseActivity<WorkCertificateCreator,WorkCertificateStore> implements ImageReportLoadViewComm.ImageLoadViewListener {
    /**
     * Created and initialised once in initViews and reused each time the address field is tapped;
     * the config is replaced on every tap.
     */
    CityPickerView mPicker;
    /**
     * Slot index from the last addPhoto call, kept because onActivityResult runs after the picker
     * or camera activity returns and has no other way to know which slot to fill.
     */
    int selectPhoto;
    /**
     * Picture view from the last addPhoto call; onActivityResult uses it to show the picture and
     * to choose between dataList and dataListBYZ.
     */
    ImageReportLoadViewComm mClickView;
    /**
     * Picture beans behind img_photo; submit requires exactly two, and the first two upload names
     * become HKB_1 and HKB_2.
     */
    List<WorkCertificatePicBean> dataList = new ArrayList<>();
    /**
     * Picture beans behind img_photo_byz; submit requires at least one, but only the first
     * returned upload name is sent as DIPLOMA.
     */
    List<WorkCertificatePicBean> dataListBYZ = new ArrayList<>();

    /**
     * The picker-backed fields below keep the shown label as text and the matching code as the
     * view tag, and uploadSuccess sends the tags, not the text.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.et_mz)
    EditText et_mz;
    @BindView(R.id.et_xl)
    EditText et_xl;
    @BindView(R.id.et_hkxz)
    EditText et_hkxz;
    @BindView(R.id.et_jkinfo)
    EditText et_jkinfo;
    @BindView(R.id.img_photo)
    ImageReportLoadViewComm img_photo;
    @BindView(R.id.img_photo_byz)
    ImageReportLoadViewComm img_photo_byz;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_adde)
    EditText et_adde;
    @BindView(R.id.check_btn)
    CheckBox check_btn;
    @BindView(R.id.et_street)
    EditText et_street;
    @BindView(R.id.et_addrs)
    EditText et_addrs;

    /**
     * Both request codes serve twice, once for the permission request and once for
     * startActivityForResult, so onRequestPermissionsResult and onActivityResult can use the same
     * values to pick the action.
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_TAKE_PHOTO = 2;
    /**
     * Full path handed to the camera as its output file; onActivityResult reads the picture from
     * here because the camera intent is given EXTRA_OUTPUT and the result intent is not used.
     */
    private String mTempPhotoPath;
    PopupWindow mPop;
    /**
     * Set by each upload stream's onFinish and reset before every submit; uploadSuccess acts only
     * when both are true.
     */
    private boolean finishBYZ;
    private boolean finishHKB;
    /**
     * Upload prefix for dataList pictures; the slot number is appended, so the first picture is
     * sent as "310_HKB_1" and the second as "310_HKB_2".
     */
    final String PREFIX = "310_HKB_";
    final String PREFIX_BYZ = "310_DIPLOMA";
    /**
     * Label lists for the four option pickers, filled in initViews; the picker's selected index is
     * used both here and in the matching code array.
     */
    private List<String> mz = null;
    private List<String> xl = null;
    private List<String> hkxz = null;
    private List<String> jkinfo = null;
    /**
     * Upload names returned by the server, cleared at the start of each submit so a retry does not
     * mix in names from an earlier attempt.
     */
    private List<String> uploadHKB = null;
    private List<String> uploadBYZ = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, since initViews reads the bound picture
        // views and text fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcertificate_apply);
        ButterKnife.bind(this);
        HeaderBar mHeaderBar=new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();
        mHeaderBar.setTitle("就业创业证申领");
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
    /**
     * Registers the activity as listener of both picture views, loads the label arrays, prepares
     * the city picker and shows the logged-in user's name and the masked ID number from
     * MyApplication.
     */
    private void initViews(){
        img_photo.setmSelect(this);
        img_photo_byz.setmSelect(this);
        uploadHKB = new ArrayList<>();
        uploadBYZ = new ArrayList<>();
        mz= Arrays.asList(getResources().getStringArray(R.array.nation));
        xl= Arrays.asList(getResources().getStringArray(R.array.education));
        hkxz= Arrays.asList(getResources().getStringArray(R.array.hkxz));
        jkinfo=Arrays.asList(getResources().getStringArray(R.array.jkinfo));
        mPicker = new CityPickerView();
        mPicker.init(this);
        name.setText(MyApplication.getInstance().getLoginInfo().name);
        id_card.setText(CommonUtils.getHiddenIdCardString(MyApplication.getInstance().getLoginInfo().idCardNo));

    }
    /**
     * One handler for every tappable field and the submit button; the picker cases hide the
     * keyboard first, because the fields are EditTexts and would otherwise open it.
     */
    @OnClick({R.id.et_mz,R.id.et_xl,R.id.et_hkxz,R.id.et_jkinfo,R.id.btn_confirm,R.id.et_adde,R.id.et_street})
    public void onClick(final View v){
        switch (v.getId()){
            case R.id.et_mz:
                hideInputKeyboard(v);
                // On select, the label at options1 becomes the field text and the entry at the
                // same index of R.array.nation_code becomes the tag, so the code array must list
                // its entries in the same order as R.array.nation.
                OptionsPickerView mz_picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        ((EditText)v).setText(mz.get(options1));
                        v.setTag(getResources().getStringArray(R.array.nation_code)[options1]);
                    }
                }).setContentTextSize(20)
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
                mz_picker.setPicker(mz);
                mz_picker.show();
                break;
            case R.id.et_xl:
                hideInputKeyboard(v);
                // Same pattern as the first picker: label from xl, code from
                // R.array.education_code at the same index.
                OptionsPickerView xl_picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        ((EditText)v).setText(xl.get(options1));
                        v.setTag(getResources().getStringArray(R.array.education_code)[options1]);
                    }
                }).setContentTextSize(20)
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
                xl_picker.setPicker(xl);
                xl_picker.show();
                break;
            case R.id.et_hkxz:
                hideInputKeyboard(v);
                // Label from hkxz, code from R.array.hkxz_code at the same index.
                OptionsPickerView hkxz_picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        ((EditText)v).setText(hkxz.get(options1));
                        v.setTag(getResources().getStringArray(R.array.hkxz_code)[options1]);
                    }
                }).setContentTextSize(20)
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
                hkxz_picker.setPicker(hkxz);
                hkxz_picker.show();
                break;
            case R.id.et_jkinfo:
                hideInputKeyboard(v);
                // Label from jkinfo, code from R.array.jkinfo_code at the same index.
                OptionsPickerView jkinfo_picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v1) {
                        ((EditText)v).setText(jkinfo.get(options1));
                        v.setTag(getResources().getStringArray(R.array.jkinfo_code)[options1]);
                    }
                }).setContentTextSize(20)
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
                jkinfo_picker.setPicker(jkinfo);
                jkinfo_picker.show();
                break;
            case R.id.et_street:
                // The street lookup needs the district code stored in et_adde's tag, so it is
                // refused while no address has been picked.
                if(et_adde.getText().length()==0){
                    showDialog("请先选择地址信息!");
                    return;
                }
                // Nothing is shown here; the street picker opens later in onStoreChange when the
                // dictionary answer arrives.
                mActions.dataDictionary("TOWN",(String) et_adde.getTag());
                break;
            case R.id.et_adde:
                // Three wheels (province, city, district), each cyclic, starting at the configured
                // province and city.
                CityConfig config = new CityConfig.Builder()
                        .title("选择地址")
                        .titleTextSize(18)
                        .titleTextColor("#585858")
                        .titleBackgroundColor("#E9E9E9")
                        .confirTextColor("#585858")
                        .confirmText("确认")
                        .confirmTextSize(18)
                        .cancelTextColor("#585858")
                        .cancelText("取消")
                        .cancelTextSize(18)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .showBackground(true)
                        .visibleItemsCount(7)
                        .province("江苏省")
                        .city("扬州市")
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .districtCyclic(true)
                        .setCustomItemLayout(R.layout.item_city)// 自定义item布局
                        .setCustomItemTextViewId(R.id.item_city_name_tv)
                        .drawShadows(false)
                        .setLineColor("#00A1FE")
                        .setLineHeigh(5)
                        .setShowGAT(true)//是否需要 显示港澳台地区
                        .build();

                mPicker.setConfig(config);
                mPicker.showCityPicker();
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        super.onSelected(province, city, district);
                        ((TextView)v).setText(province+"-"+city+"-"+district);
                        v.setTag(district.getId());
                        // A new district makes the old street stale, so its text and code are
                        // cleared and the user has to pick again.
                        et_street.setText("");
                        et_street.setTag(null);
                    }
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
                break;
            // Checks run in a fixed order and the first failing one shows its dialog and stops the
            // submit; et_hkxz and et_street are not checked here.
            case R.id.btn_confirm:
                if(StringUtils.isBlank(et_mz.getText())){
                    showDialog("请选择民族！");
                    return;
                }
                if(StringUtils.isBlank(et_xl.getText())){
                    showDialog("请选择学历！");
                    return;
                }
                if(StringUtils.isBlank(et_jkinfo.getText())){
                    showDialog("请填写健康状况！");
                    return;
                }
                // Exactly two pictures are required in dataList because uploadSuccess reads names
                // from index 0 and index 1.
                if (dataList.size()!=2){
                    showDialog("户口簿必须上传两张照片！");
                    return;
                }
                if (dataListBYZ.size()==0){
                    showDialog("请上传毕业证！");
                    return;
                }
                // Picture content comes from an asynchronous compression, so a picture can already
                // be listed but still lack content; this check stops the upload in that case and
                // also when compression failed.
                if (!WorkCertificatePicBean.allHaveContent(dataList) || !WorkCertificatePicBean.allHaveContent(dataListBYZ)){
                    showDialog("照片尚未处理完成或处理失败，请稍候或重新选择照片！");
                    return;
                }
                if(StringUtils.isBlank(et_phone_number.getText())){
                    showDialog("请输入联系电话！");
                    return;
                }
                if(StringUtils.isBlank(et_adde.getText())){
                    showDialog("请选择地址！");
                    return;
                }
                if(!check_btn.isChecked()){
                    showDialog("请确认信息并勾选\"我确认上述信息无误\"");
                    return;
                }
                showLoading("");
                // Names and flags are reset before either stream starts, so the uploadSuccess
                // calls from this round see only this round's results.
                uploadHKB.clear();uploadBYZ.clear();
                finishHKB = false;finishBYZ = false;
                // Each dataList picture becomes one upload call; concatMapEager runs them together
                // but passes the answers on in list order.
                Observable.fromIterable(dataList).concatMapEager(new Function<WorkCertificatePicBean, Observable<MResponse<WorkCertificateBean>>>() {
                    @Override
                    public Observable<MResponse<WorkCertificateBean>> apply(WorkCertificatePicBean requestBody) throws Exception {
                        // The suffix is the bean's position plus one, so two pictures give
                        // PREFIX+"1" and PREFIX+"2".
                        requestBody.prefix=PREFIX+(dataList.indexOf(requestBody)+1);
                        return ApiWrapper.getInstance().uploadPic(requestBody);
                    }
                }).subscribe(new MyCallBack<WorkCertificateBean>() {
                    @Override
                    public void onFailure(int statusCode, String info) {
                        // Hides the loading view and shows a retry message; no apply request is
                        // sent from this branch.
                        hideLoading();
                        showDialog("户口簿照片上传失败，请重试！");
                    }

                    @Override
                    public void onSuccess(String code, String msg, WorkCertificateBean jbgd) {
                        LogUtils.d("filename:"+jbgd.filename);
                        // concatMapEager hands the answers on in the order the pictures were
                        // picked, so uploadSuccess reads HKB_1 and HKB_2 from their own slots.
                        uploadHKB.add(jbgd.filename);
                    }
                    @Override
                    public void onFinish() {
                        // Whichever of the two streams finishes second is the one whose
                        // uploadSuccess call finds both flags set.
                        finishHKB = true;
                        uploadSuccess();
                    }
                });
                // flatMap keeps no order, so with several diploma pictures the first answer to
                // arrive lands at index 0 and is the one sent as DIPLOMA.
                Observable.fromIterable(dataListBYZ).flatMap(new Function<WorkCertificatePicBean, Observable<MResponse<WorkCertificateBean>>>() {
                    @Override
                    public Observable<MResponse<WorkCertificateBean>> apply(WorkCertificatePicBean requestBody) throws Exception {
                        // Every diploma picture gets the same prefix, without a slot number.
                        requestBody.prefix=PREFIX_BYZ;
                        return ApiWrapper.getInstance().uploadPic(requestBody);
                    }
                }).subscribe(new MyCallBack<WorkCertificateBean>() {
                    @Override
                    public void onFailure(int statusCode, String info) {
                        hideLoading();
                        showDialog("毕业证照片上传失败，请重试！");
                    }

                    @Override
                    public void onSuccess(String code, String msg, WorkCertificateBean jbgd) {
                        LogUtils.d("filename:"+jbgd.filename);
                        uploadBYZ.add(jbgd.filename);
                    }
                    @Override
                    public void onFinish() {
                        finishBYZ = true;
                        uploadSuccess();
                    }
                });
                break;

        }
    }
    /**
     * Called once from each stream's onFinish; the first call does nothing because only one flag
     * is set yet.
     */
    private void uploadSuccess(){
        if (finishBYZ && finishHKB){
            // Fewer than two household-book names or no diploma name means some upload gave no
            // name, so only the loading view is hidden and no request is built.
            if (uploadHKB.size() < 2 || uploadBYZ.isEmpty()){
                hideLoading();
                return;
            }
            WorkCenterRequestPara requestPara = new WorkCenterRequestPara();
            requestPara.functionCode = "applyEmploymentCard";
            // The four coded fields are read from the view tags set by their pickers, so a field
            // never picked sends null.
            requestPara.NATION = (String) et_mz.getTag();
            requestPara.EDUCATION = (String) et_xl.getTag();
            requestPara.HKXZ = (String) et_hkxz.getTag();
            requestPara.HELTH_STATE = (String) et_jkinfo.getTag();
            requestPara.HKB_1 = uploadHKB.get(0);
            requestPara.HKB_2 =uploadHKB.get(1);
            requestPara.DIPLOMA = uploadBYZ.get(0);
            requestPara.PHONE_NO = et_phone_number.getText().toString();
            requestPara.AREA = (String)et_adde.getTag();
            // The tag is cleared whenever a new district is chosen and is set only from the street
            // picker, so STREET is null when no street was picked.
            requestPara.STREET = (String)et_street.getTag();
            requestPara.ADDRESS = et_addrs.getText().toString();
            // The outcome comes back as store events: request_end or common_fail hides loading,
            // and APPLYEMPLOYMENTCARD shows the success dialog.
            mActions.applyEmploymentCard(requestPara);
        }
    }

    /**
     * Removes the bean at the view's slot, keeping the list positions aligned with the slots the
     * view shows.
     */
    @Override
    public void delPhoto(ImageReportLoadViewComm imageReportLoadViewComm, int pos) {
        if (imageReportLoadViewComm==img_photo){
            dataList.remove(pos);
        }else{
            dataListBYZ.remove(pos);
        }
    }

    /**
     * Remembers the view and slot before leaving for the gallery or camera, then offers both
     * sources in a popup.
     */
    @Override
    public void addPhoto(ImageReportLoadViewComm imageReportLoadViewComm, int pos) {
        selectPhoto = pos;
        mClickView = imageReportLoadViewComm;
        mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.albums:
                        // Without the permission it is requested with RC_CHOOSE_PHOTO, and
                        // onRequestPermissionsResult opens the gallery once it is granted.
                        if (ContextCompat.checkSelfPermission(WorkCertificateApplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WorkCertificateApplyActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        } else {
                            choosePhoto();
                        }
                        break;

                    case R.id.photograph:
                        // Same flow for the camera: RC_TAKE_PHOTO is the request code, and
                        // takePhoto runs only after the permission is granted.
                        if (ContextCompat.checkSelfPermission(WorkCertificateApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WorkCertificateApplyActivity.this, new String[]{Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        } else {
                            takePhoto();
                        }

                        break;
                }
                // The popup closes after either choice, including while the permission dialog is
                // still open.
                mPop.dismiss();
            }
        });
        int xOffsetInPixels = 0,yOffsetInPixels = 0;
        // img_photo only provides the window for the popup; with Gravity.CENTER and zero offsets
        // it is centred on the screen for both picture views.
        mPop.showAtLocation(img_photo, Gravity.CENTER, xOffsetInPixels, yOffsetInPixels);
    }

    /**
     * Handles events from WorkCertificateStore by their type string; types not listed are ignored.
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
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "ACTION_DATADICTIONARY":{
                // The answer is accepted as a street list only when the map's AAA100 entry equals
                // TOWN, ignoring case; a null map or another type shows a generic error.
                HashMap tempHM = (HashMap) event.getEventData();
                if(tempHM!=null&&"TOWN".equalsIgnoreCase((String) tempHM.get("AAA100")))
                {	//获取到街道列表，进行展示
                    final List<LocalEntreBean> town = (List<LocalEntreBean>) tempHM.get("success_data");
                    // An empty or missing list leaves the street unset and tells the user to put
                    // the street into the detailed address field instead.
                    if(town==null||town.size()==0){
                        showDialog("没有查询到此区域的街道，请在下面的详细地址中补充！");
                        return;
                    }
                    // Picker labels come from AAA103 of each entry; the list is built in the same
                    // order as town, so options1 indexes both lists.
                    final List tlist = new ArrayList<>();
                    for (LocalEntreBean item:town){
                        tlist.add(item.AAA103);
                    }
                    OptionsPickerView townPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The label becomes the text and the entry's AAA102 becomes the tag
                            // that uploadSuccess sends as STREET.
                            et_street.setText((CharSequence) tlist.get(options1));
                            et_street.setTag(town.get(options1).AAA102);
                            LogUtils.d("et_street.ta:::"+(String) et_street.getTag());
                        }
                    }).setContentTextSize(20)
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
                    townPicker.setPicker(tlist);
                    townPicker.show();
                }else{
                    showDialog("发生未知错误，请稍候重试");
                }
            }
            break;
            case "APPLYEMPLOYMENTCARD":{
                // The activity closes only when the positive button of the success dialog is
                // pressed.
                new CommonDialog.Builder(WorkCertificateApplyActivity.this)
                        .setTitle("提交成功")
                        .setMessage("注：如您需要领取纸质证，本市户籍人员请往户籍所在地就业经办机构，市外户籍人员请往居住地就业经办机构。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
            }
            break;
        }
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        // The timestamp has twelve digits, two each for year, month, day, hour, minute and second,
        // so photos taken in different seconds get different names.
        String timeStamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        String photoFileName = "camera_" + timeStamp + ".jpg";
        mTempPhotoPath = FileUtils.getCameraPhotoPath() + "/" + photoFileName;//照片全路径
        //跳转到调用系统相机
        Uri photoUri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result arrives in onActivityResult under RC_TAKE_PHOTO.
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * 相册选择
     */
    private void choosePhoto() {
        // Opens the system image picker on external media; the chosen item's URI comes back in the
        // result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for a single permission, so only the first result is checked; an empty
        // array, which a cancelled request can give, counts as refused.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(WorkCertificateApplyActivity.this, "上传照片需要拍照及相册权限，你已经拒绝该权限，无法获取照片", Toast.LENGTH_LONG).show();
            return;
        }
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                choosePhoto();
                break;
            case RC_TAKE_PHOTO:
                takePhoto();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Created before the branch so both compression callbacks fill the same bean that is put
        // into the list at the end of this method.
        final WorkCertificatePicBean bean= new WorkCertificatePicBean();
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                // A cancelled camera returns here, before the bean is put into any list.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                File cameraFile = new File(mTempPhotoPath);
                // The view shows the uncompressed file right away, while compression runs in the
                // background.
                mClickView.setPhotoSelected(selectPhoto, mTempPhotoPath);
                compressImgWithLuban(cameraFile.getAbsolutePath(), getCacheDir().getPath(), 5 * 1024, new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is Base64-encoded into content and the suffix is set
                        // to jpg, whatever the source format was.
                        bean.content = PhotoManager.parsePhoto2Base64(file.getAbsolutePath());
                        bean.suffix = "jpg";
                    }

                    // On failure content stays unset, so the submit check later refuses the upload
                    // and asks for a new picture.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case RC_CHOOSE_PHOTO:
                // A gallery result without an intent, as when the picker is closed, leaves the
                // lists unchanged.
                if (data == null) {
                    return;
                }
                // The content URI is turned into a file path because compression and the picture
                // view take paths; an empty path stops here.
                String photoFilePath = FileUtil.getFilePathByUri(WorkCertificateApplyActivity.this, data.getData());
                if (TextUtils.isEmpty(photoFilePath)) {
                    return;
                }
                if (!TextUtils.isEmpty(photoFilePath)) {
                    mClickView.setPhotoSelected(selectPhoto, photoFilePath);
                    compressImgWithLuban(photoFilePath, getCacheDir().getPath(), 5 * 1024, new OnCompressListener() {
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
                }
                break;
        }
        // The list is chosen by which view was tapped last, and putInSlot is given the remembered
        // slot index.
        if(mClickView==img_photo){
            PhotoManager.putInSlot(dataList, selectPhoto, bean);
        }else {
            PhotoManager.putInSlot(dataListBYZ, selectPhoto, bean);
        }

    }
}
