/*
 * Menu screen for social security card tasks. onClick maps each row id to one target activity and
 * starts it with an intent that has no extras. onClick has no @OnClick annotation here; it is
 * public and takes one View, which is the form a layout onClick attribute calls. showAlert shows a
 * centred dialog that has a title and one confirm button.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class MySocialCardManagerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_social_card_manager);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("社保卡管理");
    }
    public void onClick(View view) {
        // Each matched id opens exactly one screen; an id that no case matches does nothing.
        switch (view.getId()) {
            case R.id.query_social_card_status:
                startActivity(new Intent(this,QrySocialCardStatusActivity.class));
                break;
            case R.id.social_card_lost:
                startActivity(new Intent(this,LockSocialCardActivity.class));
                break;
            case R.id.apply_for_freeze:
                startActivity(new Intent(this,LockESocialCardActivity.class));
                break;
            case R.id.set_no_password_amount:
                startActivity(new Intent(this,SetNoPasswordAmountActivity.class));
                break;
            case R.id.modify_pay_password:
                startActivity(new Intent(this,ChangeSocialCardPayPasswordActivity.class));
                break;
            case R.id.change_social_mobile:
                startActivity(new Intent(this,ChangeSocialMobileActivity.class));
                break;

        }
    }
    /**
     * The content becomes the dialog title, centred, and the confirm button is given a null
     * listener.
     */
    public void showAlert(String content){
        new CommonDialog.Builder(this)
                .setTitle(content)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("确定", null)
                .create().show();
    }
}
