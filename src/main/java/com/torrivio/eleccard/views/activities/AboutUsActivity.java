/*
 * Shows the app name and version and lets the user start a manual update check. Tapping tv_update
 * asks PermissionManager for external storage permission. The platform result goes to both
 * PermissionManager and UpdateAgent. The annotated grant or deny method for request code 3 then
 * either runs UpdateAgent.update against the app's update URL or shows a PermissionDialog.
 * onActivityResult also hands its request code to UpdateAgent.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateCallBack;
import appframe.network.update.UpdateChecker;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.NetPathConstants;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class AboutUsActivity extends AppCompatActivity {


    TextView tv_appnameandver;
    /**
     * Set only on denial; kept so that a tap while it is showing does not start another permission
     * request.
     */
    PermissionDialog mPermissionDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("关于扬州人社");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume; the app name and the version name are joined with a single
        // space.
        tv_appnameandver.setText(getString(R.string.app_name)+" "+ UpdateChecker.getVersionName(this));
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_update:
                // Skips the request while the denial dialog is on screen, so a tap behind it
                // cannot start a second permission request.
                if(mPermissionDialog==null||!mPermissionDialog.isShowing()){
                    PermissionManager.requestExternalPermission(this);
                }
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both helpers see every permission result, PermissionManager first and then UpdateAgent
        // with the same code and grant results.
        PermissionManager.onRequestPermissionsResult(AboutUsActivity.this, requestCode, permissions, grantResults);

        UpdateAgent.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is passed on; resultCode and data are not.
        UpdateAgent.onActivityResult(this,requestCode);
    }

    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        // UpdateConfig holds both the updating flag and the URL as static state, so both are reset
        // before each manual check.
        UpdateConfig.sIsUpdating = false;
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this,new UpdateCallBack() {
            @Override
            public void noUpdate() {
                CommonDialog commonDialog = new CommonDialog.Builder(AboutUsActivity.this)
                        .setTitle("您的APP已经是最新版本无须更新")
                        .setPositiveButton("确定", null)
                        .create();
                commonDialog.show();
            }

            @Override
            public void needPermission() {
                // Starts the permission request again from inside the update flow.
                PermissionManager.requestExternalPermission(AboutUsActivity.this);
            }

            @Override
            public void cancelUpdate() {

            }
        });
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        // A new dialog is built on each denial and replaces the earlier reference.
        mPermissionDialog = new PermissionDialog(this,getString(R.string.alert_dialog_msg_external));
        mPermissionDialog.show();

    }
}
