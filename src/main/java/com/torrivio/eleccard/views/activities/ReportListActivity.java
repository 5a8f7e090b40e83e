/*
 * Lists the reports of one scope for the current hospital and opens a report's detail on a row
 * tap. onCreate reads the scope from the intent, sets the title from it, wires row clicks and asks
 * the actions creator for the list. The answer comes back through onStoreChange, which fills
 * mReports from the store and either shows the list or the empty view. The click handler reads
 * mReports by position, so it relies on mReports being the same list the adapter shows.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ReportActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.ReportBean;
import com.torrivio.eleccard.stores.ReportStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports of one scope ("report_scope": 1 outpatient, 2 inpatient, 3 physical exam) at the
 * current hospital. A row opens the report's detail.
 */
public class ReportListActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    ListView lstReport;
    RelativeLayout rlNodata;

    /**
     * May be null if the caller sent no extra; titleOf then falls back to the outpatient title.
     */
    private String report_scope;
    /**
     * Starts empty and is replaced each time a list arrives, never left null.
     */
    private List<ReportBean> mReports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        // Must follow setContentView, or findViewById returns null.
        lstReport = (ListView) findViewById(R.id.lst_report);
        rlNodata = (RelativeLayout) findViewById(R.id.rl_nodata);

        report_scope = getIntent().getStringExtra("report_scope");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(titleOf(report_scope));

        lstReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list that was handed to the adapter, so the row and the
                // bean match.
                ReportBean bean = mReports.get(position);
                Intent intent = new Intent(ReportListActivity.this, ReportDetailActivity.class);
                intent.putExtra("report_id", bean.report_id);
                intent.putExtra("report_name", bean.report_name);
                // The detail screen calls equals on report_type, so it never gets null.
                intent.putExtra("report_type", bean.report_type == null ? "" : bean.report_type);
                startActivity(intent);
            }
        });

        // Needs a current hospital and login info, as the report screen before it does. The
        // result arrives as "get_report_list".
        mActions.qryReportList(MyApplication.getInstance().getCurrentHospital().hospital_id,
                report_scope, MyApplication.getInstance().getLoginInfo().patientId);
    }

    /**
     * Returns the screen title: "2" gives the inpatient title, "3" the physical exam title, and
     * anything else, including "1", null or an unknown value, gives the outpatient title. For
     * example titleOf(null) takes neither branch and returns the last one.
     */
    private String titleOf(String scope) {
        // The constant comes first so a null scope compares false instead of throwing.
        if ("2".equals(scope)) {
            return "住院报告";
        } else if ("3".equals(scope)) {
            return "体检报告";
        }
        return "门诊报告";
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The event data is cast to String, so the store must send a message string with
                // "common_fail".
                showDialog((String) event.getEventData());
                // The list's visibility is left as it was; only the empty view is shown.
                showNoDataView(this, rlNodata, true, "暂无数据");
                break;
            case "get_report_list":
                List<ReportBean> list = mStore.getReportBeanCommonListResponse();
                // A null result is treated the same as an empty list.
                mReports = list == null ? new ArrayList<ReportBean>() : list;
                if (mReports.isEmpty()) {
                    // Hides the list so only the empty view remains; the break skips the adapter
                    // setup.
                    lstReport.setVisibility(View.GONE);
                    showNoDataView(this, rlNodata, true, "暂无数据");
                    break;
                }
                showNoDataView(this, rlNodata, false, "");
                lstReport.setVisibility(View.VISIBLE);
                // A fresh adapter is built on each result; each row shows the report's name, date
                // and patient name.
                lstReport.setAdapter(new CommonAdapter<ReportBean>(this, R.layout.item_report_list, mReports) {
                    @Override
                    protected void convert(ViewHolder holder, ReportBean bean, int position) {
                        holder.setText(R.id.txt_report_name, bean.report_name);
                        holder.setText(R.id.txt_report_date, bean.report_date);
                        holder.setText(R.id.txt_report_patient, bean.real_name);
                    }
                });
                break;
        }
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        // The store whose list getReportBeanCommonListResponse reads.
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        // Provides qryReportList, which onCreate calls.
        return new ReportActionsCreator(dispatcher);
    }
}
