/*
 * Collects a chronic disease declaration: it shows the logged-in user's name, masked ID number and
 * phone, lets the user choose an insurance type and then a disease type from popups, and gathers
 * photos in three groups before submitting everything through mActions.addDisease. Each photo
 * group view reports the tapped slot and its group flag, which are stored in selectPhoto and flag.
 * A popup then offers camera or album, checking the runtime permission first. onActivityResult
 * reads those stored fields to show the picture, shrink it if large, Base64-encode it and replace
 * any earlier PicBean for the same group and slot in dataList. Store events drive the loading
 * indicator, error dialogs and a success dialog that closes the screen.
 */
package com.torrivio.eleccard.views.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.utils.FileUtil;
import appframe.utils.FileUtils;
import appframe.utils.ImageTools;
import appframe.utils.PhotoManager;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChronicCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.PicBean;
import com.torrivio.eleccard.stores.ChronicStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.ImagePatLoadView;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;
import com.torrivio.eleccard.views.widget.ImageUpLoadView;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 慢性病申报
 *
 */

public class DeclarationActivity extends BaseActivity<ChronicCreator, ChronicStore> implements ImageUpLoadView.onPhotoSelelctListener, ImagePatLoadView.onPhotoSelelctListener, ImageReportLoadView.onPhotoSelelctListener {

    @BindView(R.id.name)
    TextView name;  //姓名
    @BindView(R.id.id_card)
    TextView id_card;   //身份证号
    @BindView(R.id.phone)
    TextView phone; //手机号码
    @BindView(R.id.yb_type)
    TextView yb_type;   //医保类型
    @BindView(R.id.dis_type)
    TextView dis_type;  //疾病类型
    @BindView(R.id.content)
    EditText content;  //疾病详情
    @BindView(R.id.img_out)
    ImageUpLoadView img_out;
    @BindView(R.id.img_pat)
    ImagePatLoadView img_pat;
    @BindView(R.id.img_report)
    ImageReportLoadView img_report;

    /**
     * Each request code serves twice, for the permission request and for startActivityForResult,
     * so onRequestPermissionsResult and onActivityResult both branch on the same value.
     */
    public static final int RC_CHOOSE_PHOTO = 1;  //相册选取
    public static final int RC_TAKE_PHOTO = 2;    //照相
    PopupWindow mPop;
    /**
     * Holds at most one PicBean per group and slot, keyed by PIC_TYPE and PIC_NO, and is sent
     * whole on submit.
     */
    List<PicBean> dataList = new ArrayList<>();
    String mTempPhotoPath; //拍照时生成的图片路径
    /**
     * Zero-based slot index; PIC_NO stores it plus one, so slot 0 becomes "1".
     */
    int selectPhoto;  //区分点击哪一张图片上传
    /**
     * In onActivityResult "1" routes to img_out, "2" to img_pat and any other value to img_report;
     * the delete callbacks use "1", "2" and "3" for the same groups.
     */
    String flag;     //上传图片类别标识
    /**
     * "20" or "25" from the insurance popup; it stays empty until chosen, and the disease popup
     * refuses to open while it is.
     */
    String YB_TYPE;
    /**
     * Id taken from the Constants id array that is parallel to the displayed disease names.
     */
    String DIS_TYPE;
    /**
     * The three flags are set only through the group views' callbacks and are passed unchanged to
     * addDisease.
     */
    boolean OutPhotoNoon;
    boolean PatPhotoNoon;
    boolean RepPhotoNoon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration);
        ButterKnife.bind(this);
        // Restores the pending photo path, group and slot so a camera or album result still lands
        // in the right place after the activity is recreated.
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString("mTempPhotoPath");
            flag = savedInstanceState.getString("flag");
            selectPhoto = savedInstanceState.getInt("selectPhoto");
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报慢性病");
        // All three group views report selections, deletions and flag changes back to this
        // activity.
        img_out.setmSelect(this);
        img_pat.setmSelect(this);
        img_report.setmSelect(this);
        LoginInfoBean bean = MyApplication.getInstance().getLoginInfo();
        name.setText(bean.name);
        id_card.setText(StringUtils.hideMiddleString(bean.idCardNo, 4, 4));
        phone.setText(bean.mobile);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        String eventType = storeChangeEvent.getEventType();
        // request_start and request_end toggle the loading view, common_fail carries a String
        // message to show, and the endpoint-named event means the declaration was accepted.
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) storeChangeEvent.getEventData());
                break;
            // The only way out of the success dialog is its close button, which finishes this
            // screen.
            case "rest/disease/addDisease"://申报成功提示
                new CommonDialog.Builder(this).setTitle("您已提交成功，\n可在【申报进度查询】中查看申报进度。")
                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Dispatches on view id for the insurance row, the disease row and the submit button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yb_type:
                // The popup is kept in mPop so the option listener can dismiss it; tv_app maps to
                // 城镇职工 with code "20", tv_win to 城乡居民 with code "25".
                mPop = PopWindowGenerator.createChannelYBPop(this, "城镇职工", "城乡居民", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_app:
                                yb_type.setText("城镇职工");
                                YB_TYPE = "20";

                                break;
                            case R.id.tv_win:
                                yb_type.setText("城乡居民");
                                YB_TYPE = "25";
                                break;
                        }
                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(yb_type, Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_dis_type:
                // The disease list depends on the insurance type, so that type must be chosen
                // first.
                if (TextUtils.isEmpty(YB_TYPE)) {
                    showDialog("请先选择医保类型");
                    return;
                }
                mPop = PopWindowGenerator.createDisTypePop(this, YB_TYPE, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes parallel arrays: with YB_TYPE "20" and position 2,
                        // DIS_TYPE_TOWN[2] is shown and DIS_TYPE_TOWN_ID[2] is stored; any other
                        // YB_TYPE uses the VOLLEY arrays.
                        if ("20".equals(YB_TYPE)) {
                            dis_type.setText(Constants.DIS_TYPE_TOWN[position]);
                            DIS_TYPE = Constants.DIS_TYPE_TOWN_ID[position];
                        } else {
                            dis_type.setText(Constants.DIS_TYPE_VOLLEY[position]);
                            DIS_TYPE = Constants.DIS_TYPE_VOLLEY_ID[position];
                        }
                        mPop.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(dis_type, Gravity.CENTER, 0, 0);

                break;
            case R.id.btn_submit://提交
                try {
                    // Sends the fixed first argument "11" with the chosen codes, the detail text,
                    // the three flags and dataList; a JSONException from building the request is
                    // only printed.
                    mActions.addDisease("11", YB_TYPE, DIS_TYPE, content.getText().toString(),
                            OutPhotoNoon, PatPhotoNoon, RepPhotoNoon, dataList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors the keys read back in onCreate.
        outState.putString("mTempPhotoPath", mTempPhotoPath);
        outState.putString("flag", flag);
        outState.putInt("selectPhoto", selectPhoto);
    }

    /**
     * BaseActivity calls this and createAction with the same dispatcher, so store and actions are
     * linked.
     */
    @Override
    protected ChronicStore createStore(Dispatcher dispatcher) {
        return new ChronicStore(dispatcher);
    }

    @Override
    protected ChronicCreator createAction(Dispatcher dispatcher) {
        return new ChronicCreator(dispatcher);
    }

    //点击的图片添加
    @Override
    public void selectOutPhoto(int selectPhoto, String flag) {
        // Records slot and group before the dialog opens, because the photo result arrives later
        // in onActivityResult with only the request code.
        this.selectPhoto = selectPhoto;
        this.flag = flag;
        showSelectDialog(img_out);
    }

    //图片选择框
    private void showSelectDialog(View root) {
        // Each choice checks its permission; when it is missing, the request is made with the
        // matching code and onRequestPermissionsResult continues the action. The popup is
        // dismissed in every case.
        mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.photograph: // 照相
                        if (ContextCompat.checkSelfPermission(DeclarationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DeclarationActivity.this, new String[]{Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
                        } else {
                            takePhoto();
                        }
                        break;
                    case R.id.albums:  // 相册
                        if (ContextCompat.checkSelfPermission(DeclarationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DeclarationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
                        } else {
                            choosePhoto();
                        }
                        break;
                }
                mPop.dismiss();
            }
        });
        //显示窗口
        mPop.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //只有授权后才继续操作
        boolean granted = grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case RC_CHOOSE_PHOTO://选择照片权限
                if (granted) {
                    choosePhoto();
                }
                break;
            case RC_TAKE_PHOTO://拍照权限
                if (granted) {
                    takePhoto();
                }
                break;
        }
    }

    /*** @description 相册  */
    private void choosePhoto() {
        //选择照片的时候调用相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Picks from external image content, limited to image MIME types.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /*** @description 照相  */
    private void takePhoto() {
        // The timestamp runs to the second, giving names such as camera_ followed by twelve
        // digits, placed in the camera photo directory.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
        String time = sdf.format(new Date());
        String path = FileUtils.getCameraPhotoPath();
        mTempPhotoPath = path + "/" + "camera_" + time + ".jpg";

        //生成拍照保存的Uri
        Uri mSaveUri = PhotoManager.createSaveCameraPhotoUriAboveN(this, mTempPhotoPath);

        // The camera writes the full image to mSaveUri, the file at mTempPhotoPath, instead of
        // returning it in the result intent.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mSaveUri);

        startActivityForResult(getImageByCamera, RC_TAKE_PHOTO);
    }

    //选择照片完成回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PIC_TYPE stays null unless a branch completes, and the check at the end then keeps
        // dataList unchanged after early returns or an empty path.
        PicBean mPic = new PicBean();
        String compressPath = null;
        switch (requestCode) {
            case RC_CHOOSE_PHOTO: {// 相册
                // A null intent comes back when the user leaves the picker without choosing.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // An empty path skips the photo without a message, and mPic stays unset.
                String photoPath = FileUtil.getFilePathByUri(this, uri);
                if (!TextUtils.isEmpty(photoPath)) {
                    File file = new File(photoPath);
                    long fileSize = file.length();
                    // Integer division in whole mebibytes: 10,485,759 bytes gives 9 and is
                    // accepted, while 10,485,760 gives 10 and is rejected.
                    long fileSizeByte = fileSize / (1024 * 1024);
                    if (fileSizeByte >= 10) {
                        showDialog("图片过大，请选择不超过10M的图片");
                        return;
                    }
                    // Shows the original file in the group that flag names; the compressed copy is
                    // used only for upload.
                    if (flag.equals("1")){
                        img_out.setPhotoSelected(selectPhoto, photoPath);
                    }else if (flag.equals("2")){
                        img_pat.setPhotoSelected(selectPhoto, photoPath);
                    }else {
                        img_report.setPhotoSelected(selectPhoto, photoPath);
                    }

                    mPic.PIC_TYPE = flag;
                    // The slot number is one-based text, so slot 0 becomes "1".
                    mPic.PIC_NO = "" + (selectPhoto + 1);
                    try {
                        // When an IOException occurs, compressPath stays null and is passed on as
                        // it is.
                        compressPath = compressImage(photoPath, fileSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mPic.PIC_DETAIL = PhotoManager.parsePhoto2Base64(compressPath);
                }
                break;
            }
            case RC_TAKE_PHOTO: {// 相机
                // The camera reports cancellation through resultCode, so the pending file is not
                // read in that case.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // Reads the file the camera wrote to mTempPhotoPath, which may have been restored
                // from saved state.
                File file = new File(mTempPhotoPath);
                long fileSize = file.length();
                long fileSizeByte = fileSize / (1024 * 1024);
                if (fileSizeByte >= 10) {
                    showDialog("图片过大，请选择不超过10M的图片");
                    return;
                }
                if (flag.equals("1")){
                    img_out.setPhotoSelected(selectPhoto, mTempPhotoPath);
                }else if (flag.equals("2")){
                    img_pat.setPhotoSelected(selectPhoto, mTempPhotoPath);
                }else {
                    img_report.setPhotoSelected(selectPhoto, mTempPhotoPath);
                }
                mPic.PIC_TYPE = flag;
                mPic.PIC_NO = "" + (selectPhoto + 1);
                try {
                    compressPath = compressImage(mTempPhotoPath, fileSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mPic.PIC_DETAIL = PhotoManager.parsePhoto2Base64(compressPath);
                break;
            }
        }
        // Removing before adding keeps one entry per slot: a second photo for slot 0 of group "2"
        // first drops the PicBean with type "2" and number "1".
        if (mPic.PIC_TYPE != null) {
            removePhoto(mPic.PIC_TYPE, selectPhoto);
            dataList.add(mPic);
        }
    }

    /**
     * Returns files under 2 MiB unchanged. Otherwise it decodes only the bounds and picks a
     * power-of-two sample size that brings both sides to 1024 or less. It then decodes at that
     * size, saves the result under the external storage root with a millisecond name and returns
     * that path.
     */
    public static String compressImage(String filePath, long fileSize) throws IOException {
        long fileSizeByte = fileSize / (1024 * 1024);

        // By whole mebibytes, so 2,097,151 bytes gives 1 and is returned as is.
        if (fileSizeByte <= 1) {
            return filePath;
        }

        InputStream inputStream = new FileInputStream(filePath);
        //这个参数代表，不为bitmap分配内存空间，只记录一些该图片的信息（例如图片大小）
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap; only opts.outWidth and opts.outHeight are used
        // from it.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
        inputStream.close();
        //按2的指数计算缩放比例，使宽高都不超过1024

        int roughSize = 0;
        // For 4000x3000: shift 1 gives 2000x1500, still too wide, and shift 2 gives 1000x750, so
        // roughSize ends at 2.
        while (opts.outWidth >> roughSize > 1024 || opts.outHeight >> roughSize > 1024) {
            roughSize++;
        }
        // The first stream has been read and closed, so a new one is opened for the real decode.
        InputStream is = new FileInputStream(filePath);
        //比例压缩
        opts.inSampleSize = (int) Math.pow(2.0D, roughSize);
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;// 同时设置才会有效
        opts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        bitmap = BitmapFactory.decodeStream(is, null, opts);
        is.close();
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String picName = String.valueOf(System.currentTimeMillis());
        ImageTools.savePhotoToSDCard(bitmap, sdCardPath, picName);
        // The path is built separately from the save call, so it points at the saved file only if
        // savePhotoToSDCard names it picName plus ".jpg".
        String newPath = sdCardPath + "/" + picName + ".jpg";
        Log.i("newPath", newPath);
        return newPath;
    }

    @Override
    public void selectPatPhoto(int selectPhoto, String flag) {
        // Same bookkeeping as selectOutPhoto, for the second group.
        this.selectPhoto = selectPhoto;
        this.flag = flag;
        showSelectDialog(img_pat);
    }

    @Override
    public void selectRepPhoto(int selectPhoto, String flag) {
        // Same bookkeeping as selectOutPhoto, for the third group.
        this.selectPhoto = selectPhoto;
        this.flag = flag;
        showSelectDialog(img_report);
    }

    @Override
    public void onOutPhotoNoon(boolean isNoon) {
        OutPhotoNoon = isNoon;
    }

    @Override
    public void onOutPhotoDelete(int position) {
        // "1" is the type that onActivityResult gives to pictures from the first group.
        removePhoto("1", position);
    }

    /**
     * The three groups share dataList but each numbers its own slots: the picture removed is the
     * one of this group's type (its flag) and slot.
     */
    private void removePhoto(String type, int position) {
        // Returning right after the removal means the loop never continues over the changed list.
        for (PicBean pic : dataList) {
            // Slot positions are zero-based and PIC_NO is one-based, so position 0 matches "1".
            if (type.equals(pic.PIC_TYPE) && ("" + (position + 1)).equals(pic.PIC_NO)) {
                dataList.remove(pic);
                return;
            }
        }
    }

    @Override
    public void onPatPhotoNoon(boolean isNoon) {
        PatPhotoNoon = isNoon;
    }

    @Override
    public void onPatPhotoDelete(int position) {
        // "2" is the type used for pictures from the second group.
        removePhoto("2", position);
    }

    @Override
    public void onRepPhotoNoon(boolean isNoon) {
        RepPhotoNoon = isNoon;
    }

    @Override
    public void onRepPhotoDelete(int position) {
        // "3" is the type used for pictures from the third group.
        removePhoto("3", position);
    }
}
