/*
 * Shows a notice about unemployment-benefit rules and makes the user tick a checkbox before
 * continuing. The entrepreneurship bean received from the caller is held unchanged and forwarded
 * to UnemploymentBenefitsActivity when confirm is pressed. The confirm button starts gray and
 * unclickable, and the checkbox listener switches its look and clickability on each toggle.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class NoticeActivity extends AppCompatActivity {

    /**
     * Mirrors the checkbox state and is updated by the listener on every toggle, but the shown
     * code never reads it; confirm clicks are gated by the button's clickability instead.
     */
    boolean hasChecked=true;

    private EntrepreneurshipBean entrepreneurshipBean;
    @BindView(R.id.check_btn) CheckBox checkBox;
    @BindView(R.id.btn_confirm) Button btnNext;
    @BindView(R.id.content) TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业金申领");
        initViews();

        // Read after the views are bound and passed on untouched, so this screen never needs to
        // inspect the bean's contents.
        entrepreneurshipBean =(EntrepreneurshipBean)getIntent().getSerializableExtra("entrepreneurshipBean");

        // Html.fromHtml turns each font tag into colored spans, so the red paragraphs stand out
        // from the black ones, and br tags become line breaks.
        content.setText(Html.fromHtml("<font color='#000000'>&nbsp&nbsp&nbsp&nbsp 根据《江苏省失业保险规定》第二十八条，失业人员在领取失业保险金期间有下列情形之一的，停止领取失业保险金，并且同时停止享受其他失业保险待遇：</font><br/>" +
                "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp （一）重新就业的；</font><br/>" +
                "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp （二）应征服兵役的；</font><br/>" +
                "<font color='#000000'>  &nbsp&nbsp&nbsp&nbsp （三）移居境外的；</font><br/>" +
                "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp （四）享受基本养老保险待遇的；</font><br/>" +
                "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp （五）无正当理由，累计3次拒绝接受当地公共就业服务机构介绍的适当工作或者提供的培训的。</font><br/>" +
                "<font color='#ff0000'>&nbsp&nbsp&nbsp&nbsp 市就业服务中心每月将与市社保中心进行数据比对，若发现领取失业保险金人员以企业职工身份参加社会保险，市就业中心将：</font><br/>" +
                "<font color='#ff0000'>&nbsp&nbsp&nbsp&nbsp 1、直接予以停发处理；</font><br/>" +
                "<font color='#ff0000'>&nbsp&nbsp&nbsp&nbsp 2、对有骗取行为的，根据《江苏省失业保险规定》第四十一条，责令退回骗取的失业保险金，并处骗取金额2倍以上5倍以下的罚款。</font><br/>" +
                "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp 若失业人员在领取失业保险金期间在异地重新就业，个人应当在就业之日起15日内，到市劳动就业服务中心办理停止享受失业保险待遇手续。</font><br/>" +
                "<font color='#000000'>  &nbsp&nbsp&nbsp&nbsp 领取失业金期间，若您在失业金待遇领取地缴纳灵活就业人员医疗保险，可享受医疗保险参保费用返还（系统自动比对，随次月失业金一同发放）。</font><br/>" +
                "<font color='#ff0000'>&nbsp&nbsp&nbsp&nbsp 申领时请确认您的江苏省社保卡已激活金融功能。</font>"));

        // Toggling swaps the drawable and clickability together, so the button never looks enabled
        // while it ignores taps.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked=isChecked;
                if(isChecked){
                    btnNext.setBackgroundResource(R.drawable.selector_btn_login);
                    btnNext.setClickable(true);
                }else{
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnNext.setClickable(false);
                }
            }
        });
        // Unchecking a box that is already unchecked does not fire the listener, so the next two
        // lines set the disabled look and state directly. They must come after ButterKnife.bind,
        // because attaching the click listener there makes the button clickable again.
        checkBox.setChecked(false);
        btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
        btnNext.setClickable(false);
    }

    private void initViews() {

    }
    /**
     * Reached only while the box is ticked. It calls finish so that pressing back from the
     * benefits screen does not show this notice again.
     */
    @OnClick(value={R.id.btn_confirm})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_confirm:
                startActivity(new Intent(NoticeActivity.this,
                        UnemploymentBenefitsActivity.class).putExtra("entrepreneurshipBean",entrepreneurshipBean));
                finish();
                break;
        }
    }

}
