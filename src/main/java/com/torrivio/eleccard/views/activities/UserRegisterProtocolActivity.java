/*
 * Shows the registration agreement page; the activity just inflates its fixed layout and adds no
 * behaviour of its own.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.eleccard.R;

/**
 * desc   :注册协议页面
 */
public class UserRegisterProtocolActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_protocol);
    }

}
