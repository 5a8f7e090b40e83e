/*
 * Resets the password using a mobile number, an SMS verification code and a new password entered
 * twice. Clicks go through onClick to the ResetPwdCreator actions. The ResetPwdStore's results
 * come back through onStoreChange, which drives the loading indicator, error dialogs and the code
 * button. A successful code send starts a countdown that updates the button label once a second
 * through mHandler. A successful reset shows a dialog whose button closes the screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ResetPwdCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.ResetPwdStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ResetPwdActivtiy extends BaseActivity<ResetPwdCreator, ResetPwdStore>
{

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_verify_code)
    Button btnCode;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.edt_password2)
    EditText edt_password2;

    /**
     * Created during activity construction, so it posts to the main thread and the countdown may
     * update btnCode directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Created on first use and kept; each tick reposts this same instance.
     */
    private Runnable mCountDownRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_activtiy);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("重置密码");
    }

    @Override
    protected ResetPwdStore createStore(Dispatcher dispatcher)
    {
        return new ResetPwdStore(dispatcher);
    }

    @Override
    protected ResetPwdCreator createAction(Dispatcher dispatcher)
    {
        return new ResetPwdCreator(dispatcher);
    }

    @Override
    protected void onDestroy()
    {
        // Removes pending countdown ticks so none run against the views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Seconds left in the countdown, shared between countDown2GetVerifyCode and the runnable.
     */
    private int mTimeCounter;
    /**
     * The first tick is posted at once. With 60, the label reads "60s", then "59s", and so on one
     * second apart down to "0s". At 0 the label becomes the resend text and the button is enabled
     * again, about 60 seconds after the start.
     */
    public void countDown2GetVerifyCode(int timeCounter)
    {
        btnCode.setTextColor(ContextCompat.getColor(this, R.color.blue_00A1FE));
        mTimeCounter = timeCounter;
        if (mCountDownRunnable == null)
        {
            mCountDownRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    btnCode.setText(mTimeCounter+"s");
                    if (mTimeCounter <= 0)
                    {
                        btnCode.setText("重新发送");
                        btnCode.setEnabled(true);
                        btnCode.setTextColor(ContextCompat.getColor(ResetPwdActivtiy.this, R.color.blue_00A1FE));
                        return;
                    }
                    mTimeCounter--;
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            };
        }
        mHandler.post(mCountDownRunnable);
    }
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_reset:
                 // Both password fields must match exactly; on a mismatch only the dialog is shown
                 // and no request is sent.
                 if (!edt_password.getText().toString().equals(edt_password2.getText().toString()))
                 {
                     showDialog("两次输入的密码不一致");
                     break;
                 }
                 mActions.resetPwd(edt_mobile.getText().toString(),et_verify_code.getText().toString(),edt_password.getText().toString());
                break;
            case R.id.tv_verify_code:
                // Disabled at once so repeated taps cannot request several codes. It is enabled
                // again when the countdown ends or on "send_code_succeed_end".
                btnCode.setEnabled(false);
                mActions.getVerfiyCode(edt_mobile.getText().toString());
                  break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent)
    {
        String actionType = changeEvent.getEventType();
        switch (actionType)
        {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                   hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The failure payload is expected to be the message String.
                showDialog((String)changeEvent.getEventData());
                break;
            case "send_code_succeed":
                 hideLoading();
                 // The countdown starts only after the store reports the code as sent, not when
                 // the button is tapped.
                 countDown2GetVerifyCode(60);
                break;
            case "send_code_succeed_end":
                btnCode.setEnabled(true);
                break;
            case "reset_password":
                String message_ = "密码重置成功，您可以返回重新登陆了";
                showDialog(message_, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The screen closes only when the success dialog's button is pressed.
                        finish();
                    }
                });
                break;
        }
    }
}
