/*
 * Shows the appointment registration screen. The login button is enabled only while the checkbox
 * is ticked, and pressing it opens PharmacyListActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class AppointmentRegistrationActivity extends AppCompatActivity {

    CheckBox appCheck;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointmentregistration);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约登记");

        initViews();

    }

    private void initViews(){
        appCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The button follows each change of the checkbox; before the first change it keeps
                // the enabled state it was inflated with.
                if (b)
                    btnLogin.setEnabled(true);
                else
                    btnLogin.setEnabled(false);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the pharmacy list with no extras and leaves this screen on the back
                // stack.
                Intent it = new Intent(AppointmentRegistrationActivity.this, PharmacyListActivity.class);
                startActivity(it);
            }
        });
    }
}
