/*
 * Shows the progress of one unemployment benefit claim as up to four timeline rows, a status line
 * and a tip text. onCreate binds the views, reads the record number from the launching Intent,
 * then asks the action creator to fetch the schedule. The store later posts a change event, and
 * onStoreChange reads the bean from the store and uses APPLY_STATE and CHECK_RESULT to pick which
 * rows, icons and texts to show. The record number must be read before the request is sent, since
 * the request takes it as its only argument. Loading and failure events from the same store toggle
 * the progress indicator or show an error dialog.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.ClaimUnemploymentScheduleBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 失业金申领进度查询
 */
public class ClaimUnemploymentScheduleActivity extends BaseActivity<EntrepreneurshipCreator, EntrepreneurshipStore> {

    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.state_time)
    TextView stateTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state_time2)
    TextView stateTime2;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.state3)
    TextView state3;
    @BindView(R.id.state_time3)
    TextView stateTime3;
    @BindView(R.id.ll_layout3)
    LinearLayout llLayout3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.state4)
    TextView state4;
    @BindView(R.id.state_time4)
    TextView stateTime4;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.state_jump)
    TextView state_jump;
    @BindView(R.id.ll_layout4)
    LinearLayout llLayout4;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Record number from the "APP_RECORD_NO" Intent extra, sent with the schedule request; it is
     * null if the extra is missing.
     */
    private String app_record_no;
    /**
     * Text from the "info" extra, shown in red as the rejection reason when the claim fails
     * review.
     */
    private String info;

    /**
     * These header views carry no annotation here; the binding class still assigns them from the
     * toolbar layout ids and clears them on unbind.
     */
    ImageView backImg;
    TextView backText;
    LinearLayout llBack;
    TextView toolbarTitle;
    ImageView toolbarHeadimg;
    TextView headName;
    TextView toolbarRightTx;
    ImageView toolbarRightImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind runs, or the required views cannot be
        // found and binding fails.
        setContentView(R.layout.activity_claimunemploymentschedule);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业金申领进度查询");
        initViews();
        // Runs after initViews so that app_record_no holds the Intent value rather than null; the
        // answer is handled in onStoreChange under the "rest/employment/claimUnemploymentSchedule"
        // event type.
        mActions.claimUnemploymentSchedule(app_record_no);
    }

    /**
     * Factory the base activity calls with its dispatcher to build the store type named in the
     * class declaration.
     */
    @Override
    protected EntrepreneurshipStore createStore(Dispatcher dispatcher) {
        return new EntrepreneurshipStore(dispatcher);
    }

    @Override
    protected EntrepreneurshipCreator createAction(Dispatcher dispatcher) {
        return new EntrepreneurshipCreator(dispatcher);
    }

    private void initViews() {
        // The Intent extras are read here, so this method must run before the request in onCreate.
        app_record_no = getIntent().getStringExtra("APP_RECORD_NO");
        info = getIntent().getStringExtra("info");
        tv_title.setText("失业待遇申领进度查询");
    }

    /**
     * Called for each store event; the event type string selects the handling, and an unknown type
     * does nothing.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "rest/employment/claimUnemploymentSchedule":
                // The raw APPLY_STATE and APPLY_TIME are shown first and the branches below
                // overwrite them, so for an APPLY_STATE other than "1" or "3" these raw values
                // stay on screen and the other rows keep their layout state.
                ClaimUnemploymentScheduleBean claimUnemploymentScheduleBean = mStore.getClaimUnemploymentScheduleBean();
                state.setText(claimUnemploymentScheduleBean.APPLY_STATE);
                stateTime.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                // APPLY_STATE must be non-null here because equals is called on it, and the same
                // holds for CHECK_RESULT inside this branch; a CHECK_RESULT other than "0", "1" or
                // "2" changes nothing further.
                if(claimUnemploymentScheduleBean.APPLY_STATE.equals("1")){
                    //审核结果标志 0:未通过 1:通过 2:审核中
                    if(claimUnemploymentScheduleBean.CHECK_RESULT.equals("0")){
                        // Rejected: rows one and two show passed icons, row three shows a failure
                        // icon with the SHWCSJ time, and row four is hidden.
                        status.setText("审核未通过");
                        status.setTextColor(Color.RED);
                        //显示 提交申请成功，正在受理中


                        llLayout1.setVisibility(View.VISIBLE);
                        state.setText("提交申请成功，正在受理中");
                        stateTime.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon1.setImageResource(R.drawable.icon_pass);

                        llLayout2.setVisibility(View.VISIBLE);
                        state2.setText("审核中");
                        stateTime2.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon2.setImageResource(R.drawable.icon_pass);


                        llLayout3.setVisibility(View.VISIBLE);
                        state3.setText("审核未通过");
                        stateTime3.setText(claimUnemploymentScheduleBean.SHWCSJ);
                        ivIcon3.setImageResource(R.drawable.icon_failure2);
                        //不显示正在发放中
                        llLayout4.setVisibility(View.GONE);
                        // The reason is HTML-escaped before it is wrapped in font tags, so any
                        // markup in the extra shows as plain text; a missing extra shows as the
                        // text "null" through String.valueOf.
                        String a="<font color='#808080'>您好，您申请的失业金补贴未通过审核，请重新申请；审核未通过原因：[</font><font color='#ff0000'>"+TextUtils.htmlEncode(String.valueOf(info))+"</font><font color='#808080'>]。</font>";
                        tips.setText(Html.fromHtml(a));
                    }else if(claimUnemploymentScheduleBean.CHECK_RESULT.equals("1")){
                        // Approved: rows one to three get passed icons, and row four shows payout
                        // progress with a link to the payment details; the status colour is not
                        // set here, so it keeps the colour the view already has.
                        status.setText("审核完成，等待失业金发放");
                        //显示 提交申请成功，正在受理中
                        llLayout1.setVisibility(View.VISIBLE);
                        state.setText("提交申请成功，正在受理中");
                        stateTime.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon1.setImageResource(R.drawable.icon_pass);

                        llLayout2.setVisibility(View.VISIBLE);
                        state2.setText("审核中");
                        stateTime2.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon2.setImageResource(R.drawable.icon_pass);

                        //显示审核完成，等待失业金发放
                        llLayout3.setVisibility(View.VISIBLE);
                        state3.setText("审核完成，等待失业金发放");
                        stateTime3.setText(claimUnemploymentScheduleBean.SHWCSJ);
                        ivIcon3.setImageResource(R.drawable.icon_pass);
                        //显示正在发放中
                        llLayout4.setVisibility(View.VISIBLE);
                        // Only this branch makes the link visible and gives it a click listener.
                        state_jump.setVisibility(View.VISIBLE);
                        state4.setText("正在发放中");
                        state_jump.setText("查看到账明细");
                        // For example, YDFFYS "6" and YJFFYS "2" give "共发放6个月(已发放2个月)"; a null
                        // field would print as "null".
                        stateTime4.setText("共发放"+claimUnemploymentScheduleBean.YDFFYS+"个月(已发放"+claimUnemploymentScheduleBean.YJFFYS+"个月)");
                        state_jump.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ClaimUnemploymentScheduleActivity.this, ClaimUnemploymentDetailActivity.class);
                                // The detail screen receives "01" as SUBSIDY_TYPE.
                                intent.putExtra("SUBSIDY_TYPE", "01");
                                startActivity(intent);
                            }
                        });

                        tips.setText("您好，您申请的失业金补贴已审核完成，请耐心等待发放。");
                    }else if(claimUnemploymentScheduleBean.CHECK_RESULT.equals("2")){
                        // Under review: only rows one and two are shown, both with passed icons,
                        // and rows three and four are hidden.
                        status.setText("审核中");
                        status.setTextColor(getResources().getColor(R.color.tx_color_888888));

                        llLayout1.setVisibility(View.VISIBLE);
                        state.setText("提交申请成功，正在受理中");
                        stateTime.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon1.setImageResource(R.drawable.icon_pass);

                        llLayout2.setVisibility(View.VISIBLE);
                        state2.setText("审核中");
                        stateTime2.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                        ivIcon2.setImageResource(R.drawable.icon_pass);

                        //不显示审核完成，等待失业金发放
                        llLayout3.setVisibility(View.GONE);
                        //不显示正在发放中
                        llLayout4.setVisibility(View.GONE);
                        tips.setText("您好，您申请的失业金补贴正在审核中，请耐心等待审核结果。");
                    }
                }else if(!claimUnemploymentScheduleBean.APPLY_STATE.equals("2") && claimUnemploymentScheduleBean.APPLY_STATE.equals("3")){
                    status.setText("发放终止");
                    status.setTextColor(Color.RED);
                    llLayout1.setVisibility(View.VISIBLE);
                    state.setText("提交申请成功，正在受理中");
                    stateTime.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                    ivIcon1.setImageResource(R.drawable.icon_pass);

                    llLayout2.setVisibility(View.VISIBLE);
                    state2.setText("审核中");
                    stateTime2.setText(claimUnemploymentScheduleBean.APPLY_TIME);
                    ivIcon2.setImageResource(R.drawable.icon_pass);

                    //显示审核完成，等待失业金发放
                    llLayout3.setVisibility(View.VISIBLE);
                    state3.setText("审核完成，等待失业金发放");
                    stateTime3.setText(claimUnemploymentScheduleBean.SHWCSJ);
                    ivIcon3.setImageResource(R.drawable.icon_pass);

                    llLayout4.setVisibility(View.VISIBLE);
                    state4.setText("发放终止");
                    stateTime4.setText(claimUnemploymentScheduleBean.FFZZSJ);
                    ivIcon4.setImageResource(R.drawable.icon_termination);


                    tips.setText("您好，您申请的失业金补贴审核发放终止,原因：");

                }

                break;

            // The event data is cast to String for the dialog, so a payload of any other type
            // would throw ClassCastException.
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;

        }
    }
}
