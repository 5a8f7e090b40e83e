/*
 * Runs the startup screen: it checks for an app update, then either logs in automatically with
 * stored credentials or opens the login screen, and it also handles results from the EsscSDK. The
 * update callbacks lead to go2NextPage, which fires a login action after a one-second delay. The
 * outcome of that login comes back as store events in onStoreChange, which opens the main or login
 * screen and finishes this one. A granted external-storage permission restarts the update check,
 * and a denied one shows a dialog. SDK results are copied into static fields on MyApplication and
 * may start a signing request.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateCallBack;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;
import appframe.utils.SharedPreferencesUtils;
import appframe.utils.SignUtil;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.app.NetPathConstants;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class WelcomeActivity extends BaseActivity<LoginActionsCreator,LoginStore> implements ESSCCallBack {

    /**
     * The handler is created with the activity on the main thread, so runnables posted to it run
     * there; it delays the next page and carries sign results and toasts.
     */
    private Handler mHandler = new Handler();
    PermissionDialog mPermissionDialog;
    /**
     * Set in onResume when no permission dialog is showing, and cleared again when the external
     * permission is denied.
     */
    boolean mPermissionRequested = false;
    boolean isFirstLogin = false;

    String userName;
    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    /**
     * Stored password, read together with userName in onCreate; both must be non-empty for an
     * automatic login.
     */
    String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The empty-string default makes a missing preference count as having no stored
        // credentials.
        userName= SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        passWord = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password","");
        isFirstLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("has_used",false);
        MyApplication.getInstance().logOut();
        // Resets the update flag and sets the update address before each check; the same two steps
        // repeat in externalPermissionGranted.
        UpdateConfig.sIsUpdating = false;
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        // Both noUpdate and cancelUpdate lead to go2NextPage, while needPermission asks for
        // external storage instead; the annotated handlers below use request code 3.
        UpdateAgent.update(this, new UpdateCallBack() {
            @Override
            public void noUpdate() {
                go2NextPage();
            }

            @Override
            public void cancelUpdate() {
                go2NextPage();
            }

            @Override
            public void needPermission() {
              PermissionManager.requestExternalPermission(WelcomeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mPermissionDialog == null || !mPermissionDialog.isShowing()) {
            if(!mPermissionRequested){
                mPermissionRequested = true;
            }
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent change) {
        // request_start and request_end are ignored here.
        String eventType=change.getEventType();
        switch (eventType) {
            case "request_start":
                break;
            case "request_end":
                break;
            // Either event sends the user to LoginActivity and closes this screen.
            case "login_frome_other":
            case "common_fail":
                startActivity(new Intent(WelcomeActivity.this,LoginActivity.class));
                finish();
                break;
            case "login_success":
                LoginInfoBean loginInfoBean = mStore.getLoginInfoBean();
                // isEmpty covers null before equals runs; a value of exactly "Y" goes to the login
                // screen, just like a failed login.
                if(!TextUtils.isEmpty(loginInfoBean.logFromOther) && loginInfoBean.logFromOther.equals("Y")){
                    startActivity(new Intent(WelcomeActivity.this,LoginActivity.class));
                    finish();
                }else{
                    // Any other value saves the returned state both in preferences and in the
                    // in-memory login info before MainActivity opens.
                    SharedPreferencesUtils.getInstance(this).putString("register_state",mStore.getLoginInfoBean().state);
                    MyApplication.getInstance().getLoginInfo().state=mStore.getLoginInfoBean().state;
                    startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    finish();
                }
                break;
            case "action_get_register_state":
                break;
            case "rest_js_signtoken":
                hideLoading();
                // The event data is cast to SignTokenBean, so the store must send that type with
                // this event. Its token becomes the query string of the SDK's main URL, and
                // results come back through onESSCResult.
                SignTokenBean signTokenBean=(SignTokenBean)change.getEventData();
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getMainUrl()+"?"+signTokenBean.token, this);
                break;
        }
    }

    /**
     * Waits 1000 ms on the handler, then logs in with the stored name and password if both are
     * non-empty; otherwise it opens LoginActivity and finishes. Login results arrive later in
     * onStoreChange.
     */
    public void go2NextPage(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)){
                    mActions.login(userName,passWord,null);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        },1000L);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The same permission result goes to both PermissionManager and UpdateAgent.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        UpdateAgent.onActivityResult(this, requestCode);
    }

    /**
     * Granting the permission restarts the whole update check with the same callbacks as onCreate,
     * so the flow again ends in go2NextPage or in another permission request.
     */
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        UpdateConfig.sIsUpdating = false;
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this, new UpdateCallBack() {
            @Override
            public void noUpdate() {
                go2NextPage();
            }

            @Override
            public void cancelUpdate() {
                go2NextPage();
            }

            @Override
            public void needPermission() {
                PermissionManager.requestExternalPermission(WelcomeActivity.this);
            }
        });
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        // This handler shows an explanatory dialog and does not call go2NextPage itself.
        mPermissionDialog = new PermissionDialog(this,getString(R.string.alert_dialog_msg_external));
        mPermissionDialog.show();
        mPermissionRequested = false;
    }


    /**
     * Parses the SDK's JSON result into MoudleBean and copies each non-empty field into the
     * matching static field on MyApplication, so an empty value never overwrites an earlier one.
     * Action types "007" and "008" each fetch an openID and then sign with those static values.
     */
    @Override
    public void onESSCResult(String s) {
        LogUtils.i("onResult","++++++++++");
        MoudleBean moudleBean= JSONObject.parseObject(s, MoudleBean.class);
        //保存签约流水号
        if (!TextUtils.isEmpty(moudleBean.getSignNo())){
            MyApplication.signNO=moudleBean.getSignNo();
        }
        if (!TextUtils.isEmpty(moudleBean.getSignSeq())){
            MyApplication.signSeq=moudleBean.getSignSeq();
        }
        if (!TextUtils.isEmpty(moudleBean.getAab301())){
            MyApplication.aab301=moudleBean.getAab301();
        }
        if (!TextUtils.isEmpty(moudleBean.getUserID())){
            MyApplication.aac002=moudleBean.getUserID();
        }
        if (!TextUtils.isEmpty(moudleBean.getUserName())){
            MyApplication.aac003=moudleBean.getUserName();
        }
        if (!TextUtils.isEmpty(moudleBean.getToken())){
            MyApplication.token=moudleBean.getToken();
        }
        // For "007" the openID request uses the arguments "3", "300", "3". An empty openID skips
        // signing without any message, and a failure at either step shows a toast.
        if (!TextUtils.isEmpty(moudleBean.getActionType()) && moudleBean.getActionType().equals("007")){
            SignUtil.getopenID("3", "300", "3", new SignUtil.CallBackNet() {

                @Override
                public void onSuccess(String openid) {
                    LogUtils.e("openid",openid+"");
                    if (!TextUtils.isEmpty(openid)){
                        SignUtil.sign(MyApplication.aac002, MyApplication.aac003, MyApplication.aab301, MyApplication.signSeq, MyApplication.signNO, "", "", openid,new SignUtil.CallBackNet(){
                            @Override
                            public void onSuccess(String result) {
                                Message message=new Message();
                                message.obj=result;
                                // The sign result is sent to mHandler 10000 ms later, as a Message
                                // whose obj is the result string.
                                mHandler.sendMessageDelayed(message,10000);
                            }

                            @Override
                            public void onFail(String msg) {
                                showSignFail(msg);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg) {
                    showSignFail(msg);
                }
            });
        }
        // For "008" the arguments are "3", "400", "2", and the sign result goes to mHandler at
        // once. The two checks are independent, but one action type can match only one of them.
        if (!TextUtils.isEmpty(moudleBean.getActionType()) && moudleBean.getActionType().equals("008")){
            SignUtil.getopenID("3", "400", "2", new SignUtil.CallBackNet() {

                @Override
                public void onSuccess(String openid) {
                    LogUtils.e("openid",openid+"");
                    if (!TextUtils.isEmpty(openid)){
                        SignUtil.sign(MyApplication.aac002, MyApplication.aac003, MyApplication.aab301, MyApplication.signSeq, MyApplication.signNO, "", "", openid,new SignUtil.CallBackNet(){
                            @Override
                            public void onSuccess(String result) {
                                Message message=new Message();
                                message.obj=result;
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onFail(String msg) {
                                showSignFail(msg);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg) {
                    showSignFail(msg);
                }
            });
        }
    }

    /**
     * Posts the toast to mHandler so it appears on the main thread, whatever thread the callback
     * came from; the application context is used rather than the activity.
     */
    private void showSignFail(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
