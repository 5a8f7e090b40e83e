/*
 * Shows the progress of one skill-upgrade subsidy application as a timeline of step rows.
 * initViews reads a WorkCertificateApplyBean from the intent extra "bean" and branches on its
 * CHECK_RESULT. The branch sets the overall status text and colour, shows or hides each step row,
 * picks a pass or failure icon for it, fills in submission and check times, and writes a tip
 * message. All data comes from that single bean; nothing is fetched here.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateApplyBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class SkillSubsidesItemActivity extends BaseActivity<EntrepreneurshipCreator, EntrepreneurshipStore> {

    /**
     * The groups ivIconN, llLayoutN, stateN and stateTimeN, for N from 1 to 4, each form one
     * timeline row. Step 4 is set to GONE in every branch of initViews.
     */
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.tv_1)
    TextView state;
    @BindView(R.id.tv_1_1)
    TextView stateTime;
    @BindView(R.id.iv_icon_2)
    ImageView ivIcon2;
    @BindView(R.id.layout_2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_2)
    TextView state2;
    @BindView(R.id.tv_2_2)
    TextView stateTime2;
    @BindView(R.id.iv_icon_3)
    ImageView ivIcon3;
    @BindView(R.id.layout_3)
    LinearLayout llLayout3;
    @BindView(R.id.tv_3)
    TextView state3;
    @BindView(R.id.tv_3_3)
    TextView stateTime3;
    @BindView(R.id.iv_icon_4)
    ImageView ivIcon4;
    @BindView(R.id.layout_4)
    LinearLayout llLayout4;
    @BindView(R.id.tv_4)
    TextView state4;
    @BindView(R.id.tv_4_4)
    TextView stateTime4;
    LinearLayout bottom;
    TextView state_jump;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.toolbar_headimg)
    ImageView toolbarHeadimg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.toolbar_right_tx)
    TextView toolbarRightTx;
    /**
     * status receives the overall result text, and tips receives the explanatory message for that
     * result.
     */
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tips;

    WorkCertificateApplyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id in the @BindView list must exist in this layout, since ButterKnife treats these
        // views as required.
        setContentView(R.layout.activity_claimunemploymentschedule);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("参保职工技能提升补贴");
        initViews();
    }

    @Override
    protected EntrepreneurshipStore createStore(Dispatcher dispatcher) {
        return new EntrepreneurshipStore(dispatcher);
    }

    @Override
    protected EntrepreneurshipCreator createAction(Dispatcher dispatcher) {
        return new EntrepreneurshipCreator(dispatcher);
    }

    private void initViews() {
        // The caller must put a WorkCertificateApplyBean under "bean". The bean is
        // dereferenced directly below; a null CHECK_RESULT is shown as in review.
        bean=(WorkCertificateApplyBean)getIntent().getSerializableExtra("bean");
        tv_title.setText("技能提升补贴进度查询");
        //当前状态 0：审核未通过 1：审核完成 2：审核中
        if("0".equals(bean.CHECK_RESULT)){
            status.setText("审核未通过");
            // Only the rejected case turns the status red; "1" keeps the layout's colour and the
            // in-review case sets grey.
            status.setTextColor(Color.RED);
            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.SUBMISSION_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);
            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.SUBMISSION_TIME);
            // The submission time is written into step 2 but hidden, so in the rejected and
            // approved cases only steps 1 and 3 show a time.
            stateTime2.setVisibility(View.GONE);
            ivIcon2.setImageResource(R.drawable.icon_pass);
            llLayout3.setVisibility(View.VISIBLE);
            state3.setText("审核未通过");
            stateTime3.setText(bean.CHECK_TIME);
            // Step 3 is the only row that gets the failure icon, and only in this branch.
            ivIcon3.setImageResource(R.drawable.icon_failure2);
            llLayout4.setVisibility(View.GONE);
            // The rejection reason CHECK_OPINION is wrapped in red between grey brackets, and
            // Html.fromHtml renders the whole string as styled text.
            String str="<font color='#808080'>您好，您申请的技能提升补贴未通过审核，请重新申请；审核未通过原因：[</font><font color='#ff0000'>"+
                    bean.CHECK_OPINION+"</font><font color='#808080'>]</font>";
            tips.setText(Html.fromHtml(str));
        }else if("1".equals(bean.CHECK_RESULT)){
            status.setText("审核完成，等待公示");
            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.SUBMISSION_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);
            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.SUBMISSION_TIME);
            stateTime2.setVisibility(View.GONE);
            ivIcon2.setImageResource(R.drawable.icon_pass);
            llLayout3.setVisibility(View.VISIBLE);
            state3.setText("审核通过，等待公示");
            stateTime3.setText(bean.CHECK_TIME);
            ivIcon3.setImageResource(R.drawable.icon_pass);
            llLayout4.setVisibility(View.GONE);
            tips.setText("您好，您申请的技能提升补贴已审核完成，等待公示，请留意经办机构官网公示。");
        }else if(bean.CHECK_RESULT==null||bean.CHECK_RESULT.equals("2")){
            status.setText("审核中");
            status.setTextColor(getResources().getColor(R.color.tx_color_888888));
            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.SUBMISSION_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);
            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.SUBMISSION_TIME);
            // Unlike the other branches, stateTime2 stays visible here, so the submission time
            // appears on step 2.
            ivIcon2.setImageResource(R.drawable.icon_pass);
            // No result exists yet, so the timeline stops at step 2.
            llLayout3.setVisibility(View.GONE);
            llLayout4.setVisibility(View.GONE);
            tips.setText("您好，您申请的技能提升补贴正在审核中，请耐心等待审核结果。");
        }
    }

}
