/*
 * Shows the static activity_hos_help_pictrue layout with no logic; any row in
 * HospitalHelpActivity's list opens it.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.eleccard.R;

public class HosHelpPictrueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_help_pictrue);
    }
}
