/*
 * Shows the outpatient payment screen, sets the header's back icon and title, and opens the
 * outpatient list when the check button is tapped.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class OutpatientPaymentActivity extends AppCompatActivity {
    //门诊缴费


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_payment);
        // Must follow setContentView so that the views bound by annotation already exist.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("门诊缴费");


        findViewById(R.id.btn_check_phone_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new OutpatientListActivity with no extras; this screen stays
                // on the back stack.
                startActivity(new Intent(OutpatientPaymentActivity.this,
                        OutpatientListActivity.class));
            }
        });
    }
}
