/*
 * Login screen. On every resume it refills the phone and password fields from shared preferences
 * and calls logOut on the application. The login button passes both fields to
 * LoginActionsCreator.login with a null code. Results arrive as store change events in
 * onStoreChange, which first maps each event type string to a status number and then acts on that
 * number. The actions are: show or hide loading, show an error dialog (with a register shortcut
 * for the unregistered-number message), open MainActivity, hand off to LoginVerifyActivity, or
 * start the EsscSDK with a sign token. The SDK reports back through onESSCResult, which only logs.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * Implements ESSCCallBack so that passing this to EsscSDK.startSdk sends the SDK's result to
 * onESSCResult.
 */
public class LoginActivity extends BaseActivity<LoginActionsCreator, LoginStore> implements ESSCCallBack {

    /**
     * The last saved credentials, reloaded on every resume; they only prefill the fields, and
     * login reads the field text rather than these.
     */
    private String userName, passWord;
    TextInputEditText edtPhone;
    TextInputEditText edtPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before onResume, which writes into edtPhone and edtPwd; this class assigns
        // those fields nowhere else.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The empty-string default leaves the fields blank when nothing has been saved yet.
        userName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        passWord = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password", "");
        edtPhone.setText(userName);
        edtPwd.setText(passWord);

        // Runs on every resume, not just on creation, so each return to this screen calls logOut.
        MyApplication.getInstance().logOut();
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
     * Dispatches by view id. The null third argument to login is the slot where
     * LoginVerifyInputCodeActivity later passes the SMS code, so this is the first attempt, made
     * without a code.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                mActions.login(edtPhone.getText().toString(),edtPwd.getText().toString(),null);
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ResetPwdActivtiy.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegistUserInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Two-step dispatch: the event type string becomes a status number, then the number picks
        // the action; an unknown type keeps -1, which matches no case and is ignored.
        int dataStatus = -1;
        switch (event.getEventType()) {
            case "request_start":
                dataStatus = 0;
                break;
            case "request_end":
                dataStatus = 1;
                break;
            case "common_fail":
                dataStatus = 2;
                break;
            case "login_success":
                dataStatus = 3;
                break;
            case "login_frome_other":
                dataStatus = 4;
                break;
            case "rest_js_signtoken":
                dataStatus = 5;
                break;
            default:
                break;
        }
        switch (dataStatus) {
            case 0:
                showLoading("");
                break;
            case 1:
                hideLoading();
                break;
            case 2:
                hideLoading();
                // The event data is cast to String, so common_fail must carry a message; this
                // exact not-registered text selects the register dialog instead of the plain error
                // dialog.
                if (((String) event.getEventData()).equals("您输入的手机号码还未注册")) {
                    // Not cancelable, so the user must press one of the two text buttons to close
                    // it.
                    final AlertDialog mErrorDialog = new AlertDialog.Builder(LoginActivity.this).setCancelable(false).create();
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_regist, null);
                    TextView txt_cancel = (TextView) dialogView.findViewById(R.id.txt_cancel);
                    TextView txt_regist = (TextView) dialogView.findViewById(R.id.txt_regist);
                    txt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mErrorDialog.dismiss();
                        }
                    });
                    txt_regist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(LoginActivity.this, RegistUserInfoActivity.class));
                            mErrorDialog.dismiss();
                            addList(LoginActivity.this);
                        }
                    });
                    mErrorDialog.setView(dialogView);
                    mErrorDialog.show();
                } else {
                    showDialog((String) event.getEventData());
                }
                break;
            case 3:
                hideLoading();
                // The register state from the store's login info is written to preferences and to
                // the app's in-memory login info before MainActivity opens; finish drops the login
                // screen from the back stack.
                SharedPreferencesUtils.getInstance(this).putString("register_state", mStore.getLoginInfoBean().state);
                MyApplication.getInstance().getLoginInfo().state = mStore.getLoginInfoBean().state;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case 4:
                hideLoading();
                // login_frome_other leads to device verification; the typed phone and password
                // travel as extras so the code step can repeat login with them.
                Intent intent = new Intent(this, LoginVerifyActivity.class);
                intent.putExtra("mobile", edtPhone.getText().toString());
                intent.putExtra("password", edtPwd.getText().toString());
                startActivity(intent);
                finish();
                break;
            case 5:
                hideLoading();
                SignTokenBean data = (SignTokenBean) event.getEventData();
                // The token is appended as the raw query string: the main URL, then "?", then
                // data.token, with no parameter name.
                EsscSDK.getInstance().startSdk(this, Biap.getInstance().getMainUrl() + "?" + data.token, this);

                break;

        }
    }

    @Override
    public void onESSCResult(String s) {
        // Only logs the SDK result; nothing else reacts to it.
        LogUtils.i("onResult", "++++++++++" + s);
    }
}
