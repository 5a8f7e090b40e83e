/*
 * Lets the user replace the mobile number stored for the social security card. On creation it asks
 * for the current number, and the reply arrives in onStoreChange, which shows it. Tapping the
 * send-code button requests an SMS code for the typed number; each reply to that request starts a
 * 60-second countdown that locks the button. Tapping complete checks that both fields are filled,
 * then opens a PayPasswordDialog. The entered password comes back through onPasswordInput, which
 * sends the change request, and the success event shows a confirmation and closes that dialog.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.MD5Utils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChangeSocialCardPasswordCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.SocialCardManageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

/**
 * 更改社保预留手机号
 */

public class ChangeSocialMobileActivity extends BaseActivity<ChangeSocialCardPasswordCreator,SocialCardManageStore>  implements OnPasswordInputListener {


    TextView mCurrentMobile;
    TextInputEditText edtMobile;
    TextInputEditText etVerifyCode;
    Button tvVerifyCode;
    Button btnComplete;

    /**
     * Created fresh by each startCountDown call and cancelled and cleared in onDestroy.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000 for the timer's
     * milliseconds.
     */
    private final int COUNT_DOWN_TIME = 60;
    /**
     * Stays null until complete passes validation, which is why the success handler checks it
     * before dismissing.
     */
    private PayPasswordDialog mPasswordDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_social_mobile);
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.change_social_mobile);

        // Starts the current-number query; the "action_sbkMobileQuery" event then fills
        // mCurrentMobile from the store.
        mActions.sbkMobileQuery();
    }


    @Override
    public void onPasswordInput(String enterPassword) {

        // The mobile and code are read again at this point, and only the MD5 hash of the password
        // is sent, never the plain text.
        mActions.sbkMobileChange(edtMobile.getText().toString(),MD5Utils.Md5(enterPassword),
                etVerifyCode.getText().toString());
    }

    @Override
    protected SocialCardManageStore createStore(Dispatcher dispatcher) {
        return new SocialCardManageStore(dispatcher);
    }

    @Override
    protected ChangeSocialCardPasswordCreator createAction(Dispatcher dispatcher) {
        return new ChangeSocialCardPasswordCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {

            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            // A failure can arrive while loading is still shown, so it hides the loading view
            // first and then shows the message carried in the event data.
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;

            case "action_sbkMobileQuery"://查询预留手机号;
                mCurrentMobile.setText(getString(R.string.current_mobile,mStore.getCommonParams().mobile));
                break;
            case "action_send_code"://发送验证码
                // validMethod holds either "SUCCESS" or a message to show as it is; the countdown
                // below starts in both cases.
                if ("SUCCESS".equals(mStore.validMethod)) {
                    showDialog("验证码发送成功");
                } else {
                    showDialog(mStore.validMethod);
                }
                startCountDown();
                break;

            case "action_sbkMobileChange":   //修改预留手机号
                showDialogListener("设置成功");
                if (mPasswordDialog != null) {
                    mPasswordDialog.dismiss();
                }
                break;
       }
    }


    /**
     * Branches on the clicked view's id, so only the send-code and complete buttons do anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code://发送验证码.
                // "CHANGE_SOCIAL_MOBILE" tags the code request with this use; the number is sent
                // even if the field is empty.
                mActions.sendVerifyCode(edtMobile.getText().toString(),"CHANGE_SOCIAL_MOBILE");
                break;
            case R.id.btn_complete:

                // Checks the mobile first and then the code, and returns on the first empty one,
                // so only one message shows at a time.
                if (TextUtils.isEmpty(edtMobile.getText().toString())) {
                    showDialog("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    showDialog("请输入验证码");
                    return;
                }
                // This activity is both the dialog's context and its password listener.
                mPasswordDialog = new PayPasswordDialog(this, this);
                mPasswordDialog.show();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops any tick that is still pending from touching the button after the
        // activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Counts from 60000 ms in steps of 1000 ms, updating the send-code button once a second.
     */
    private void startCountDown() {
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("millisUntilFinished:" + millisUntilFinished);
                // Integer division drops the remainder, so 59500 ms left is shown as 59.
                tvVerifyCode.setText("重新发送" + "（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                // Re-enables the button that startCountDown disabled and restores its send label.
                tvVerifyCode.setEnabled(true);
                tvVerifyCode.setText(R.string.send_code);
            }
        };
        mCountDownTimer.start();
        // Disabled right after start so the user can't ask for another code until onFinish.
        tvVerifyCode.setEnabled(false);
    }
}
