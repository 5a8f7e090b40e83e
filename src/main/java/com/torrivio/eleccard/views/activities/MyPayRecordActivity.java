/*
 * Menu screen linking to the two payment-record lists. ButterKnife sends taps on the two rows to
 * onClick, which opens HospitalizePayRecordActivity or OutpatientPayRecordActivity. It loads no
 * data and keeps no state.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class MyPayRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay_record);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.my_pay_record);
    }

    @OnClick({R.id.rl_hospital_payment_record, R.id.rl_patient_payment_record})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick are bound, so no other view reaches this switch.
        switch (view.getId()) {
            case R.id.rl_hospital_payment_record:
                startActivity(new Intent(this,HospitalizePayRecordActivity.class));
                break;
            case R.id.rl_patient_payment_record:
                startActivity(new Intent(this,OutpatientPayRecordActivity.class));
                break;
        }
    }
}
