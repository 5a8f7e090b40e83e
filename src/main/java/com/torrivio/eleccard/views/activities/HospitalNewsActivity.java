/*
 * Shows a news list screen with a back-button header, and fills the list from a
 * HospitalNewsAdapter.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.adapters.HospitalNewsAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class HospitalNewsActivity extends AppCompatActivity {

    ListView lstView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_news);
        // Must come after setContentView, because the binding looks up lst_news in the inflated
        // layout, and before setAdapter, which needs lstView to be assigned.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("新闻动态");
        lstView.setAdapter(new HospitalNewsAdapter(this));
    }
}
