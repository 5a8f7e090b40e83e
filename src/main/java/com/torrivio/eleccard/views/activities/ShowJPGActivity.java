/*
 * Shows an image whose URL, title and type arrive as intent extras, and offers to save it to the
 * device or send it by email. Download first requests external storage permission. The handler for
 * request code 3 then fetches the file on a worker thread into the public DCIM folder and asks the
 * media scanner to index it. Send takes an address from a popup, checks its shape, remembers it
 * under "CBZMEMAIL" and calls sendEmail. The store's "ACTION_SEND_EMAIL" event then hides the
 * loading view and shows the returned info text in a popup.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;
import appframe.utils.FileUtils;
import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.StringUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean2;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PopWindowGenerator;

import java.io.File;
import java.text.SimpleDateFormat;

public class ShowJPGActivity extends BaseActivity<MainActionsCreator, MessageStore> {
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Set once in onCreate and used by onResume, the email request and the download; it is not
     * read from the intent again.
     */
    String jpgUrl;
    /**
     * Passed through unchanged as the first argument of sendEmail.
     */
    String type;


    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showjpg);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("title"));
        jpgUrl = getIntent().getStringExtra("jpgUrl");
        type = getIntent().getStringExtra("type");

        // 键盘适应UI的关键代码
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onResume(){
        super.onResume();

        LogUtils.d(StringUtils.isBlank(jpgUrl) ? "" : jpgUrl);
        // Reloaded on every resume; a blank or null URL becomes "", and the be_deleted drawable is
        // the placeholder.
        Glide.with(this).load(StringUtils.isBlank(jpgUrl) ? "" : jpgUrl).dontAnimate().placeholder(R.drawable.be_deleted) .into(iv_top);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                String message = (String) event.getEventData();
                showDialog(message);
                break;
            case "ACTION_SEND_EMAIL":
                hideLoading();
                BRCommonBean2 commonBean2 = (BRCommonBean2) event.getEventData();
                // The info field of the reply becomes the popup text.
                PopupWindow popupWindow = PopWindowGenerator.createOkPopView(this, commonBean2.info);
                popupWindow.showAtLocation(iv_top, Gravity.CENTER, 0, 0);

                break;
        }
    }

    @OnClick({R.id.btn_download, R.id.btn_send}) public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_download:
                // Nothing downloads here; the work starts in externalPermissionGranted once
                // storage access is granted.
                PermissionManager.requestExternalPermission(this);

                break;
            case R.id.btn_send:
                // The popup is filled in with the last address that passed the check.
                PopupWindow popupWindow = PopWindowGenerator.createEditPopView(this, SharedPreferencesUtils.getInstance(this).getString("CBZMEMAIL", ""), new PopWindowGenerator.PopViewInputListener() {
                    @Override
                    public void onGetValue(String value) {
                        if(!StringUtils.isBlank(value) &&  value.indexOf("@") != -1 && value.split("@").length == 2  && (value.split("@")[1].split("\\.").length == 2 || value.split("@")[1].split("\\.").length == 3) ){
                            // Saved only after it passes, so the next popup starts from an
                            // accepted address.
                            SharedPreferencesUtils.getInstance(ShowJPGActivity.this).putString("CBZMEMAIL",value);
                            mActions.sendEmail(type,value,jpgUrl);
                            showLoading("");
                        }else{
                            showDialog("邮箱格式不正确");
                        }
                    }
                });
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        // The extension is whatever follows the last dot of the URL's last path segment, and the
        // name is a 14-digit yyyyMMddHHmmss timestamp plus that extension. A segment with no dot
        // becomes its own "extension".
        String array[] = jpgUrl.substring(jpgUrl.lastIndexOf("/") + 1).split("\\.");
        String name = "参保证明" + TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), new SimpleDateFormat("yyyyMMddHHmmss")) + "." + array[array.length - 1];
        // The target is the public DCIM directory plus the generated name.
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + name;
        showLoading("");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The return value is treated as a length: zero or less counts as a failure
                    // without any exception being thrown.
                    final int len = FileUtils.downloadFile(jpgUrl, path);

                    Uri uri = Uri.fromFile(new File(path));

                    Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);

                    // The scan broadcast is sent whether or not the download produced any data.
                    sendBroadcast(intentBc);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(len <=0){
                                showDialog("文件下载失败，请稍候重试！");
                            }else {
                                showDialog("下载成功，请打开系统相册查看");
                            }
                        }
                    });
                } catch (Exception e) {
                    // On an exception the failure dialog is shown; the finally block hides the
                    // loading indicator.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog("文件下载失败，请稍候重试！");
                        }
                    });
                }finally {
                    hideLoading();
                }
            }
        }).start();



    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        // Shown when the storage permission is refused, and nothing is downloaded.
        showDialog("应用无存储权限无法下载！");
    }


}
