/*
 * Shows the registration agreement layout under a header whose title comes from the "title" extra;
 * both registration screens pass the same title.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 功能说明：注册协议书
 */
public class RegisterProtocolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Null if the extra is missing, in which case the header is given a null title.
        String title=getIntent().getStringExtra("title");
        headerBar.setTitle(title);
    }
}
