/*
 * Shows a grid of four benefit queries and opens a separate screen for each tile. It also reacts
 * to store events. Request start and end toggle a loading indicator, and a failure hides the
 * indicator and shows the message. On the flexible-employment qualification event, it checks the
 * returned bank details before opening a notice screen with the applicant bean, a title and an
 * HTML notice. The store and the action creator come from the base class's factory hooks, and each
 * is built on the dispatcher it is given.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.ClaimUnemploymentBenefitsDetailListActivity;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.adapters.SocialSelectListAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class FlexibleEmploymentMainActivity extends BaseActivity<WorkCertificateCreator,WorkCertificateStore> {
    /**
     * These are parallel arrays handed to the adapter, so entry i of names and entry i of infos
     * belong to grid position i. The click switch below relies on this same order, so reordering
     * either array changes which screen a tile opens.
     */
    private String[] names = new String[]{"失业保险金", "就业创业证", "技能提升补贴", "灵活就业补贴"};
    private String[] infos = new String[]{"失业保险金查询", "就业创业证查询", "技能提升补贴查询", "灵活就业补贴查询"};

    /**
     * This stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.gv_chronicdisease)
    CustomeGridView gvChronicd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentbenefits);
        // Binding must follow setContentView, because the grid is looked up in the inflated
        // layout; initViews would otherwise dereference a null grid.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("综合查询");


        initViews();

    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    private void initViews(){
        SocialSelectListAdapter socialSelectListAdapter = new SocialSelectListAdapter(this, names, infos);
        gvChronicd.setAdapter(socialSelectListAdapter);
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions follow the order of names: 0 opens the unemployment-benefit list, 1
                // the certificate application records, 2 the skill-subsidy records and 3 the
                // flexible-employment detail. Any other position does nothing.
                switch (position){
                    case 0://失业保险金
                        startActivity(new Intent(FlexibleEmploymentMainActivity.this,ClaimUnemploymentBenefitsDetailListActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(FlexibleEmploymentMainActivity.this,WorkCertificateApplyRecordsActivity.class));

                        break;
                    case 2:
                        startActivity(new Intent(FlexibleEmploymentMainActivity.this,SkillSubsidesRecordsActivity.class));

                        break;
                    case 3:
                        startActivity(new Intent(FlexibleEmploymentMainActivity.this,FlexibleEmploymentDetailActivity.class));
                        break;
                }
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        String eventType = changeEvent.getEventType();
        // Event types are matched as plain strings, and an event type not listed here is ignored.
        switch (eventType){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();

                break;
            case "common_fail":
                hideLoading();
                // For this event the payload is cast to String and used as the dialog text.
                showDialog((String) changeEvent.getEventData());
                break;

            case "ACTION_QUAFLEXIBLEEMPLOYMENT":
                WorkCertificateBean data = (WorkCertificateBean) changeEvent.getEventData();
                // If either the bank account or the bank number is blank, only the dialog is
                // shown, and the early return keeps the notice screen from opening.
                if(StringUtils.isBlank(data.BANK_ACCOUNT)||StringUtils.isBlank(data.BANK_NO)){
                    showDialog("你的社保卡金融功能未开通或是信息有误，请检查后再进行灵活就业补贴申领！");
                    return;
                }
               Intent uploadIntent  = new Intent(FlexibleEmploymentMainActivity.this,WorkNoticeActivity.class);

                // Passing the bean as an extra requires WorkCertificateBean to be Serializable or
                // Parcelable.
                uploadIntent.putExtra("bean",data);
                // The next screen is named by its fully-qualified class name as a string, so
                // moving or renaming FlexibleEmploymentApplyActivity means editing this string by
                // hand.
                uploadIntent.putExtra("activity","com.torrivio.eleccard.views.activities.workcertificate.FlexibleEmploymentApplyActivity");

                uploadIntent.putExtra("title","灵活就业人员社保补贴");
                // The notice text is an HTML fragment. It uses font tags for colour, br for line
                // breaks and &nbsp entities for paragraph indents.
                uploadIntent.putExtra("content","<center><font color='#000000'>告知书</font></center>" +
                        "<font color='#000000'>&nbsp&nbsp&nbsp&nbsp " +
                        "一、补贴对象及条件:同时满足下列条件的市区灵活就业的就业困难人员，可申请社保补贴：</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp（1）具有扬州市区户籍；</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp（2）曾在扬州市区参加过失业保险（登记失业的军队退役人员，其军龄视同参加失业保险缴费年限）；</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp（3）已被认定为就业困难人员，就业困难人员包括《扬州市就业困难人员认定管理办法》（扬人社〔2017〕132号）界定的各类群体；</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp（4）在扬州市市区按灵活就业形式缴纳社会保险费。</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp二、补贴标准：按照当年公布的市区最低社会保险缴费基数计算的企业职工基本养老保险、职工基本医疗保险的50%给予补贴。</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp三、补贴期限：补贴期限最长不超过3年，其中初次核定享受社会保险补贴时距法定退休年龄不足5年的人员可延长至退休。</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp四、首次申报时间：3、6、9、12月的1-15日登录手机app进行申报，申请成功后每季度系统自动生成补贴金额，无须再次申报，可app查询进度。</font><br/>" +
                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp五、注意事项：灵活就业社保补贴按照“先缴后补”的原则执行，请申请人于每月初足额缴纳社会保险费。</font><br/>");

                startActivity(uploadIntent);
                break;
        }
    }



}
