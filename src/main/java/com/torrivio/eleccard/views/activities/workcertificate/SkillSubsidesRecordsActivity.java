/*
 * Lists a user's skill-subsidy applications page by page, with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. onCreate binds views, installs the refresh listeners
 * and requests page 1. Requests go through mActions, and results arrive in onStoreChange under
 * event-type strings. pageNumber and the mWorkCertificateApplyBean list are shared between the
 * listeners, which advance or reset them, and the store handler, which appends results or rolls
 * the page back on failure.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateApplyBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SkillSubsidesRecordsActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {
    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    ListView listView;
    RelativeLayout rlNodata;
    SmartRefreshLayout refreshLayout;

    private CommonAdapter<WorkCertificateApplyBean> commonAdapter;
    private final int pageSize = 10;
    /**
     * One-based page index sent with each request; reset to 1 on refresh, raised on load-more,
     * lowered again on failure.
     */
    private int pageNumber = 1;
    /**
     * Backing list of the adapter, so it must be mutated in place (clear, addAll) rather than
     * replaced.
     */
    private List<WorkCertificateApplyBean> mWorkCertificateApplyBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcertificaterecords);
        // Must precede initViews, which dereferences refreshLayout.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("参保职工技能提升补贴");
        initViews();
        // The page size is sent as the literal "10" and the page as a decimal string.
        mActions.skillsSubsidiesRecords("10",pageNumber+"");
        commonAdapter = new CommonAdapter<WorkCertificateApplyBean>(SkillSubsidesRecordsActivity.this, R.layout.activity_skillsubsides_records_item, mWorkCertificateApplyBean) {
            @Override
            protected void convert(ViewHolder holder, WorkCertificateApplyBean workCertificateApplyBean, int position) {
                // A null CHECK_RESULT and any value other than "0" or "1" both show the in-review
                // text in grey.
                if (workCertificateApplyBean.CHECK_RESULT == null){
                    // The status and the opinion text share one colour, so a reviewer's comment
                    // reads in the same colour as the result.
                    holder.setText(R.id.status, "审核中");
                    ((TextView) holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView) holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                }else {
                    // 0 审核不通过   1 审核通过
                    if (workCertificateApplyBean.CHECK_RESULT.equals("0")) {
                        holder.setText(R.id.status, "审核不通过");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                        ((TextView) holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                    } else if (workCertificateApplyBean.CHECK_RESULT.equals("1")) {
                        holder.setText(R.id.status, "审核通过");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                        ((TextView) holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                    }else {
                        holder.setText(R.id.status, "审核中");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                        ((TextView) holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    }
                }
                // All four text fields are set on every row, because recycled holders would
                // otherwise keep the previous row's values.
                holder.setText(R.id.create_time, workCertificateApplyBean.SUBMISSION_TIME);
                holder.setText(R.id.up_time, workCertificateApplyBean.CHECK_TIME);
                holder.setText(R.id.up_message, workCertificateApplyBean.CHECK_OPINION);
                holder.setText(R.id.up_local, workCertificateApplyBean.CHECK_UNIT);
            }

        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions map one-to-one to the adapter's items since the list has no header
                // views.
                WorkCertificateApplyBean commonAdapters = commonAdapter.getItem(position);
                // The tapped record travels to the detail screen as the "bean" extra.
                startActivity(new Intent(SkillSubsidesRecordsActivity.this, SkillSubsidesItemActivity.class)
                        .putExtra("bean", commonAdapters));
            }
        });
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    //下拉、上拉事件及加载数据
    private void initViews() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//设置下拉监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pageNumber = 1;
                // Clears the old rows and redraws the empty list before page 1 is requested, so
                // the new results are appended to nothing.
                mWorkCertificateApplyBean.clear();
                commonAdapter.notifyDataSetChanged();
                mActions.skillsSubsidiesRecords("10", pageNumber + "");

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//设置上拉监听
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; the common_fail branch rolls it back if the request
                // fails.
                pageNumber++;

                mActions.skillsSubsidiesRecords("10", pageNumber + "");
            }
        });

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "ACTION_SKILLSSUBSIDIESRECORDS":

                WorkCertificateBean mWorkCertificateBean = (WorkCertificateBean) event.getEventData();
                // Stays 0 when totalCount does not parse, so any non-empty page then counts as the
                // last one.
                int i = 0;
                try {
                    i = Integer.valueOf(mWorkCertificateBean.totalCount);
                }catch (Exception e){
                    // totalCount missing or not a number: keep 0
                }
                // An empty or null page calls showNoDataView with true and stops further
                // load-more.
                if ( mWorkCertificateBean.data == null || mWorkCertificateBean.data.size() == 0) {
                    showNoDataView(SkillSubsidesRecordsActivity.this, rlNodata, true, "暂无数据");
                    refreshLayout.setNoMoreData(true);

                }else {
                    showNoDataView(SkillSubsidesRecordsActivity.this, rlNodata, false, "暂无数据");
                    mWorkCertificateApplyBean.addAll(((WorkCertificateBean) event.getEventData()).data);
                    commonAdapter.notifyDataSetChanged();

                    // For example, with totalCount "23" the list holds 10 after page 1 and 20
                    // after page 2, so more data stays allowed; page 3 adds 3, reaching 23, and
                    // paging stops.
                    if (mWorkCertificateApplyBean.size() >= i) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
                // Both finish calls are made because the handler does not know whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                break;


            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                // The empty view is shown only when no rows are left, so a failed load-more keeps
                // the pages already shown.
                showNoDataView(SkillSubsidesRecordsActivity.this, rlNodata, mWorkCertificateApplyBean.isEmpty(), "暂无数据");
                // If page 3 fails, pageNumber drops back to 2 and the next load-more asks for page
                // 3 again; page 1 is never lowered to 0.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }
}
