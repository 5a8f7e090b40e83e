/*
 * Settings screen that routes each row tap to a detail screen and handles logout through
 * LoginActionsCreator and LoginStore. The logout button asks for confirmation, then calls
 * doLoginOut and clears the application's stored images. When the store emits "action_login_out",
 * the saved password is blanked and the login screen starts as the root of a new task. Events for
 * request start, end and failure drive the loading view and the error dialog.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class SettingsActivity extends BaseActivity<LoginActionsCreator, LoginStore>{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("设置");
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }


    /**
     * The hospital and pharmacy rows both open HospitalPharmacyActivity; only the "flag" extra,
     * "1" or "2", tells them apart.
     */
    @OnClick({R.id.rl_common_hospital, R.id.rl_common_pharmacy, R.id.rl_service_terms, R.id.rl_about_us, R.id.btn_logout}) public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.rl_common_hospital:
                intent = new Intent(this, HospitalPharmacyActivity.class);
                intent.putExtra("flag","1");
                startActivity(intent);
                break;
            case R.id.rl_common_pharmacy:
                intent = new Intent(this, HospitalPharmacyActivity.class);
                intent.putExtra("flag","2");
                startActivity(intent);
                break;
            case R.id.rl_service_terms:
                intent = new Intent(this, RegisterProtocolActivity.class);
                // The service-terms row reuses RegisterProtocolActivity and changes only its title
                // extra.
                intent.putExtra("title","服务条款");
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                intent = new Intent(this, AboutTorrivioActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_logout:
                CommonDialog dialog =  new CommonDialog.Builder(this).setTitle("确定退出？").setTitleTextAlignment(Gravity.CENTER)
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActions.doLoginOut();
                                // clearImg runs right after the request is sent, without waiting
                                // for the store's reply.
                                MyApplication.getInstance().clearImg();
                            }
                        }).create();
                dialog.show();

                break;
            default:
                Toast.makeText(this,"功能正在开发中", Toast.LENGTH_SHORT).show();
                break;
        }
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
            case "action_login_out"://注销
                // Only the stored password is blanked; the other saved preferences stay.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", "");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back
                // from the login screen cannot return here; finish closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }


}
