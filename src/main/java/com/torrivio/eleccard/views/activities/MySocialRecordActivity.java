/*
 * Menu of social insurance payment records. Each row opens SocialBaseActivity with "TopName" as
 * the header text and "Type" as the record code for the chosen kind of insurance.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class MySocialRecordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_social_record);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("社保缴费记录");
    }

    public void onClick(View view) {
        // The intent is built before the switch, so each case only adds extras. An id that no case
        // matches still starts SocialBaseActivity, but without TopName or Type.
        Intent intent = new Intent(MySocialRecordActivity.this,SocialBaseActivity.class);
        switch (view.getId()) {
            case R.id.rl_retire:
                intent.putExtra("TopName","养老保险缴费记录");
                intent.putExtra("Type","YLBXJFJL");
                break;
            case R.id.rl_injury:
                intent.putExtra("TopName","医保保险缴费记录");
                intent.putExtra("Type","YBZHZZJL");
                break;
            case R.id.rl_job_recd:
                intent.putExtra("TopName","失业保险缴费记录");
                intent.putExtra("Type","SHIYEBXJFJL");
                break;
            case R.id.rl_born_recd:
                intent.putExtra("TopName","生育保险缴费记录");
                intent.putExtra("Type","SYBXJFJL");
                break;
            case R.id.rl_work_recd:
                intent.putExtra("TopName","工伤保险缴费记录");
                intent.putExtra("Type","GSBXJFJL");
                break;

        }
        startActivity(intent);
    }
}
