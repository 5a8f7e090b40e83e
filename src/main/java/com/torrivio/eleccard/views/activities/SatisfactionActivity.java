/*
 * Follow-up questionnaire menu with three buttons, all of which open the same
 * SatisfactionWebActivity. onCreate binds the buttons and sets the header title, and onClick
 * handles the taps.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class SatisfactionActivity extends AppCompatActivity {

    @BindView(R.id.btn_first)Button btn_first;
    @BindView(R.id.btn_second)Button btn_second;
    @BindView(R.id.btn_three)Button btn_three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("随访问卷");
        headerBar.setDefaultBackIcon();
    }

    public void onClick(View view){
        switch (view.getId()){
            // The three ids share one branch and the intent carries no extras, so every button
            // leads to the same page.
            case R.id.btn_first:
            case R.id.btn_second:
            case R.id.btn_three:
                //打开问卷网页
                startActivity(new Intent(this,SatisfactionWebActivity.class));
                break;

        }

    }
}
