/*
 * Shows the progress of one flexible-employment social-insurance subsidy application as a stepped
 * timeline. On creation the activity binds its views, sets the header, reads the application
 * passed in the intent and asks the action creator to fetch that application's schedule. The store
 * answers asynchronously with change events. `onStoreChange` stores the returned
 * `WorkCertificateBean` in `bean` and calls `updateView`, which fills the timeline from the review
 * result. Other events show or hide the loading indicator, or show a failure dialog that closes
 * the screen.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateApplyBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * The type parameters tie the activity to `WorkCertificateCreator`, which is reachable as
 * `mActions`, and to `WorkCertificateStore`, which posts the events handled in `onStoreChange`.
 */
public class FlexibleEmploymentItemActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {


    /**
     * The view fields below are assigned by `FlexibleEmploymentItemActivity_ViewBinding` when
     * `ButterKnife.bind` runs. Rows 1 to 4 of the timeline each have a layout, an icon, a state
     * label and a time label.
     */
    TextView state;
    TextView status;
    TextView stateTime;
    ImageView ivIcon1;
    LinearLayout llLayout1;
    ImageView ivIcon2;
    TextView state2;
    TextView stateTime2;
    LinearLayout llLayout2;
    ImageView ivIcon3;
    TextView state3;
    TextView stateTime3;
    LinearLayout llLayout3;
    ImageView ivIcon4;
    TextView state4;
    TextView stateTime4;
    TextView tips;
    TextView state_jump;
    LinearLayout llLayout4;
    LinearLayout bottom;
    TextView tv_title;
    /**
     * Holds the latest schedule result. It stays null until the schedule event arrives, and
     * `updateView` reads it.
     */
    WorkCertificateBean bean;
    ImageView backImg;
    TextView backText;
    LinearLayout llBack;
    TextView toolbarTitle;
    ImageView toolbarHeadimg;
    TextView headName;
    TextView toolbarRightTx;
    ImageView toolbarRightImage;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentschedule);
        // Binding has to follow `setContentView` so the IDs resolve against the inflated layout.
        // It also has to precede `initViews`, which writes to `tv_title`.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("灵活就业人员社保补贴");
        initViews();
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher mDispatcher) {
        return new WorkCertificateStore(mDispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher mDispatcher) {
        return new WorkCertificateCreator(mDispatcher);
    }


    private void initViews() {
        Intent intent = getIntent();
        // The caller must put a `WorkCertificateApplyBean` under the "bean" extra, because its
        // `APP_RECORD_NO` is read on the next line.
        WorkCertificateApplyBean workCertificateApplyBean = (WorkCertificateApplyBean) intent.getSerializableExtra("bean");
        // Returns before the data is loaded; the result comes back later as an
        // `ACTION_FLEXIBLEEMPLOYMENTSCHEDULE` event.
        mActions.flexibleEmploymentSchedule(workCertificateApplyBean.APP_RECORD_NO);
        tv_title.setText("灵活就业社保补贴进度查询");
    }

    /**
     * Chooses one of three layouts by `CHECK_RESULT`: "0" for rejected, "1" for approved and "2"
     * for in review. Any other value leaves the views as the layout defines them.
     */
    private void updateView() {
        if (bean.CHECK_RESULT.equals("0")) {
            //审核未通过

            status.setText("审核未通过");
            // Opaque red given as an ARGB int.
            status.setTextColor(0xffff0000);

            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.APPLY_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);


            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.APPLY_TIME);
            // Step 2 shows no time in the rejected and approved branches. The in-review branch
            // does not change this label's visibility.
            stateTime2.setVisibility(View.GONE);
            ivIcon2.setImageResource(R.drawable.icon_pass);

            llLayout3.setVisibility(View.VISIBLE);
            state3.setText("审核未通过");
            stateTime3.setText(bean.SHWCSJ);
            ivIcon3.setImageResource(R.drawable.icon_failure2);

            llLayout4.setVisibility(View.GONE);

            // The tip is built as HTML so that `fromHtml` renders the lead text in grey and
            // `CHECK_OPINION` in red.
            String tipStr = "<font color='#808080'>您好，您申请的灵活就业补贴未通过审核，请重新申请；\n" +
                    "审核未通过原因：[</font>" +
                    "<font color='#ff0000'>" + bean.CHECK_OPINION + "</font>";
            tips.setText(Html.fromHtml(tipStr));
        } else if (bean.CHECK_RESULT.equals("1")) {
            //审核已完成
            status.setText("审核完成，等待补贴发放");

            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.APPLY_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);


            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.APPLY_TIME);
            stateTime2.setVisibility(View.GONE);
            ivIcon2.setImageResource(R.drawable.icon_pass);

            llLayout3.setVisibility(View.VISIBLE);
            state3.setText("审核通过");
            // For example, `YDFFYS` 6 and `YJFFYS` 2 give "核定6个月(已发放2个月)", followed by `SHWCSJ` on
            // a new line.
            stateTime3.setText("核定" + bean.YDFFYS + "个月(已发放" + bean.YJFFYS + "个月)\n" + bean.SHWCSJ);
            ivIcon3.setImageResource(R.drawable.icon_success2);

            llLayout4.setVisibility(View.GONE);
            state_jump.setVisibility(View.GONE);
            state4.setVisibility(View.GONE);
            // Step 4 stays hidden in this branch, but its time label is still filled with the
            // month counts and the current date formatted with `DATE_FORMAT_DATE`.
            stateTime4.setText("核定" + bean.YDFFYS + "个月(已发放" + bean.YJFFYS + "个月)\n" + TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE));

            tips.setText("您好，您申请的灵活就业补贴已审核完成，请耐心等到发放。");

        } else if (bean.CHECK_RESULT.equals("2")) {
            //审核中

            status.setText("审核中");
            // Grey is taken from a colour resource here, unlike the literal red used for a
            // rejection.
            status.setTextColor(getResources().getColor(R.color.tx_color_888888));

            llLayout1.setVisibility(View.VISIBLE);
            state.setText("提交申请成功，正在受理中");
            stateTime.setText(bean.APPLY_TIME);
            ivIcon1.setImageResource(R.drawable.icon_pass);


            llLayout2.setVisibility(View.VISIBLE);
            state2.setText("审核中");
            stateTime2.setText(bean.APPLY_TIME);
            ivIcon2.setImageResource(R.drawable.icon_pass);


            // Only the first two steps are shown while the review is still open.
            llLayout3.setVisibility(View.GONE);
            llLayout4.setVisibility(View.GONE);

            tips.setText("您好，您申请的灵活就业补贴正在审核中，请耐心等待审核结果。");
        }
    }

    /**
     * Called for events from the store; the event type string selects the handling.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "ACTION_FLEXIBLEEMPLOYMENTSCHEDULE":
                // For this event type the payload is the `WorkCertificateBean` of the schedule. It
                // replaces any earlier result before the views are redrawn.
                bean = (WorkCertificateBean) event.getEventData();
                updateView();
                break;
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The payload is the error message. Any button press finishes the activity, so a
                // failed fetch ends the screen.
                showDialog((String) event.getEventData(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FlexibleEmploymentItemActivity.this.finish();
                    }
                });
                break;
        }
    }
}
