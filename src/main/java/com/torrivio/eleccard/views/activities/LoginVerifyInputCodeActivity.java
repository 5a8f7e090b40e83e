/*
 * SMS-code entry step of device verification. It starts a 60-second resend countdown on arrival,
 * enables confirm only while the code field has text, and on confirm calls login with the carried
 * phone, password and the typed code. A null mCountDownTimer means no countdown is running, and
 * the failure path uses this to decide whether to re-enable resend. login_success opens
 * MainActivity with clearing flags. onDestroy cancels a running timer so its callbacks stop
 * touching views.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class LoginVerifyInputCodeActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    Button mConfirmBtn;

    TextView mSendMessageHint;
    TextView mSendCodeView;
    EditText mCode;

    /**
     * In seconds; startCountDown multiplies it by 1000 for the timer, which ticks once a second.
     */
    private final int COUNT_DOWN_TIME = 60;
    /**
     * Non-null only while a countdown runs; onFinish and onDestroy set it back to null.
     */
    CountDownTimer mCountDownTimer;
    String mMobile;
    String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify_input_code);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.input_code);
        headerBar.setDefaultBackIcon();

        mMobile = getIntent().getStringExtra("mobile");
        mPassword = getIntent().getStringExtra("password");
        mSendMessageHint.setText(getString(R.string.verify_mobile_code, StringUtils.hideMiddleString(mMobile, 3, 2)));

        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables confirm, so a whitespace-only entry passes here;
                // onClick checks for empty text again.
                if (s != null && s.length() != 0) {
                    mConfirmBtn.setEnabled(true);
                } else {
                    mConfirmBtn.setEnabled(false);
                }
            }
        });
        // Counting starts at once because LoginVerifyActivity opens this screen only after a code
        // was sent.
        startCountDown();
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
            case R.id.confirm_btn:
                String code = mCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                mActions.login(mMobile, mPassword, code);
                break;
            case R.id.send_code:
                // Disabled at once so repeated taps send no more requests; it comes back when a
                // countdown finishes, or on a failure while no countdown is running.
                mSendCodeView.setEnabled(false);
                mActions.sendVerifyCode(mMobile, "CHANGE_DEVICE_TOKEN");
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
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
                // The status numbers differ from LoginActivity's: here 4 is login success and 3 is
                // code sent.
                dataStatus = 4;
                break;

            case "send_code_succeed":
                dataStatus = 3;
                break;


            default:
                break;
        }
        switch (dataStatus) {
            case 3:
                showToast("发送成功");
                // A new 60-second countdown sets mCountDownTimer again and keeps resend disabled.
                startCountDown();
                break;
            case 0:
                showLoading("");
                break;

            case 1:
                hideLoading();
                break;

            // Resend is re-enabled only when no countdown is active, so a failed send after the
            // timer ended can be retried at once.
            case 2:
                showDialog((String) event.getEventData());
                if (mCountDownTimer == null) {
                    mSendCodeView.setEnabled(true);
                }
                break;
            case 4:
                Intent intent = new Intent(this,
                        MainActivity.class);
                // CLEAR_TOP with NEW_TASK removes any activities above an existing MainActivity in
                // its task; a copy of this intent, flags included, is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(new Intent(intent));
                finish();
                break;
        }
    }

    //开启发送验证码的倒计时
    private void startCountDown() {
        // 60 * 1000 = 60000 ms in total with 1000 ms ticks; millisUntilFinished / 1000 truncates,
        // so 45300 ms left shows as 45 in the resend label.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                System.out.println("millisUntilFinished:" + millisUntilFinished);
                mSendCodeView.setText("重新发送（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                // Nulled before re-enabling, so onStoreChange's failure branch can tell that no
                // countdown is active.
                mCountDownTimer = null;
                mSendCodeView.setEnabled(true);
                mSendCodeView.setText(R.string.send_code);
            }
        }.start();
        // Keeps the resend link untappable for the whole countdown, including the first one
        // started from onCreate.
        mSendCodeView.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views of a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

}
