/*
 * Shows one report for the current user. onCreate inflates the layout, binds views, sets up a
 * header bar, reads the report id, name and type from the launching intent, and asks the action
 * creator for the detail using the current hospital and login info from MyApplication. Results
 * come back as store-change events handled in onStoreChange, which drives the loading indicator,
 * shows failure messages, and fills the screen when get_report_detail arrives. The report type
 * read in initView decides both which of two layouts is visible and which bean fields are shown.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ReportActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.TestReportItemBean;
import com.torrivio.eleccard.stores.ReportStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity<ReportActionsCreator, ReportStore> {
    /**
     * initView makes exactly one of layoutType1 and layoutType2 visible, depending on report_type.
     */
    LinearLayout layoutType2;
    ListView lvReportList;
    LinearLayout layoutType1;
    TextView realName;
    TextView age;
    TextView sample;
    TextView inspectDate;
    TextView content;
    TextView message;
    TextView result;
    /**
     * Intent extras copied in initView, passed to the query, and reused when the detail event
     * arrives.
     */
    private String report_id;
    private String report_name;
    private String report_type;
    private List<TestReportItemBean> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Binding must follow setContentView, because initView and onStoreChange touch these view
        // fields.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("报告详情");

        // initView must run before the query, since report_type, report_id and report_name are
        // filled from the intent there.
        initView();

        // Nothing is returned here; the screen is filled only later in onStoreChange on
        // get_report_detail.
        mActions.qryReportDetail(MyApplication.getInstance().getCurrentHospital().hospital_id, MyApplication.getInstance().getLoginInfo().name, report_type, report_id, MyApplication.getInstance().getLoginInfo().patientId, report_name);

    }

    private void initView() {

        report_id = getIntent().getStringExtra("report_id");
        report_name = getIntent().getStringExtra("report_name");
        report_type = getIntent().getStringExtra("report_type");
        // Only the exact string "1" selects layoutType1; equals is case- and whitespace-sensitive,
        // so for example " 1" selects layoutType2.
        if (report_type.equals("1")) {
            layoutType2.setVisibility(View.GONE);
            layoutType1.setVisibility(View.VISIBLE);
        } else {
            layoutType2.setVisibility(View.VISIBLE);
            layoutType1.setVisibility(View.GONE);
        }
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                // Shows the loading indicator with an empty message until request_end or
                // common_fail hides it.
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // Hides the indicator before showing the message; the event data is cast to
                // String, so any other type throws ClassCastException.
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "get_report_detail":
                // Checks report_type again so the bean fields read match the layout initView made
                // visible.
                if (report_type.equals("1")) {
                    realName.setText(mStore.getReportDetailBean().real_name);
                    age.setText(mStore.getReportDetailBean().age);
                    // The sample view shows the bean's gender field in both branches.
                    sample.setText(mStore.getReportDetailBean().gender);
                    inspectDate.setText(mStore.getReportDetailBean().inspect_date);
                    content.setText(mStore.getReportDetailBean().inspect_name);
                    // A new adapter is built over the bean's itemList on each get_report_detail
                    // event, with one item_report_detail row per entry.
                    lvReportList.setAdapter(new CommonAdapter<TestReportItemBean>(ReportDetailActivity.this, R.layout.item_report_detail, mStore.getReportDetailBean().itemList) {
                        @Override
                        protected void convert(ViewHolder holder, TestReportItemBean bean, int position) {
                            holder.setText(R.id.inspect_content, bean.inspect_content);
                            // Shows the level followed by the value in parentheses: resultLev A
                            // and inspect_result 12 give A(12), and a null level yields null(12).
                            holder.setText(R.id.sample, bean.resultLev + "(" + bean.inspect_result + ")");
                            holder.setText(R.id.reference, bean.reference);
                        }

                    });

                } else {
                    realName.setText(mStore.getReportDetailBean().real_name);
                    age.setText(mStore.getReportDetailBean().age);
                    sample.setText(mStore.getReportDetailBean().gender);
                    // For any type other than 1, report_date and report_name go into the views
                    // that type 1 fills with inspect_date and inspect_name, and message and result
                    // are also set.
                    inspectDate.setText(mStore.getReportDetailBean().report_date);
                    content.setText(mStore.getReportDetailBean().report_name);
                    message.setText(mStore.getReportDetailBean().report_message);
                    result.setText(mStore.getReportDetailBean().report_result);
                }
        }
    }
}
