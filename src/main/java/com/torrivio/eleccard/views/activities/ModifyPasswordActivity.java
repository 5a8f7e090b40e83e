/*
 * Screen for changing the login password. The confirm button sends the old and new passwords from
 * the two fields to LoginActionsCreator.updatePassword. onStoreChange then turns the resulting
 * store events into the loading indicator, an error dialog, or a success toast followed by closing
 * the screen. Nothing is checked locally, so empty or matching passwords are passed on exactly as
 * entered.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ModifyPasswordActivity extends BaseActivity<LoginActionsCreator,LoginStore> {

    @BindView(R.id.edt_old_password)
    TextInputEditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    TextInputEditText edtNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("更换登录密码");
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both fields are read at the moment of the click, in the order old password, then
                // new password.
                mActions.updatePassword(edtOldPassword.getText().toString(),edtNewPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent change) {
        switch (change.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The loading indicator is cleared before the failure message, which must be a
                // String because of the cast, is shown in a dialog.
                hideLoading();
                showDialog((String)change.getEventData());
                break;
            // Only this event counts as success; event names not listed here are ignored.
            case "modify_password":
                showToast("更换密码成功，下次登录请使用新密码登录");
                finish();
                break;
        }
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
