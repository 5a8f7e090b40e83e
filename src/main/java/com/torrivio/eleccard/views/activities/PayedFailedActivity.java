/*
 * Shows the text passed in the "PayedFailedActivity" string extra in txt_warn, under a header with
 * the default back icon. Binding must run before txt_warn is used.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class PayedFailedActivity extends AppCompatActivity {

    TextView txt_warn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_failed);

        ButterKnife.bind(this);

        HeaderBar mHeader = new HeaderBar(this);
        mHeader.setDefaultBackIcon();

        // If the extra is missing, str is null and the TextView shows empty text.
        String str = this.getIntent().getStringExtra("PayedFailedActivity");
        txt_warn.setText(str);
    }
}
