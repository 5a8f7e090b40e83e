/*
 * Collects a remote-medical declaration and submits it. The user's name, masked ID number and
 * phone come from the login info. The user then picks four values: insurance type, medical type,
 * registration type and city. The option lists live in the store. onCreate requests three of them,
 * and picking a medical type requests the registration types that depend on it. Each picked label
 * is turned back into a code by finding its index in the store's label array and reading the
 * parallel code array. Up to six photos come from the camera or the gallery through a picker
 * popup, a permission request when one is needed, and onActivityResult. onActivityResult
 * compresses each image, Base64-encodes it into an OffsetMedicalPicBean and keeps it in dataList
 * by slot. Submitting requires all four codes and at least one photo, then a confirmation. An
 * "action_addplacedoctor" event shows a success dialog that closes the screen.
 */
package com.torrivio.eleccard.views.activities;

import android.Manifest;
import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.OffsetMedicalCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.OffsetMedicalPicBean;
import com.torrivio.eleccard.stores.OffsetMedicalStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 异地就医申报界面
 */
public class OffsetMedicalRequestActivity extends BaseActivity<OffsetMedicalCreator,OffsetMedicalStore> implements ImageReportLoadView.onPhotoSelelctListener {

    /**
     * Each of these two codes serves as both the permission request code and the activity request
     * code, so onRequestPermissionsResult and onActivityResult both switch on them to tell gallery
     * from camera.
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_TAKE_PHOTO = 2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.img_report)
    ImageReportLoadView img_report;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.yb_type)
    TextView yb_type;
    @BindView(R.id.jy_type)
    TextView jy_type;
    @BindView(R.id.dj_type)
    TextView dj_type;
    @BindView(R.id.tv_infoshow)
    TextView tv_infoshow;

    private String[] medicalType;
    private String[] medicalSelType={"长居异地","转院转诊","异地安置"};
    private String[] medicalRegistType1 ={"在居住地有房产","居住地有营业执照","单位长期派驻外地工作",
            "异地租房居住","已办理异地居住证","不属于以上情形的"};
    private String[] medicalRegistType2 ={"有市内二级医院出具的转诊单"};
    private String[] medicalRegistType3 ={"户口已转移至居住地"};


    /**
     * Set by takePhoto before the camera starts and read back in onActivityResult as the file the
     * camera wrote to.
     */
    String mTempPhotoPath;
    private String ybTypeCode;//医保类型代码
    private String jyTypeCode;//就医类型代码
    private String regTypeCode;//登记类型代码
    /**
     * Holds the chosen city's display text from mStore.citys, the same string shown in location,
     * and is passed to addPlaceDoctor as is.
     */
    private String jyCityCode;//就医城市


    /**
     * One field is reused for every popup; each popup's listener dismisses it through this field,
     * so it must point at the popup currently open.
     */
    PopupWindow mPop;


    /**
     * Picture beans to upload, kept in slot order by PhotoManager.putInSlot and removed by
     * position in onRepPhotoDelete.
     */
    List<OffsetMedicalPicBean> dataList = new ArrayList<>();
    /**
     * Slot index recorded when the photo popup opens and read when the result arrives, since the
     * camera and gallery results carry no slot of their own.
     */
    int selectPhoto;
    /**
     * Mirrors the image view's report through onRepPhotoNoon; submission is refused while it is
     * false.
     */
    boolean RepPhotoNoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offsetmedicalrequest);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("异地就医申报");

        // Registers this activity with the image view, which then calls selectRepPhoto,
        // onRepPhotoNoon and onRepPhotoDelete.
        img_report.setmSelect(this);

        img_report.setMaxPic(6);
        name.setText(MyApplication.getInstance().getLoginInfo().name);
        // The ID number is shown only after StringUtils.replaceIDCard has transformed it.
        id_card.setText(StringUtils.replaceIDCard(MyApplication.getInstance().getLoginInfo().idCardNo));
        phone.setText(MyApplication.getInstance().getLoginInfo().mobile);


        // Registration types are not requested here because they depend on the medical type; they
        // are requested when one is picked.
        mActions.getYBTYPE();
        mActions.getCity();
        mActions.getDocType();
    }

    @Override
    protected OffsetMedicalStore createStore(Dispatcher dispatcher) {
        return new OffsetMedicalStore(dispatcher);
    }

    @Override
    protected OffsetMedicalCreator createAction(Dispatcher dispatcher) {
        return new OffsetMedicalCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // The lookup events only hide the spinner; the popups read the label and code arrays from
        // mStore when they open, so nothing is copied here.
        switch (event.getEventType()){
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
            case "action_getybtype":
                hideLoading();
            break;

            case "action_getcity":
                hideLoading();
                break;
            case "action_getdoctortype":
                hideLoading();
                break;

            case "action_getregistertype":
                hideLoading();
                break;

            case "action_addplacedoctor":
                // The screen finishes only when the success dialog's button is pressed, not when
                // the event arrives.
                showDialog("申报成功！", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;


        }
    }

    @OnClick({R.id.btn_submit, R.id.rl_dj_type, R.id.rl_jy_type, R.id.rl_location, R.id.rl_yb_type})
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_submit:
                // The checks run in a fixed order and stop at the first failure, so only the first
                // missing choice is reported.
                if (TextUtils.isEmpty(ybTypeCode)){
                    showDialog("请选择医保类型！");
                    return;
                }
                if (TextUtils.isEmpty(jyTypeCode)){
                    showDialog("请选择就医类型！");
                    return;
                }

                if (TextUtils.isEmpty(regTypeCode)){
                    showDialog("请选择登记类型！");
                    return;
                }
                if (TextUtils.isEmpty(jyCityCode)){
                    showDialog("请选择就医城市！");
                    return;
                }
                //必须至少提交一张图片
                if (!RepPhotoNoon){
                    showDialog("必须至少上传一张照片！");
                    return;
                }

                // Only the positive button submits; the negative button has a null listener and
                // just closes the dialog.
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle("提示")
                        .setTitleTextAlignment(Gravity.CENTER)
                        .setMessage("提交后不允许修改，请到查询界面中查看审核进度！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The registration type is not a separate argument here; it
                                // reaches the request inside each bean's REG_TYPE.
                                mActions.addPlaceDoctor(jyCityCode,ybTypeCode,jyTypeCode,dataList);

                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();

                break;
            case R.id.rl_dj_type:
                // Registration types depend on the medical type; empty jy_type text means no
                // medical type has been picked yet.
                if (jy_type.getText().length() == 0){
                    showDialog("请先选择就医类型");
                    return;
                }
                mPop = PopWindowGenerator.createCommPop(OffsetMedicalRequestActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView){
                          // The clicked label is mapped to an index in mStore.regType, and that
                          // index also reads regTypeCode and info, so the three arrays must have
                          // the same order and length; only a non-negative index changes state.
                          int pos = StringUtils.binarySearch(mStore.regType,((TextView) v).getText().toString());
                            if (pos >=0 ){
                                dj_type.setText(mStore.regType[pos]);
                                regTypeCode = mStore.regTypeCode[pos];
                                tv_infoshow.setText(mStore.info[pos]);
                            }
                        }
                        // Dismissed for any click, including one whose label was not matched.
                        mPop.dismiss();
                    }
                },mStore.regType);
                mPop.showAtLocation(dj_type, Gravity.CENTER,0,0);
                break;
            case R.id.rl_jy_type:
                mPop = PopWindowGenerator.createCommPop(OffsetMedicalRequestActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView){
                            int  pos = StringUtils.binarySearch(mStore.docType,((TextView) v).getText().toString());
                            if (pos >= 0){
                                jy_type.setText(mStore.docType[pos]);

                                jyTypeCode = mStore.docTypeCode[pos];
                                // A new medical type requests its own registration types, and the
                                // old registration choice is cleared below so a code from the
                                // previous medical type cannot be submitted.
                                mActions.getRegisterType(mStore.docTypeCode[pos]);

                                //清空登记类型的内容
                                dj_type.setText("");
                                dj_type.setTag("");
                                tv_infoshow.setText("");
                                // With the code cleared, both submission and photo selection are
                                // refused until a registration type is picked again.
                                regTypeCode = null;

                            }
                        }
                        mPop.dismiss();
                    }
                },mStore.docType);
                mPop.showAtLocation(jy_type,Gravity.CENTER,0,0);
                break;
            case R.id.rl_location:

                // If either list is empty the picker would have nothing to show, so the error
                // dialog is shown instead.
                if (mStore.provinces.size() == 0
                        || mStore.citys.size() == 0){
                    showDialog("获取城市失败！");
                    return;
                }


                OptionsPickerView city = new OptionsPickerBuilder(OffsetMedicalRequestActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes provinces and options2 indexes the city list of that
                        // province in citys; for example options1 = 2, options2 = 0 selects the
                        // first city of the third province.
                        LogUtils.d(mStore.provinces.get(options1) + mStore.citys.get(options1).get(options2));

                        location.setText(mStore.citys.get(options1).get(options2));
                        jyCityCode = mStore.citys.get(options1).get(options2);
                    }
                }).setTitleText("选择就医城市")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // Given as two levels, the second list is read by the first list's position, so
                // citys must run parallel to provinces.
                city.setPicker(mStore.provinces,mStore.citys);
                city.show();

                break;
            case R.id.rl_yb_type:

                mPop = PopWindowGenerator.createCommPop(OffsetMedicalRequestActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView){
                            int pos = StringUtils.binarySearch(mStore.ybType,((TextView) v).getText().toString());
                            if (pos >= 0){
                                yb_type.setText(mStore.ybType[pos]);
                                ybTypeCode = mStore.ybTypeCode[pos];
                            }
                        }

                        mPop.dismiss();
                    }
                },mStore.ybType);
                mPop.showAtLocation(yb_type,Gravity.CENTER,0,0);
                break;
        }
    }

    @Override
    public void selectRepPhoto(int position, String url) {

        // A registration type is needed first because each picture bean stores it in REG_TYPE.
        if (TextUtils.isEmpty(regTypeCode)){
            showDialog("请选择登记类型！");
            return;
        }

        // Saved before the popup opens, because onActivityResult runs later and uses it to pick
        // the slot and PIC_NO.
        this.selectPhoto = position;

        mPop = PopWindowGenerator.createSelectPhotoPop(OffsetMedicalRequestActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.photograph:
                        // Without the permission, the camera is started later from
                        // onRequestPermissionsResult after a grant; the popup is dismissed in
                        // either case.
                        if (ContextCompat.checkSelfPermission(OffsetMedicalRequestActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OffsetMedicalRequestActivity.this, new String[]{Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        } else {
                            takePhoto();
                        }
                        break;

                    case R.id.albums:
                        if (ContextCompat.checkSelfPermission(OffsetMedicalRequestActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OffsetMedicalRequestActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        } else {
                            choosePhoto();
                        }
                        break;
                }
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(img_report, Gravity.CENTER,0,0);
    }

    @Override
    public void onRepPhotoNoon(boolean noon) {
        // The image view calls this to report whether any photo is present; the value is stored as
        // given.
        this.RepPhotoNoon = noon;

    }


    @Override
    public void onRepPhotoDelete(int pos) {
        // pos is used directly as an index into dataList: slots fill in order, and a picture chosen
        // again for a filled slot takes that slot's place in the list.
        dataList.remove(pos);
    }

    /**
     * 拍照
     */
    private void takePhoto() {

        // The name is "camera_" plus a two-digit-year timestamp to the second and ".jpg".
        String mFileTemp = "camera_" + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".jpg";
        mTempPhotoPath = FileUtils.getCameraPhotoPath() + "/" + mFileTemp;
        // The camera writes the full image to this Uri via EXTRA_OUTPUT, so onActivityResult reads
        // the file at mTempPhotoPath rather than the returned Intent.
        Uri imageUri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);

        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Lets the camera app read the Uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * 相册选择图片
     */
    private void choosePhoto() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * Both calls restart the pick for the matching code once the permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // grantResults is empty when the permission request is interrupted, so the length
                // check comes before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                }
                break;
            case RC_TAKE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path = null;
        // Created before the switch and filled by whichever case runs; an early return drops it
        // without touching dataList.
        OffsetMedicalPicBean bean = new OffsetMedicalPicBean();
        String compressPath = null;

        switch (requestCode) {

            case RC_CHOOSE_PHOTO:
                // Null data means the gallery returned no pick, and nothing is recorded.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // Converts the returned content Uri to a file path; an empty path ends the handler
                // without recording anything.
                path = FileUtil.getFilePathByUri(this, uri);

                if (!TextUtils.isEmpty(path)){

                    File file = new File(path);

                    bean.REG_TYPE = regTypeCode;
                    // PIC_NO is one-based; slot 0 gives "1" and slot 5 gives "6".
                    bean.PIC_NO = "" + (selectPhoto + 1);
                    try {
                        // Compression is handed the original path and size; only the compressed
                        // file is encoded into PIC_DETAIL, while the view shows the original.
                        compressPath = DeclarationActivity.compressImage(path, file.length());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The slot is updated only after compression has succeeded, so a failed
                    // compression leaves the view and dataList unchanged.
                    img_report.setPhotoSelected(selectPhoto,path);
                    // compressPath is set here, since a failed compressImage returns above.
                    bean.PIC_DETAIL = PhotoManager.parsePhoto2Base64(compressPath);
                } else {
                    return;
                }

                break;

            case RC_TAKE_PHOTO:

                // Only cancellation is rejected; the result Intent is not read, because the image
                // is already at mTempPhotoPath.
                if (resultCode == Activity.RESULT_CANCELED) return;

                File file = new File(mTempPhotoPath);

                // The division is integer, so the test is whole mebibytes: 10,485,759 bytes gives
                // 9 and passes, while 10,485,760 gives 10 and is refused.
                if (file.length()/1024/1024 >= 10){
                    showDialog("图片过大，请选择不超过10M的图片");
                    return;
                }

                //封装数据
                bean.REG_TYPE = regTypeCode;
                bean.PIC_NO = "" + (selectPhoto + 1);
                try {
                    compressPath = DeclarationActivity.compressImage(mTempPhotoPath, file.length());
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // Done after compression succeeds, with the original camera file as the shown
                // image.
                img_report.setPhotoSelected(selectPhoto,mTempPhotoPath);
                bean.PIC_DETAIL = PhotoManager.parsePhoto2Base64(compressPath);
                break;

            default:
                break;


        }

        // Every path that does not return early adds one bean, or replaces the filled slot's.
        PhotoManager.putInSlot(dataList, selectPhoto, bean);
    }

}
