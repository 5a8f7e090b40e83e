/*
 * Lists flexible-employment social insurance subsidy records in pages of ten, with pull-to-refresh
 * and load-more. Requests go through mActions, and results arrive as store events in
 * onStoreChange, which updates the list, the empty view and the refresh indicators. pageNumber is
 * shared between the listeners and the event handler. Refresh resets it to 1, load-more increments
 * it, and a failure undoes the increment. Pages are appended to mWorkCertificateApplyBean, which
 * the adapter reads directly.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

/**
 * 灵活就业人员社保补贴明细
 */

public class FlexibleEmploymentDetailActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {

    ListView listView;
    RelativeLayout rlNodata;
    SmartRefreshLayout refreshLayout;

    private CommonAdapter<WorkCertificateApplyBean> commonAdapter;
    private final int pageSize = 10;
    /**
     * One-based page index; it is sent as a string with each request.
     */
    private int pageNumber = 1;
    /**
     * The same list instance is handed to the adapter, so notifyDataSetChanged after changing it
     * is enough to redraw.
     */
    private List<WorkCertificateApplyBean> mWorkCertificateApplyBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcertificaterecords);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("灵活就业人员社保补贴");
        initViews();
        mActions.flexibleEmploymentDetail(pageSize + "", pageNumber + "");
        commonAdapter = new CommonAdapter<WorkCertificateApplyBean>(this, R.layout.activity_flexible_detail_item, mWorkCertificateApplyBean) {
            @Override
            protected void convert(ViewHolder viewHolder, WorkCertificateApplyBean item, int position) {
                viewHolder.setText(R.id.tv_grant_time, item.GRANT_TIME);
                viewHolder.setText(R.id.tv_pension_amount, item.PENSION_AMOUNT);
                viewHolder.setText(R.id.tv_medical_amount, item.MEDICAL_AMOUNT);
                viewHolder.setText(R.id.tv_total_amount, item.TOTAL_AMOUNT);
            }
        };
        listView.setAdapter(commonAdapter);
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }


    private void initViews() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request ensures page 1 replaces the old rows instead of
                // being appended to them.
                pageNumber = 1;
                mWorkCertificateApplyBean.clear();
                commonAdapter.notifyDataSetChanged();
                mActions.flexibleEmploymentDetail(pageSize + "", pageNumber + "");

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the response is appended as the next page; a
                // failure rolls it back.
                pageNumber++;
                mActions.flexibleEmploymentDetail(pageSize + "", pageNumber + "");
            }
        });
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
                showDialog((String) event.getEventData());
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, if page 3 fails, pageNumber returns to 2 and the next load-more
                // requests 3 again. Page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                //显示无数据视图
                showNoDataView(this, rlNodata, mWorkCertificateApplyBean.isEmpty(), "暂无数据");
                // Both indicators are finished because either refresh or load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
            case "ACTION_FLEXIBLEEMPLOYMENTDETAIL":
                WorkCertificateBean mWorkCertificateBean = (WorkCertificateBean) event.getEventData();
                int totle_count = 0;
                // A missing or non-numeric totalCount leaves 0, so any non-empty page then marks
                // the list as complete.
                try {
                    totle_count = Integer.valueOf(mWorkCertificateBean.totalCount);
                } catch (Exception e) {

                }
                if (mWorkCertificateBean.data != null && mWorkCertificateBean.data.size() != 0) {
                    showNoDataView(this, rlNodata,false, "暂无数据");
                    mWorkCertificateApplyBean.addAll(((WorkCertificateBean) event.getEventData()).data);
                    commonAdapter.notifyDataSetChanged();
                    // Example: totalCount 25. After two pages the list holds 20, which is less
                    // than 25, so load-more stays enabled. The third page brings it to 25 and
                    // disables it.
                    if (mWorkCertificateApplyBean.size() >= totle_count) {
                        //标记没有更多数据
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                } else {
                    showNoDataView(this, rlNodata,true, "暂无数据");
                    // A null or empty page also stops further load-more attempts.
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
        }
    }
}
