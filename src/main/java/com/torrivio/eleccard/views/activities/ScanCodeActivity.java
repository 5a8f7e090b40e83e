/*
 * Shows a QR scanning screen that keeps the display on, asks for the camera permission at creation
 * and builds the scanner only once that permission is granted. Until then mScanner stays null, so
 * the resume, pause and back handlers each check it before use. Resume starts the scanner and
 * pause closes it. A decoded result pops up a dialog whose confirm button finishes the activity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;
import appframe.scancode.QRListener;
import appframe.scancode.QRScanner;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ScanCodeActivity extends AppCompatActivity {

    /**
     * Null until cameraPermissionGranted runs, and it is not created when the permission is
     * denied.
     */
    QRScanner mScanner;
    QRListener mQRListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_code);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("扫描");

        // Built here, before the permission request, so the grant handler can hand it straight to
        // the new scanner.
        mQRListener = new QRListener() {
            @Override
            public void onScanSuccess(CharSequence result) {
                new CommonDialog.Builder(ScanCodeActivity.this).setMessage("无法正确识别，请确认二维码是否正常")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ScanCodeActivity.this.finish();
                            }
                        }).create().show();
            }

            @Override
            public void onScanFail() {

            }
        };
        PermissionManager.requestCameraPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mScanner != null) {
            mScanner.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScanner != null) {
            mScanner.close();
        }
    }

    @Override
    public void onBackPressed() {
        // While the scanner still holds a result, back restarts the preview at once instead of
        // leaving the screen; otherwise normal back handling runs.
        if (mScanner != null && mScanner.getLastResult() != null) {
            mScanner.restartPreviewAfterDelay(0L);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the raw result to PermissionManager; the two handlers below carry the
        // annotations for request code 1.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 1)
    public void cameraPermissionGranted() {
        mScanner = new QRScanner(this, mQRListener);
    }

    @PermissionDenied(requestCode = 1)
    public void cameraPermissionDenied() {
        PermissionDialog dialog = new PermissionDialog(this, "相机权限未开启，请到设置-应用-权限管理 中开启相机权限");
        dialog.show();
    }
}
