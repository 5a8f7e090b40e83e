/*
 * Screen for binding a social security card. It shows the stored name and ID-card number as
 * read-only fields, takes a card number and a payment password, and sends them through
 * LoginActionsCreator.doBindCard. Results come back as store events handled in onStoreChange.
 * These show or hide a loading indicator and report failures in a dialog. On a successful bind
 * they record the new status, open BindSuccessActivity and close this screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.Gravity;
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
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;
import com.torrivio.eleccard.views.widget.AutoCaseTransformationMethod;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.PayPasswordDialog;

public class BindCardActivity extends BaseActivity<LoginActionsCreator, LoginStore> {


    TextInputEditText txt_name;
    TextInputEditText txt_idcard;

    /**
     * The card number is uppercased when it is sent, whatever the field displays.
     */
    TextInputEditText edtPatientCard;
    TextView edtPayPassWord;
    /**
     * Created on the first tap of the password field and reused after that; onPause dismisses it.
     */
    PayPasswordDialog mPasswordDialog;

    /**
     * 绑定类型，调用绑定接口时传入
     */
    private String bindType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("绑定社保卡");


        // Both values come from shared preferences and fall back to an empty string when absent.
        // The fields are then made non-focusable and disabled, so the user cannot edit them.
        txt_idcard.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("idcard", ""));
        txt_name.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("name", ""));
        txt_idcard.setFocusable(false);
        txt_idcard.setEnabled(false);
        txt_name.setFocusable(false);
        txt_name.setEnabled(false);

        // A TransformationMethod changes only the displayed text, not what getText returns, which
        // is why onClick uppercases the card number again before sending it.
        edtPatientCard.setTransformationMethod(new AutoCaseTransformationMethod());

        this.bindType = "";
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
            case R.id.pay_password:
                // The listener reads mPasswordDialog only when input arrives, by which time the
                // field is assigned. Entering the password both fills the field and submits the
                // bind right away.
                if (mPasswordDialog == null) {
                    mPasswordDialog = new PayPasswordDialog(BindCardActivity.this, new OnPasswordInputListener() {
                        @Override
                        public void onPasswordInput(String psw) {
                            edtPayPassWord.setText(psw);
                            mPasswordDialog.dismiss();
                            mActions.doBindCard(edtPatientCard.getText().toString().toUpperCase(), edtPayPassWord.getText().toString(), bindType);
                        }
                    });
                }
                mPasswordDialog.show();
                break;
            case R.id.sign_in_button:
                // This path sends whatever is currently in the password field, which is empty if
                // the dialog was never used.
                mActions.doBindCard(edtPatientCard.getText().toString().toUpperCase(),
                        edtPayPassWord.getText().toString(),
                        bindType);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed while the activity is paused but kept, so the next tap shows the
        // same instance.
        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
            mPasswordDialog.dismiss();
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "social_bind":
                // Only a SUCCESS code acts; any other code on this event leaves the screen
                // unchanged.
                if (mStore.getCode().equals("SUCCESS")) {
                    // The status is written both to preferences and to the in-memory login info,
                    // so later reads from either source see the bound state.
                    SharedPreferencesUtils.getInstance(this).putString("bindSocialStatus", "IDENTIFIEDANDBIND");
                    //更新用户信息
                    MyApplication.getInstance().getLoginInfo().state = "IDENTIFIEDANDBIND";

                    startActivity(new Intent(this, BindSuccessActivity.class));
                    finish();
                    clearActivity();

                }
                break;
            case "request_start":
                showLoading("正在绑定...");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The common_fail payload is cast to String and used as the dialog title; the
                // confirm button is given no listener.
                String message = (String) event.getEventData();
                CommonDialog.Builder mDialog = new CommonDialog.Builder(this);
                mDialog.setTitle(message)
                        .setTitleTextAlignment(Gravity.CENTER)
                        .setPositiveButton("确定", null);
                mDialog.create().show();
                break;
        }
    }

}
