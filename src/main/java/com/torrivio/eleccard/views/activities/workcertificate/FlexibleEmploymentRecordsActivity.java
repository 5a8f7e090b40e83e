/*
 * Lists the user's flexible-employment social-insurance subsidy applications in pages of ten, with
 * pull-to-refresh and load-more. onCreate requests page 1. Refresh resets to page 1 and clears the
 * list, while load-more advances the page, and both send the same request through the action
 * creator. Results arrive as store events: each page is appended to a list shared with the
 * adapter, and loading stops once that list reaches the reported total. A failed load-more rolls
 * the page number back, and tapping a row opens a detail screen with that record.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
 * 在线申领灵活就业人员社保补贴记录查询
 */
public class FlexibleEmploymentRecordsActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {
    /**
     * The page size is sent to the server as a decimal string with each request.
     */
    private final int pageSize = 10;
    /**
     * This is the 1-based number of the page most recently requested.
     */
    private int pageNumber = 1;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlNodata;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CommonAdapter<WorkCertificateApplyBean> commonAdapter;

    /**
     * The adapter is built on this same list object, so it must be changed in place with clear and
     * addAll, never replaced, or the adapter would keep showing the old list.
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

        mActions.flexibleEmploymentRecords(pageSize + "", pageNumber + "");

        commonAdapter = new CommonAdapter<WorkCertificateApplyBean>(this, R.layout.activity_skillsubsides_records_item, mWorkCertificateApplyBean) {
            @Override
            protected void convert(ViewHolder viewHolder, WorkCertificateApplyBean workCertificateApplyBean, int i) {
                // A null CHECK_RESULT, or any value other than "0" and "1", shows the pending
                // label in grey. "0" shows the rejected label in red and "1" the approved label in
                // blue, and the status and opinion texts always share one colour.
                if (workCertificateApplyBean.CHECK_RESULT == null) {
                    viewHolder.setText(R.id.status, "审核中");
                    ((TextView) viewHolder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView) viewHolder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                } else if (workCertificateApplyBean.CHECK_RESULT.equals("0")) {
                    viewHolder.setText(R.id.status, "审核不通过");
                    ((TextView) viewHolder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                    ((TextView) viewHolder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                } else if (workCertificateApplyBean.CHECK_RESULT.equals("1")) {
                    viewHolder.setText(R.id.status, "审核通过");
                    ((TextView) viewHolder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                    ((TextView) viewHolder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                } else {
                    viewHolder.setText(R.id.status, "审核中");
                    ((TextView) viewHolder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView) viewHolder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                }
                viewHolder.setText(R.id.item_title, "灵活就业社保补贴");
                viewHolder.setText(R.id.create_time, workCertificateApplyBean.SUBMISSION_TIME);
                viewHolder.setText(R.id.up_time, workCertificateApplyBean.CHECK_TIME);
                viewHolder.setText(R.id.up_message, workCertificateApplyBean.CHECK_OPINION);
                viewHolder.setText(R.id.up_local, workCertificateApplyBean.CHECK_UNIT);

            }
        };

        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem returns the bean at that row from the shared list; it is sent as the
                // extra "bean", so it must be Serializable or Parcelable.
                WorkCertificateApplyBean workCertificateApplyBean = commonAdapter.getItem(i);
                startActivity(new Intent(FlexibleEmploymentRecordsActivity.this, FlexibleEmploymentItemActivity.class).putExtra("bean", workCertificateApplyBean));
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

    private void initViews() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes old rows at once, so page 1 is
                // not appended after stale data.
                pageNumber = 1;
                mWorkCertificateApplyBean.clear();
                commonAdapter.notifyDataSetChanged();
                mActions.flexibleEmploymentRecords(pageSize + "", pageNumber + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent; the common_fail branch
                // lowers it again if the request fails.
                pageNumber++;
                mActions.flexibleEmploymentRecords(pageSize + "", pageNumber + "");
            }
        });
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {

        String eventType = changeEvent.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                // The empty view is shown only when no rows are held, so a failed load-more leaves
                // the rows already on screen.
                showNoDataView(FlexibleEmploymentRecordsActivity.this, rlNodata, mWorkCertificateApplyBean.isEmpty(), "暂无数据");
                // A refresh always requests page 1, so a higher page number means a load-more failed.
                if (pageNumber > 1) {
                    // For example, a failed request for page 3 sets the number back to 2, so the
                    // next load-more asks for page 3 again.
                    pageNumber--;
                }
                // Both finish calls are made, since either gesture may have started the failed
                // request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
            case "ACTION_FLEXIBLEEMPLOYMENTRECORDS":
                WorkCertificateBean workCertificateBean = (WorkCertificateBean) changeEvent.getEventData();
                int totalCount = 0;
                try {
                    // A null or non-numeric total leaves totalCount at 0.
                    totalCount = Integer.valueOf(workCertificateBean.totalCount);
                } catch (Exception e) {
                    // an unparsable total count is treated as 0
                }
                // A missing or empty page marks the end of the data: the empty view is shown and
                // load-more is switched off.
                if (workCertificateBean.data == null || workCertificateBean.data.size() == 0) {
                    showNoDataView(FlexibleEmploymentRecordsActivity.this, rlNodata, true, "暂无数据");
                    refreshLayout.setNoMoreData(true);
                } else {
                    showNoDataView(FlexibleEmploymentRecordsActivity.this, rlNodata, false, "暂无数据");

                    mWorkCertificateApplyBean.addAll(((WorkCertificateBean) changeEvent.getEventData()).data);
                    commonAdapter.notifyDataSetChanged();

                    // For example, with totalCount 23, pages of 10, 10 and 3 bring the list to 23
                    // and loading stops. If totalCount fell back to 0, the first non-empty page
                    // already stops loading.
                    if (mWorkCertificateApplyBean.size() >= totalCount) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }

                }
                // Both indicators are finished here too, whichever gesture made the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                break;

        }
    }
}
