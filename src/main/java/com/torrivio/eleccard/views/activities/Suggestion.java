/*
 * Feedback screen: OnClick checks the text in et_suggestion and sends it, with the logged-in
 * user's mobile number, through mActions.suggestion. onStoreChange turns the store's events into a
 * loading indicator, an error dialog or a success dialog, and the success dialog's button closes
 * the screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class Suggestion extends BaseActivity<LoginActionsCreator,LoginStore> {
    public EditText et_suggestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("意见反馈");

    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    public void OnClick(View view) {
        int id=view.getId();
        switch (id){
            case R.id.btn_confirm:
                // The text must be 1 to 400 characters: an empty field stops here, 400 characters
                // are sent, and 401 are rejected by the next check.
                if(et_suggestion.getText().length()==0){
                    showDialog("请输入建议内容！");
                    return;
                }
                if(et_suggestion.getText().length()>400){
                    showDialog("字数不能超过400字！");
                    return;
                }
                // A logged-in user is required, because the mobile number is read from
                // getLoginInfo().
                mActions.suggestion(MyApplication.getInstance().getLoginInfo().mobile,et_suggestion.getText().toString());
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // For common_fail the event data is the error message, cast to String and shown as
                // is.
                showDialog((String) changeEvent.getEventData());
                break;
            // The activity finishes only when the success dialog's button is pressed, not when the
            // event arrives.
            case "action_suggestion": {
                showDialog("提交成功！", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        Suggestion.this.finish();
                    }
                });
                break;
            }
        }

    }
}
