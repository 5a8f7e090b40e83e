/*
 * Second registration step: receives the name and ID number from RegistUserInfoActivity as extras,
 * and collects phone, SMS code and password. A consent flag, toggled by tapping
 * txt_forget_password, must be set before registering. A "REG" code request starts a 60-second
 * countdown on the code button, driven by a Runnable that re-posts itself on mHandler. After a
 * successful registration it logs in with the same phone and password, and "login_success" opens
 * RegistStatusActivity. onDestroy clears the handler so no countdown tick outlives the activity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 *  注册页面
 *
 */
public class RegistActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    TextInputEditText edtPhone;
    TextInputEditText edtPwd;
    EditText edtCode;
    Button btnCode;
    /**
     * Acts as the consent checkbox: each tap flips check and swaps its left drawable.
     */
    TextView txt_forget_password;
    //用户姓名
    private String userName;
    //用户身份证号
    private String idCardNo;

    /**
     * Starts false, so registering is blocked until the user taps the consent view once.
     */
    private boolean check = false;

    /**
     * Created with the activity on the main thread, so the countdown runnable may update btnCode
     * directly.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regest);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("注册信息");


        // Null if the starting intent lacks these extras; they are forwarded unchanged to
        // doRegist.
        userName = getIntent().getStringExtra("userName");
        idCardNo = getIntent().getStringExtra("idCardNo");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick; without it a delayed runnable would keep updating
        // btnCode after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Returns before any request, so no loading state is shown.
                if (!check) {
                    showDialog("请仔细阅读《扬州人社注册声明》，并勾选同意");
                    return;
                }
                mActions.doRegist(edtPhone.getText().toString(), edtCode.getText().toString(),
                        edtPwd.getText().toString(), userName, idCardNo);
                break;
            case R.id.tv_verify_code:
                // "REG" marks this as a registration code; success comes back as
                // "send_code_succeed".
                mActions.sendVerifyCode(edtPhone.getText().toString(), "REG");
                break;
            case R.id.txt_regist:
                Intent intent = new Intent(RegistActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "注册使用声明");
                startActivity(intent);
                break;
            case R.id.txt_forget_password:
                // The drawable is switched together with the flag so the icon always shows the
                // current state.
                if (check) {
                    txt_forget_password.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check_square_n), null, null, null);
                    check=false;
                } else {
                    txt_forget_password.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check_square_s), null, null, null);
                    check=true;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "validate_code_succeed":
                // The event only means the request finished; registration succeeded only when the
                // store's code is "SUCCESS", otherwise the event data is shown as a message.
                if (mStore.getCode().equals("SUCCESS")) {
                    // Logs in with the credentials just registered; the third argument is null
                    // here.
                    mActions.login(edtPhone.getText().toString(), edtPwd.getText().toString(), null);
                    clearActivity();
                    addList(RegistActivity.this);
                } else {
                    showDialog((String) event.getEventData());
                }
                break;
            case "send_code_succeed": {
                hideLoading();
                // Starts only after the server confirmed sending, so a failed request leaves the
                // button enabled.
                countDown2GetVerifyCode(60);
                break;
            }
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "login_success":
                // Reached after the login started in the "validate_code_succeed" case.
                startActivity(new Intent(RegistActivity.this, RegistStatusActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /*********************获取验证码倒计时**********************/

    private int mTimeCounter;//倒计时时间

    /**
     * Built on the first call and reused; it reads mTimeCounter on each tick, so a later call only
     * needs to reset the counter.
     */
    private Runnable mCountDownRunnable;

    /**
     * 获取验证码
     *
     * @param timeCounter 重试间隔
     */
    public void countDown2GetVerifyCode(final int timeCounter) {
        // Disabled so no new code can be requested until the count reaches 0.
        btnCode.setEnabled(false);
        btnCode.setTextColor(ContextCompat.getColor(this, R.color.blue_00A1FE));
        // With 60 the first tick shows "60s" immediately, then 59 down to 1 a second apart; the
        // tick that finds 0 briefly sets "0s", then replaces it with the resend text and
        // re-enables the button.
        mTimeCounter = timeCounter;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    btnCode.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        btnCode.setText("重新发送");
                        btnCode.setEnabled(true);
                        btnCode.setTextColor(ContextCompat.getColor(RegistActivity.this, R.color.blue_00A1FE));
                        return;
                    }
                    mTimeCounter--;
                    // Each tick re-posts itself, and the chain stops when the counter reaches
                    // 0 or when the activity is destroyed.
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            };
        }
        mHandler.post(mCountDownRunnable);
    }
}
