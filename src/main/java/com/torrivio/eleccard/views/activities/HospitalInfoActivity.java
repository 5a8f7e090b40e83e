/*
 * Shows a fixed page: it inflates the layout, binds views, then adds a header bar with the default
 * back icon and the title 医院介绍 ("hospital introduction").
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class HospitalInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_info);
        // Binding comes after setContentView because it looks views up in the inflated layout.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();

        headerBar.setTitle("医院介绍");
    }
}
