/*
 * Device-verification prompt opened from LoginActivity. It reads the phone and password extras,
 * shows the phone masked, and on click asks LoginActionsCreator to send an SMS code with the
 * CHANGE_DEVICE_TOKEN purpose. When the store reports send_code_succeed, it passes phone and
 * password on to LoginVerifyInputCodeActivity and closes itself. Request and failure events toggle
 * loading and show the error message.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class LoginVerifyActivity extends BaseActivity<LoginActionsCreator,LoginStore> {
    String mMobile;
    String mPassword;

    TextView mMobileTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.login_verify);
        // The header's right text acts as cancel and just closes this screen, without sending a
        // code.
        headerBar.setRightText(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMobile = getIntent().getStringExtra("mobile");
        mPassword = getIntent().getStringExtra("password");

        // Uses the same hideMiddleString(mMobile, 3, 2) call as the code-input screen, so both
        // screens mask the number the same way.
        mMobileTx.setText(getString(R.string.verify_mobile, StringUtils.hideMiddleString(mMobile, 3, 2)));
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
     * Takes no View argument, so it serves a single clickable element; the password is not sent
     * here, only carried on to the next screen.
     */
    public void onClick() {
        mActions.sendVerifyCode(mMobile, "CHANGE_DEVICE_TOKEN");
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

            case "send_code_succeed":
                dataStatus = 3;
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
                showDialog((String) event.getEventData());
                break;
            // Forwards the same mobile and password, then finishes, so pressing back on the next
            // screen skips this prompt.
            case 3:
                Intent intent = new Intent(this, LoginVerifyInputCodeActivity.class);
                intent.putExtra("mobile", mMobile);
                intent.putExtra("password", mPassword);
                startActivity(intent);
                finish();

                break;
        }
    }
}
