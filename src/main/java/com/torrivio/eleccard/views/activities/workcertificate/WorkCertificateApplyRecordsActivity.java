/*
 * Shows the user's application records as a paged list with pull to refresh and load more.
 * Requests go out through mActions.applyEmploymentCardRes, and results come back as store change
 * events handled in onStoreChange, which appends rows to the list the adapter reads and settles
 * the refresh layout. pageNumber is shared state: refresh resets it to 1 and empties the rows,
 * load more raises it before requesting, and a failure lowers it again. Each row's status label
 * and color come from the record's CHECK_RESULT.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.os.Bundle;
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

public class WorkCertificateApplyRecordsActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in onCreate and first read by the refresh listeners, which only run after onCreate has
     * assigned it.
     */
    private CommonAdapter<WorkCertificateApplyBean> commonAdapter;
    /**
     * Used both as the request size and in the end-of-data check in onStoreChange.
     */
    private final int pageSize = 10;
    /**
     * One-based page index; it always names the last page requested.
     */
    private int pageNumber = 1;
    /**
     * The adapter is given this same list object, so rows change by mutating it and calling
     * notifyDataSetChanged, never by replacing it.
     */
    private List<WorkCertificateApplyBean> mWorkCertificateApplyBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workcertificaterecords);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("就业创业证");


        initViews();
        // Requests the first page; both numbers are sent as strings, size first, so the call gets
        // "10" and "1".
        mActions.applyEmploymentCardRes(pageSize + "", pageNumber + "");

        commonAdapter = new CommonAdapter<WorkCertificateApplyBean>(this, R.layout.activity_workcertificate_records_item, mWorkCertificateApplyBean) {
            @Override
            protected void convert(ViewHolder holder, WorkCertificateApplyBean o, int position) {

                // A null CHECK_RESULT and "2" show the same label in grey, "0" shows red and "1"
                // blue; the status and opinion text always share one color.
                if (null == o.CHECK_RESULT){
                    holder.setText(R.id.tv_check_result, "审核中");
                    ((TextView) holder.getView(R.id.tv_check_result)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView) holder.getView(R.id.tv_check_opinion)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                }else {
                    if (o.CHECK_RESULT.equals("0")) {
                        holder.setText(R.id.tv_check_result, "审核不通过");
                        ((TextView) holder.getView(R.id.tv_check_result)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                        ((TextView) holder.getView(R.id.tv_check_opinion)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                    }else if (o.CHECK_RESULT.equals("1")) {
                        holder.setText(R.id.tv_check_result, "审核通过");
                        ((TextView) holder.getView(R.id.tv_check_result)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                        ((TextView) holder.getView(R.id.tv_check_opinion)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                    } else if (o.CHECK_RESULT.equals("2")){
                        holder.setText(R.id.tv_check_result, "审核中");
                        ((TextView) holder.getView(R.id.tv_check_result)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                        ((TextView) holder.getView(R.id.tv_check_opinion)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    }
                }


                // These four values are written straight from the record into the row.
                holder.setText(R.id.tv_hk, o.HKSZD);
                holder.setText(R.id.up_time, o.APPLY_TIME);
                holder.setText(R.id.tv_check_opinion, o.CHECK_OPINION);
                holder.setText(R.id.tv_agency, o.AGENCY);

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
                // Refresh restarts at page 1 and empties the rows before asking, so the first page
                // lands in an empty list and is not appended to old rows.
                pageNumber = 1;
                mWorkCertificateApplyBean.clear();
                commonAdapter.notifyDataSetChanged();
                mActions.applyEmploymentCardRes(pageSize + "", pageNumber + "");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; common_fail in onStoreChange steps it
                // back if the request fails.
                pageNumber++;
                mActions.applyEmploymentCardRes(pageSize + "", pageNumber + "");
            }
        });
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {
            // request_start and request_end only show and hide the loading dialog; the list is not
            // touched.
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // A failure shows the message and, if no rows are listed, the no-data view, then
                // stops both the refresh and load-more indicators.
                showDialog((String) event.getEventData());
                // Undoes the load-more increment so a retry asks for the same page: a load more
                // that moved the page from 2 to 3 and failed leaves it at 2, and the next load
                // more asks for 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                showNoDataView(WorkCertificateApplyRecordsActivity.this, rlNodata, mWorkCertificateApplyBean.isEmpty(), "暂无数据");
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
            case "APPLYEMPLOYMENTCARDRES":
                WorkCertificateBean data11 = (WorkCertificateBean) event.getEventData();
                // An empty or null page adds nothing; the no-data view shows only if the list is
                // still empty, and load more is turned off.
                if (data11.data == null || data11.data.size() == 0) {
                    showNoDataView(WorkCertificateApplyRecordsActivity.this, rlNodata, mWorkCertificateApplyBean.isEmpty(), "暂无数据");
                    refreshLayout.setNoMoreData(true);
                } else {
                    showNoDataView(WorkCertificateApplyRecordsActivity.this, rlNodata, false, "暂无数据");
                    mWorkCertificateApplyBean.addAll(((WorkCertificateBean) event.getEventData()).data);
                    commonAdapter.notifyDataSetChanged();

                    // Fewer rows than full pages means the last page was short: at page 2 with 17
                    // rows, 17 < 20 stops load more; with 20 rows it stays on.
                    if (mWorkCertificateApplyBean.size() < pageNumber * pageSize) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
                // Both indicators are stopped whichever gesture started the request, since the
                // handler does not track which one did.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;

        }
    }

}
