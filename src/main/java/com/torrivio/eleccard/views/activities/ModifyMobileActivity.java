/*
 * Screen for changing the account's mobile number. It shows the saved login name, sends a
 * verification code to the number typed in, and submits that number, the code and the password
 * through LoginActionsCreator. Results come back as store events in onStoreChange, which drives
 * the loading indicator, the error dialog, the success toast and the resend countdown. The
 * countdown shares mTimeCounter, one reused Runnable and mHandler, and onDestroy clears the
 * handler so no tick touches the views after the screen is gone.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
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
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ModifyMobileActivity extends BaseActivity<LoginActionsCreator,LoginStore> {

    @BindView(R.id.text_mobile)
    TextView txtMobile;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_sendcode)
    TextView txtSendcode;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    /**
     * Seconds left in the resend countdown; countDown2GetVerifyCode sets it and each tick of
     * mCountDownRunnable lowers it by one.
     */
    private int mTimeCounter;
    /**
     * Built on the first countdown and kept, so a later countdown posts this same object again.
     */
    private Runnable mCountDownRunnable;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates it, here the main
     * thread, so every countdown tick runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("更换手机号");
        // The label reads the "login_name" preference; if nothing is saved, the "" default leaves
        // only the prefix text.
        txtMobile.setText("当前手机号:"+SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name",""));
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including a tick queued with
        // postDelayed, so run() cannot update txtSendcode after destruction.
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

    @OnClick({R.id.btn_confirm, R.id.txt_sendcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The raw text of all three fields is sent with no local checks, so empty fields
                // reach updateMobile as empty strings.
                mActions.updateMobile(edtMobile.getText().toString(),edtCode.getText().toString(),edtPassword.getText().toString());
                break;
            case R.id.txt_sendcode:
                // The code goes to the new number typed in edtMobile, not the current one;
                // "CHPHONE" is passed through unchanged as the second argument.
                mActions.sendVerifyCode(edtMobile.getText().toString(),"CHPHONE");
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent change) {
        // Each case maps a store event name to UI work; any other event name is ignored.
        switch (change.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The event data is cast to String, so a common_fail event must carry a String
                // message.
                showDialog((String)change.getEventData());
                break;
            case "modify_phone":
                showToast("更换手机号成功，下次登录请使用新手机号登录");
                finish();
                break;
            case "send_code_succeed":
                hideLoading();
                showToast("验证码已发送");
                // Only a successful send starts the countdown, with 60 seconds.
                countDown2GetVerifyCode(60);
                break;
        }
    }

    /**
     *
     * @param timeCount 倒计时秒数
     */
    public void countDown2GetVerifyCode(int timeCount) {
        // The button is disabled at once, so another tap cannot request a second code while the
        // count runs.
        txtSendcode.setEnabled(false);
        txtSendcode.setTextColor(ContextCompat.getColor(this, R.color.blue_00A1FE));
        // Resetting the counter here means a call made mid-count restarts the count from
        // timeCount.
        mTimeCounter = timeCount;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    // Starting from 60, the ticks show "60s", "59s" and so on down to "1s". At 0,
                    // "0s" is at once replaced by the resend text and the button is enabled again,
                    // about 60 seconds after the first tick.
                    txtSendcode.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        txtSendcode.setText("重新发送");
                        txtSendcode.setEnabled(true);
                        txtSendcode.setTextColor(ContextCompat.getColor(ModifyMobileActivity.this, R.color.blue_00A1FE));
                    } else {
                        mTimeCounter--;
                        // Each tick queues the next one a second later, so the chain stops only at
                        // zero or when onDestroy clears the handler.
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // post runs the first tick right away instead of after a one-second delay.
        mHandler.post(mCountDownRunnable);
    }
}
