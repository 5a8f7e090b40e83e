/*
 * Shows the real-name certification screen, where the user enters only a bank card number. The
 * name and ID card number are loaded read-only from shared preferences. Tapping next asks
 * LoginActionsCreator for a bank verification code. Store events then drive a loading indicator,
 * error dialogs and an SMS dialog, and entering a code there sends the certification request. On
 * success the registration state becomes "UNBIND" in both preferences and the application's login
 * info, and RegistStatusActivity opens in place of this flow.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;
import com.torrivio.eleccard.views.widget.BankCardTextWatcher;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.InputSMSDialog;

/**
 * 说明：认证页面
 */
public class RealNameCertificationActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    /**
     * The only field the user can edit; its text is read again when the SMS code is submitted, so
     * edits made while the dialog is open are what gets certified.
     */
    TextInputEditText bankNum;
    TextInputEditText etName;
    TextInputEditText edt_id_card;

    /**
     * A new dialog is built for each "action_bank_send_code" event; the field is kept so the
     * certification-failure case can dismiss it.
     */
    InputSMSDialog inputSMSDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_certification);
        // Must follow setContentView, because the binding looks the fields up in the content view;
        // every field used below is null until this call.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("实名认证");

        //姓名
        etName.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name", ""));
        // The stored name (empty string if none was saved) is shown but cannot be focused or
        // edited, so the value sent in onClick is always the stored one.
        etName.setFocusable(false);
        etName.setEnabled(false);
        //身份证
        edt_id_card.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard", ""));
        BankCardTextWatcher.bind(edt_id_card, 23);
        // Like the name, the ID card number is display-only.
        edt_id_card.setFocusable(false);
        edt_id_card.setEnabled(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Sends card number, displayed name and the stored "login_name" (empty if absent);
                // the result arrives later as "action_bank_send_code" or "common_fail".
                mActions.getBankValidCode(bankNum.getText().toString(), etName.getText().toString(),SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "request_start":
                showLoading("正在与银行通讯...");
                break;
            case "request_end":
                hideLoading();
                break;
            case "action_bank_send_code":
                // Read into a local at event time so the dialog callback can capture it; the
                // callback sends this value even if the store changes before the user types the
                // code.
                String validMethod = mStore.validMethod;
                LogUtils.d("eventData:" + validMethod);
                inputSMSDialog = new InputSMSDialog(RealNameCertificationActivity.this, new OnPasswordInputListener() {
                    @Override
                    public void onPasswordInput(String password) {
                        // The code typed in the dialog is passed in the password position, with
                        // the card number re-read from the field.
                        mActions.doNameCertification(bankNum.getText().toString(),  password,validMethod);
                    }
                });
                inputSMSDialog.show();
                break;
            case "action_name_sms_error":
                showDialog("短信验证码错误，请重新输入");
                break;
            case "action_name_certification_fail":
                showDialog("校验错误，请检查相关信息后再重新进行实名认证");
                // The failure event can arrive when no dialog was ever created or it was already
                // closed, hence both checks.
                if (inputSMSDialog != null && inputSMSDialog.isShowing()) {
                    inputSMSDialog.dismiss();
                }
                break;
            case "name_certification":
                // Both copies are set so they agree; RegistStatusActivity reads "register_state"
                // from preferences in its onCreate.
                SharedPreferencesUtils.getInstance(RealNameCertificationActivity.this).putString("register_state", "UNBIND");
                MyApplication.getInstance().getLoginInfo().state = "UNBIND";
                startActivity(new Intent(RealNameCertificationActivity.this, RegistStatusActivity.class));
                // Clears the registration flow's activities before this one finishes itself.
                clearActivity();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }
}
