/*
 * Security settings screen that shows the stored login mobile number and opens the password-change
 * and mobile-change screens. onResume re-reads the number from shared preferences each time the
 * screen comes back into view. onClick opens ModifyPasswordActivity or ModifyMobileActivity
 * depending on the tapped row.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class SafeSettingActivity extends AppCompatActivity
{

    @BindView(R.id.txt_mobile)
    TextView txtMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("安全设置");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Read here rather than in onCreate, so a number saved while another screen was on top
        // shows on return. A missing "login_name" shows as empty text.
        txtMobile.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_modify_pwd:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.rl_change_phone:
                startActivity(new Intent(this, ModifyMobileActivity.class));
                break;

        }
    }
}
