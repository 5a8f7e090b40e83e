/*
 * Lets the user choose a year for the pension account statement screen. onCreate splits the
 * current date into year, month and day strings and shows the current year. It also keeps a year
 * range for the picker. Tapping the time row opens SelectDatePopwindow, and the chosen year
 * replaces the text in txt_time; the chosen month and day are not used.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.SelectDatePopwindow;

public class PersonalRightsActivity extends AppCompatActivity{

    @BindView(R.id.txt_time) TextView txt_time;
    /**
     * Year range and default month and day handed to the date picker, all kept as strings.
     */
    private String startYear,endYear,defaultMonth,defaltDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_rights);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("养老保险个人账户对账单");
        startYear = Integer.parseInt(DateUtils.getCurrentDate().substring(0, 4))-5+"";
        startYear = "1949";
        // The fixed substring offsets expect getCurrentDate() to hold the year in characters 0–3,
        // the month in 5–6 and the day in 8–9; a shorter string makes substring throw.
        endYear = DateUtils.getCurrentDate().substring(0, 4);
        defaultMonth = DateUtils.getCurrentDate().substring(5, 7);
        defaltDay = DateUtils.getCurrentDate().substring(8, 10);
        txt_time.setText(endYear+"年");
    }

    @OnClick(R.id.rl_time)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_time:
                // A new picker is built on every tap, using the same range and defaults each time.
                SelectDatePopwindow birthWindow = new SelectDatePopwindow(this,startYear ,endYear,defaultMonth,defaltDay);//弹出时间选择窗
                birthWindow.showAtLocation(txt_time, Gravity.BOTTOM, 0, 0);
                // The listener is attached after showAtLocation; its callback writes only the year
                // followed by the 年 suffix.
                birthWindow.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {

                    @Override
                    public void onClick(String year, String month, String day) {
                        txt_time.setText(year+"年");
                    }

                });
                break;
        }
    }
}
