/*
 * Lets the signed-in user pick a pretrial category, attach photos from the gallery or camera to
 * slot views, and submit them as Base64 beans through the action creator. Picking a category sets
 * visitType and shows either the single type 1 group or the three type 2 groups. A slot tap
 * records selectPhoto and flag before the photo popup opens. onActivityResult then uses those
 * fields with visitType to pick the view that shows the image and the list that gets its bean.
 * Files under 1 MB are encoded at once; larger ones go through Luban, and mHandler finishes the
 * same list update. Store events drive the loading, error and success dialogs.
 */
package com.torrivio.eleccard.views.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.utils.FileUtil;
import appframe.utils.FileUtils;
import appframe.utils.PhotoManager;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChronicPreCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.OffsetMedicalPicPreBean;
import com.torrivio.eleccard.stores.ChronicPreStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ImagePatLoadViewFive;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;
import com.torrivio.eleccard.views.widget.ImageUpLoadViewFive;
import com.torrivio.eleccard.views.widget.ImageUpLoadViewTenFive;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PretrialTypeActivity extends BaseActivity<ChronicPreCreator,ChronicPreStore>
                                    implements ImageUpLoadViewFive.onPhotoSelelctListener,ImagePatLoadViewFive.onPhotoSelelctListener,ImageReportLoadView.onPhotoSelelctListener{
    /**
     * Each code is used twice: as the permission request code and as the activity request code.
     * onRequestPermissionsResult and onActivityResult both switch on it to resume the gallery or
     * camera path.
     */
    public static final int RC_CHOOSE_PHOTO = 0x01;
    public static final int RC_TAKE_PHOTO = 0x02;

    @BindView(R.id.btn_submit1)
    Button btn_submit1;
    @BindView(R.id.btn_submit2)
    Button btn_submit2;
    @BindView(R.id.btn_submit3)
    Button btn_submit3;
    //  预审类型
    @BindView(R.id.dis_type)
    TextView dis_type;
    /**
     * Passed unchanged to the category popup and to every addPreDisease call; nothing shown here
     * reassigns it.
     */
    String YB_TYPE = "10";
    /**
     * Filled from Constants.PRE_TYPE_VOLLEY_ID at the chosen popup position; it stays null until a
     * category is picked, and submit sends it as it stands.
     */
    String DIS_TYPE;
    /**
     * Slot index from the last tapped view. flag is the group string that view passed: "1" for the
     * out group, "2" for pat, anything else for report. Both are set before the photo popup opens,
     * because onActivityResult and the handler read them once the picture returns.
     */
    int selectPhoto;
    String flag;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    // 当前所选类型：1 使用 type1 与 dataList1，2 使用 type2 与 dataList2
    long visitType;
    @BindView(R.id.img_out1)
    ImageUpLoadViewTenFive img_out1;
    /**
     * Beans for type 1, sent by btn_submit1; its order follows the slot order kept by addToType1
     * and onOutPhotoDelete.
     */
    List<OffsetMedicalPicPreBean> dataList1 = new ArrayList<>();
    @BindView(R.id.img_out2)
    ImageUpLoadViewFive img_out2;
    @BindView(R.id.img_pat)
    ImagePatLoadViewFive img_pat;
    @BindView(R.id.img_report)
    ImageReportLoadView img_report;
    /**
     * Beans for all three type 2 groups, sent together by btn_submit2 in the order pictures were
     * added.
     */
    List<OffsetMedicalPicPreBean> dataList2 = new ArrayList<>();
    // The type 2 groups share dataList2 but each numbers its own slots: each picture under its
    // group's flag and slot, for the group's delete and for a picture chosen again for the slot.
    Map<String, OffsetMedicalPicPreBean> slots2 = new HashMap<>();

    String PICTURE = "";
    /**
     * Set to the target list's size plus one just before a bean is built. For example, with two
     * beans in dataList2 the next one gets "3". The handler reads it after compression, so it must
     * not change in between.
     */
    String NUMBER="";
    /**
     * Set by the views' Noon callbacks and sent with each submit. OutPhotoNoon is written both by
     * img_out1's listener and by onOutPhotoNoon, so the latest callback from either group wins.
     */
    boolean OutPhotoNoon;
    boolean OutPhotoNoon1;
    boolean PatPhotoNoon;
    boolean RepPhotoNoon;

    private String newPath;
    /**
     * Holds whichever popup was shown last, the category one or the photo one; the click listeners
     * dismiss through this field, so they close the popup that is currently showing.
     */
    PopupWindow mPop;
    /**
     * Set by takePhoto just before the camera starts; the RC_TAKE_PHOTO branch of onActivityResult
     * reads the file back from this path.
     */
    String mTempPhotoPath;

    /**
     * Runs on the thread that built the activity, the main thread, once compressImage reports
     * success or failure. It reads newPath, which onSuccess has just turned into the compressed
     * file's full path, or onError into the original image's. It also reads NUMBER as it stands at
     * that moment. The bean goes to dataList2 only when visitType is 2; otherwise, including the
     * unset value 0, it goes to dataList1.
     */
    Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OffsetMedicalPicPreBean preBean = new OffsetMedicalPicPreBean();
            preBean.PICTURE = PhotoManager.parsePhoto2Base64(newPath);
            preBean.NUMBER = NUMBER;
            if (visitType ==2){
                dataList2.add(preBean);
                // put returns the bean that was stored before under this group-and-slot key, or
                // null. Removing it from dataList2 drops the picture being replaced, and nothing
                // is removed when the slot was empty. For example, flag "2" and slot 0 give key
                // "20".
                dataList2.remove(slots2.put(flag + selectPhoto, preBean));
            }else {
                addToType1(preBean);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretrialtype);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预审类型");
        // ImageUpLoadViewTenFive has its own listener interface, which the activity does not
        // implement, so img_out1 gets this anonymous listener that feeds dataList1.
        img_out1.setmSelect(new ImageUpLoadViewTenFive.onPhotoSelelctListener() {
            @Override
            public void selectOutPhoto(int view,String  position) {
                selectPhoto = view;
                flag = position;
                showSelectDialog(img_out1);
            }

            @Override
            public void onOutPhotoNoon(boolean b) {
                OutPhotoNoon = b;
            }

            @Override
            public void onOutPhotoDelete(int position) {
                // Removes by index, which matches addToType1 treating the slot number as the index
                // in dataList1.
                dataList1.remove(position);
            }
        });
        // The other three views report to the activity's own callbacks, which all feed dataList2
        // through slots2.
        img_out2.setmSelect(this);
        img_pat.setmSelect(this);
        img_report.setmSelect(this);
        LoginInfoBean loginInfoBean = MyApplication.getInstance().getLoginInfo();
        name.setText(loginInfoBean.name);
        // The ID card number is shown through hideMiddleString with 4 and 4 as its arguments.
        id_card.setText(StringUtils.hideMiddleString(loginInfoBean.idCardNo,4,4));
        phone.setText(loginInfoBean.mobile);

    }

 @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
		// Switches on the event type string. "rest/disease/addDisease" is the submit's success
		// event, and closing its dialog finishes the activity.
		switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // common_fail carries its message as the event data, so the data is cast to String
                // for the dialog.
                showDialog((String) event.getEventData());
                break;
            case "rest/disease/addDisease":
                new CommonDialog.Builder(this)
                        .setTitle("您已提交成功，\n可在【申报进度查询】中查看申报进度。")
                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
                break;
		}
    }

    @OnClick({R.id.rl_dis_type,R.id.btn_submit1,R.id.btn_submit2,R.id.btn_submit3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dis_type:
                mPop = PopWindowGenerator.createDisTypePop(this,YB_TYPE, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Both arrays are indexed by the same popup position, so the shown label
                        // and the sent id stay paired.
                        dis_type.setText(Constants.PRE_TYPE_VOLLEY[position]);
                        DIS_TYPE = Constants.PRE_TYPE_VOLLEY_ID[position];
                        // Adapter id 0 selects type 1; every other id selects type 2.
                        if (id == 0){
                            visitType=1;
                            // Walks down from num to 1 and hides slot z-1. For example, num 3
                            // hides slots 2, 1 and 0.
                            if (img_out1.num>0){
                                for (int z = img_out1.num;z > 0;z--){
                                    img_out1.setInVisiable(z-1);
                                }
                            }
                            type1.setVisibility(View.VISIBLE);
                            type2.setVisibility(View.GONE);
                            // btn_submit3 is hidden in both branches, so once a category is picked
                            // only the submit button of the visible group remains.
                            btn_submit3.setVisibility(View.GONE);
                        }else {
                            visitType=2;
                            if (img_out2.num>0){
                                for (int z = img_out2.num;z >0;z--){
                                    img_out2.setInVisiable(z-1);
                                }
                            }
                            if (img_pat.num>0){
                                for (int z = img_pat.num;z >0;z--){
                                    img_pat.setInVisiable(z-1);
                                }
                            }
                            if (img_report.num>0){
                                for (int z = img_report.num;z >0;z--){
                                    img_report.setInVisiable(z-1);
                                }
                            }
                            type1.setVisibility(View.GONE);
                            type2.setVisibility(View.VISIBLE);
                            btn_submit3.setVisibility(View.GONE);
                        }
                        mPop.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPop.dismiss();
                    }
                });
                // The popup is centered on the window; dis_type only supplies the window token.
                mPop.showAtLocation(dis_type, Gravity.CENTER,0,0);
                break;
            case R.id.btn_submit1:
                // Submitting needs at least one picture in the type 1 view. The request itself is
                // sent only after the user confirms the declaration dialog.
                if (img_out1.num >0){
                    new CommonDialog.Builder(this)
                            .setTitle("声明")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setMessage("本人承诺所提交的资料真实有效，否则自愿承担一切法律责任！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // visitType goes as a string, for example "1". A
                                        // JSONException from building the request is printed and
                                        // the user sees nothing.
                                        mActions.addPreDisease(visitType + "", YB_TYPE, DIS_TYPE,"", OutPhotoNoon, PatPhotoNoon, RepPhotoNoon, dataList1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("取消", null).create().show();
                }else {
                    new CommonDialog.Builder(this)
                            .setTitle("请上传资料")
                            .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }

                break;
            case R.id.btn_submit2:
                // Only img_out2's count is checked, so type 2 can be submitted with empty pat and
                // report groups.
                if (img_out2.num>0) {
                    new CommonDialog.Builder(this)
                            .setTitle("声明")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setMessage("本人承诺所提交的资料真实有效，否则自愿承担一切法律责任！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        mActions.addPreDisease(visitType + "", YB_TYPE, DIS_TYPE,"", OutPhotoNoon, PatPhotoNoon, RepPhotoNoon, dataList2);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("取消", null).create().show();
                }else {
                    new CommonDialog.Builder(this)
                            .setTitle("请上传资料1")
                            .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }
                break;
            case R.id.btn_submit3:
                // This button only shows a prompt; it sends nothing.
                new CommonDialog.Builder(this)
                        .setTitle("选择预审类型")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                break;
        }
    }

    @Override
    protected ChronicPreStore createStore(Dispatcher dispatcher) {
        return new ChronicPreStore(dispatcher);
    }

    @Override
    protected ChronicPreCreator createAction(Dispatcher dispatcher) {
        return new ChronicPreCreator(dispatcher);
    }

    /**
     * Callback for img_out2; like the img_out1 listener, it records the slot and group before
     * opening the photo popup.
     */
    @Override
    public void selectOutPhoto(int view,String position) {
        selectPhoto = view;
        flag = position;
        showSelectDialog(img_out2);
    }

    /**
     * The view serves only as the anchor for showing the popup.
     */
    private void showSelectDialog(View view) {
        mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.albums:
                        // When permission is missing, the request is made and the gallery opens
                        // later from onRequestPermissionsResult with RC_CHOOSE_PHOTO.
                        if (ContextCompat.checkSelfPermission(PretrialTypeActivity.this
                                , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //还没有授权，申请授权
                            ActivityCompat.requestPermissions(PretrialTypeActivity.this
                                    , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                                    , RC_CHOOSE_PHOTO);
                        } else {
                            //已经授权
                            choosePhoto();
                        }
                        break;
                    case R.id.photograph:
                        if (ContextCompat.checkSelfPermission(PretrialTypeActivity.this
                                , Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //还没有授权，申请授权
                            ActivityCompat.requestPermissions(PretrialTypeActivity.this
                                    ,new String[]{Manifest.permission.CAMERA}
                                    ,RC_TAKE_PHOTO);
                        } else {
                            //已经授权
                            takePhoto();
                        }
                        break;
                }
                // The popup closes after either choice, whether or not a permission request was
                // started.
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as with an interrupted request, or a denial does nothing; the
        // user has to tap the slot again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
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
    private void choosePhoto() {
        // ACTION_PICK on the external images URI lets the user choose one image; its content Uri
        // comes back in data.
        Intent   intent = new Intent(Intent.ACTION_PICK,null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent,RC_CHOOSE_PHOTO   );
    }

    private void takePhoto() {
        // The name carries the time to the second (yyMMddHHmmss), so two photos taken within the
        // same second share one path.
        String cameraPhotoName =
                "camera_" + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".jpg";
        mTempPhotoPath = FileUtils.getCameraPhotoPath() + "/" + cameraPhotoName;

        // The camera writes its picture to the Uri passed as EXTRA_OUTPUT, so on return the file
        // at mTempPhotoPath is the photo.
        Uri imageUri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, RC_TAKE_PHOTO);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, so a cancelled pick leaves NUMBER empty rather than holding the
        // previous value.
        PICTURE = "";
        NUMBER ="";
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                // A cancelled gallery pick returns no data, so this branch checks data instead of
                // resultCode.
                if (data == null) {
                    return;
                }
                String chooseFilePath = FileUtil.getFilePathByUri(this, data.getData());
                if (!TextUtils.isEmpty(chooseFilePath)) {
                    File file = new File(chooseFilePath);
                    // Integer division gives whole megabytes. For example, 10,485,760 bytes gives
                    // 10 and is rejected, while one byte less gives 9 and passes.
                    if (file.length()/(1024*1024)>=10){
                        showDialog("图片过大，请选择不超过10M的图片");
                        return;
                    }
                    // Flag "1" is the out group, and visitType picks its view. "2" is pat, and any
                    // other value falls to report.
                    if (flag.equals("1")) {
                        if (visitType==2) {
                            img_out2.setPhotoSelected(selectPhoto, chooseFilePath);
                        }else {
                            img_out1.setPhotoSelected(selectPhoto, chooseFilePath);
                        }
                    }else if (flag.equals("2")){
                        img_pat.setPhotoSelected(selectPhoto, chooseFilePath);
                    }else {
                        img_report.setPhotoSelected(selectPhoto, chooseFilePath);
                    }
                    // This is the number for a new entry. For a filled type 1 slot, addToType1
                    // replaces it with the old bean's number.
                    if (visitType==2){
                        NUMBER = (dataList2.size() + 1)+"";
                    }else {
                        NUMBER = (dataList1.size() + 1)+"";
                    }
                    // Files under 1,048,576 bytes are encoded on the spot. For example, a 3 MB
                    // file goes to compressImage, and its bean reaches the list later through
                    // mHandler.
                    if (file.length()/(1024*1024)<1){
                        OffsetMedicalPicPreBean preBean = new OffsetMedicalPicPreBean();
                        preBean.PICTURE = PhotoManager.parsePhoto2Base64(chooseFilePath);
                        preBean.NUMBER = NUMBER;
                        if (visitType==2){
                            dataList2.add(preBean);
                            dataList2.remove(slots2.put(flag + selectPhoto, preBean));
                        }else {
                            addToType1(preBean);
                        }
                    }else {
                        compressImage(chooseFilePath,file.length());
                    }
                }
                break;
            case RC_TAKE_PHOTO:
                // Only a cancel is checked here. Any other result code reads the file that
                // takePhoto named.
                if (resultCode == RESULT_CANCELED)
                    return;
                File file = new File(mTempPhotoPath);
                if (file.length()/(1024*1024)>=10){
                    showDialog("图片过大，请选择不超过10M的图片");
                    return;
                }
                if (flag.equals("1")) {
                    if (visitType == 2) {
                        img_out2.setPhotoSelected(selectPhoto, mTempPhotoPath);
                    }else {
                        img_out1.setPhotoSelected(selectPhoto, mTempPhotoPath);
                    }
                }else if (flag.equals("2")){
                    img_pat.setPhotoSelected(selectPhoto, mTempPhotoPath);
                }else {
                    img_report.setPhotoSelected(selectPhoto, mTempPhotoPath);
                }
                if (visitType == 2) {
                    NUMBER = (dataList2.size() + 1)+"";
                }else {
                    NUMBER = (dataList1.size() + 1)+"";
                }
                // Same size split as the gallery path: under 1 MB the bean is built synchronously,
                // otherwise compression finishes the work through the handler.
                if (file.length()/(1024*1024)<1){
                    OffsetMedicalPicPreBean preBean = new OffsetMedicalPicPreBean();
                    preBean.PICTURE = PhotoManager.parsePhoto2Base64(mTempPhotoPath);
                    preBean.NUMBER = NUMBER;
                    if (visitType==2){
                        dataList2.add(preBean);
                        dataList2.remove(slots2.put(flag + selectPhoto, preBean));
                    }else {
                        addToType1(preBean);
                    }
                }else {
                    compressImage(mTempPhotoPath,file.length());
                }
                break;
        }

    }

    public void compressImage(final String imgPath,long length){
        // This is a directory with a trailing slash, not a file path. onSuccess replaces it with the
        // output file's full path, so the handler must not run before that happens. On onError the
        // original image is added instead.
        newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // 这里压缩
        Luban.with(this)
                .load(imgPath)
                .ignoreBy(1024)
                .setTargetDir(newPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are not passed to compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                            newPath = file.getAbsolutePath();
                            // The message's what value is ignored; the handler reads newPath and
                            // NUMBER from the fields.
                            mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e("ss", "compress failed", e);
                        // On failure the original, uncompressed image is encoded instead.
                        newPath = imgPath;
                        mHandler.sendEmptyMessage(0);
                    }
                }).launch();    //启动压缩
    }

    /**
     * Type 1 slots fill in order, so slot selectPhoto is dataList1's index: a picture for a filled
     * slot takes the place of the one it had, and its number.
     */
    private void addToType1(OffsetMedicalPicPreBean preBean) {
        // For example, with two beans in dataList1, slot 1 replaces the second bean and keeps its
        // number "2", while slot 2 appends with the "3" computed earlier.
        if (selectPhoto < dataList1.size()) {
            preBean.NUMBER = dataList1.set(selectPhoto, preBean).NUMBER;
        } else {
            dataList1.add(preBean);
        }
    }

    @Override
    public void selectPatPhoto(int view,String position) {
        selectPhoto = view;
        flag = position;
        showSelectDialog(img_pat);
    }

    @Override
    public void selectRepPhoto(int view,String position) {
        selectPhoto = view;
        flag = position;
        showSelectDialog(img_report);
    }

    @Override
    public void onOutPhotoNoon(boolean outPhotoNoon) {
        // The same field that img_out1's listener writes.
        OutPhotoNoon = outPhotoNoon;
    }

    @Override
    public void onOutPhotoDelete(int position) {
        // The "1", "2" and "3" prefixes must match the flag strings the views pass on selection,
        // or the key misses and nothing is removed. When the slot held no bean, remove returns
        // null and the list is left unchanged. Beans that stay keep their NUMBER values.
        dataList2.remove(slots2.remove("1" + position));
    }

    @Override
    public void onPatPhotoNoon(boolean outPhotoNoon) {
        PatPhotoNoon = outPhotoNoon;
    }

    @Override
    public void onPatPhotoDelete(int position) {
        // Pat-group counterpart of onOutPhotoDelete, using the key prefix "2".
        dataList2.remove(slots2.remove("2" + position));
    }

    @Override
    public void onRepPhotoNoon(boolean outPhotoNoon) {
        RepPhotoNoon = outPhotoNoon;
    }

    @Override
    public void onRepPhotoDelete(int position) {
        // Report-group counterpart, using the key prefix "3", the flag that falls to img_report in
        // onActivityResult.
        dataList2.remove(slots2.remove("3" + position));
    }



    private void showDialog(String message,String title,String content){
    }
}
