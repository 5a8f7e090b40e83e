/*
 * Shows a forced-offline message and offers two choices: quit to the login screen, or log in again
 * with the stored credentials. The message is taken as JSON, either from the launching intent or
 * from a static field on the application. A re-login goes through LoginActionsCreator, and the
 * outcome comes back as store events to onStoreChange. That method maps the event names to small
 * state codes and drives the loading indicator, error dialogs and navigation.
 */
package com.torrivio.eleccard.views.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineNotifyActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    TextView mMessageTx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_notify);
        ButterKnife.bind(this);
        // Falls back to the application's cached push message when the intent carries none, so
        // both launch paths show the same text.
        String pushMsg=getIntent().getStringExtra("push_msg");
        if(TextUtils.isEmpty(pushMsg)){
            pushMsg=MyApplication.sUPushMsg;
        }
        if(!TextUtils.isEmpty(pushMsg)){
            try {
                // Expects an object shaped like {"body":{"text":...}}. A missing key or malformed
                // JSON is only logged, and the view keeps its layout text.
                JSONObject object = new JSONObject(pushMsg);
                JSONObject body= object.getJSONObject("body");
                mMessageTx.setText(body.getString("text"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Clears the application flag once this screen is shown.
        MyApplication.sShouldShowOfflineNotify=false;

        // cancelAll removes every notification this app has posted, not just the offline one.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        System.out.println("OfflineNotifyActivity processId;" + android.os.Process.myPid());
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
     * Quit blanks the saved password and starts LoginActivity with CLEAR_TASK and NEW_TASK, so the
     * whole back stack is replaced. Re-login reuses the stored login_name and password, and the
     * result arrives asynchronously in onStoreChange.
     */
    @OnClick({R.id.quit,R.id.re_login})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.quit:
                MyApplication.getInstance().clearImg();
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password","");
                Intent launchIntent = new Intent(this,LoginActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
                finish();
                break;
            case R.id.re_login:
                String phone = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
                String pwd = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password","");
                mActions.login(phone,pwd,null);
                break;
        }
    }

    /**
     * Left empty, so back cannot dismiss this screen and the user must pick one of the two
     * buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Unknown event types keep state at -1 and fall through to the default branch with no
        // effect.
        int state=-1;
        switch (event.getEventType()){
            case "request_start":
                state=0;
                break;
            case "request_end":
                state=1;
                break;
            case "common_fail":
                state=2;
                break;
            case "login_success":
                state=3;
                break;
            case "login_frome_other":
                state=4;
                break;
        }
        Intent launchIntent;
        switch (state){
            case 0:
                //开始执行网络请求，弹出等待loading
                showLoading("");
                break;
            case 1:
                //网络请求结束，停止loading
                hideLoading();
                break;
            case 2:
                hideLoading();
                // The failure event is expected to carry its message as a String.
                String errorInfo=(String)event.getEventData();
                showDialog(errorInfo);

                break;
            case 4:
            case 3://登陆成功
                MyApplication.getInstance().downLoadImg();
                hideLoading();
                // Because && binds tighter than ||, state 4 always takes the login branch without
                // reading the flag. For state 3, logFromOther must equal exactly "Y" to go to
                // login; otherwise the user goes to MainActivity.
                LoginInfoBean loginInfoBean=mStore.getLoginInfoBean();
                // Logged in elsewhere (logFromOther "Y") goes back to a fresh login task instead of the main screen.
                if(state==4||!TextUtils.isEmpty(loginInfoBean.logFromOther)&&loginInfoBean.logFromOther.equals("Y")){
                    launchIntent = new Intent(this,LoginActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    finish();
                }else{
                    launchIntent = new Intent(this, MainActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags replaces the whole flag set rather than adding to it, so after
                    // these two calls the intent carries only FLAG_ACTIVITY_CLEAR_TOP.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launchIntent);
                    finish();
                }

                break;
            default:
                break;
        }
    }
}
