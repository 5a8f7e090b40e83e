/*
 * Inflates activity_medical_insurance_account and does nothing else; unlike the sibling screens it
 * has no store, creator or bound views.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.eleccard.R;

public class MedicalInsuranceAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_insurance_account);
    }
}
