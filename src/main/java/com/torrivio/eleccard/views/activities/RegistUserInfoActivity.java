/*
 * First registration step: collects name and ID card number and requires the consent flag, toggled
 * by tapping txt_forget_password, before sending doRegistIDcard. When the store reports
 * "action_user_authnameidcard" it starts RegistActivity, passing both values under the "userName"
 * and "idCardNo" extras that RegistActivity reads.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.AutoCaseTransformationMethod;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 功能说明：注册页面
 */
public class RegistUserInfoActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    TextInputEditText edtName;
    TextInputEditText edtIdCard;
    //是否勾选注册声明
    TextView txt_forget_password;
    /**
     * False until the consent view is tapped; flipped on each tap.
     */
    private boolean check = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("注册信息");
        //英文字母自动转换为大写
        edtIdCard.setTransformationMethod(new AutoCaseTransformationMethod());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (!check) {
                    showDialog("请仔细阅读《扬州人社注册声明》，并勾选同意");
                    return;
                }
                // A TransformationMethod changes only how text is displayed, so the ID number is
                // uppercased explicitly before it is sent.
                mActions.doRegistIDcard(edtName.getText().toString(), edtIdCard.getText().toString().toUpperCase());
                break;
            case R.id.txt_regist:
                Intent intent = new Intent(RegistUserInfoActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("title", "注册使用声明");
                startActivity(intent);
                break;
            case R.id.txt_forget_password:
                if (check) {
                    txt_forget_password.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check_square_n), null, null, null);
                    check = false;
                } else {
                    txt_forget_password.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check_square_s), null, null, null);
                    check = true;
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "action_user_authnameidcard":
                Intent intent = new Intent(RegistUserInfoActivity.this, RegistActivity.class);
                intent.putExtra("userName", edtName.getText().toString());
                // Uppercased again so the next step receives the same value that was verified.
                intent.putExtra("idCardNo", edtIdCard.getText().toString().toUpperCase());
                startActivity(intent);
                addList(RegistUserInfoActivity.this);
                break;
            case "request_start":
                showLoading("");
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "request_end":
                hideLoading();
                break;
            default:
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
