/*
 * Menu of benefit-claim records. onClick opens TreatmentInfoActivity with "TopName" and "Type"
 * extras chosen by row, in the same way MySocialRecordActivity opens SocialBaseActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class MyTreatmentActivity extends AppCompatActivity {
    public void onClick(View view) {
        // The intent is created up front, so an id that no case matches still opens
        // TreatmentInfoActivity, with neither extra set.
        Intent intent = new Intent(MyTreatmentActivity.this,TreatmentInfoActivity.class);
        //GSBXCXJL - 工伤保险出险，SYBXCXJL - 生育保险出险 ， SYBXTQJL - 失业保险提取记录
        switch (view.getId()) {
            case R.id.rl_retire:
                intent.putExtra("TopName","养老保险提取记录");
                intent.putExtra("Type","YLBXJTQJL");
                break;
            case R.id.rl_injury:
                intent.putExtra("TopName","生育保险出险记录");
                intent.putExtra("Type","SYBXCXJL");
                break;
            case R.id.rl_job:
                intent.putExtra("TopName","失业保险提取记录");
                intent.putExtra("Type","SYBXTQJL");
                break;
            case R.id.rl_Birth:
                intent.putExtra("TopName","工伤保险出险记录");
                intent.putExtra("Type","GSBXCXJL");
                break;

        }
        // Every click reaches this line, whichever case ran.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_treatment);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("待遇领取记录");
    }
}
