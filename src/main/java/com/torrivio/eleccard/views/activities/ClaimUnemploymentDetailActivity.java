/*
 * Shows a paged list of payment detail records for one subsidy type, read from the intent extra
 * SUBSIDY_TYPE. onCreate sets the header title and empty-state text for that type, then asks the
 * action creator for page 1. The list's load-more callback asks for the next page. Results come
 * back as store change events to onStoreChange, which appends the store's records to the list the
 * adapter shows. On failure it shows the empty view if the first page failed, or turns load-more
 * off for a later page.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.LoadMoreListViewPro;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发放明细查询（失业待遇、医保补贴、其他补贴）.
 */
public class ClaimUnemploymentDetailActivity extends BaseActivity<EntrepreneurshipCreator, EntrepreneurshipStore> {
    private CommonAdapter<LocalEntreBean> commonAdapter;
    LoadMoreListViewPro listView;
    ImageView ivEmpty;
    TextView tvEmpty;
    RelativeLayout mEmptyView;
    /**
     * The adapter is built around this same list object, so appending to it and then calling
     * notifyDataSetChanged is how new pages reach the screen.
     */
    private List<LocalEntreBean> localEntreBeanList = new ArrayList<>();
    private String subsidy_type;
    /**
     * Page number sent with each request as a string; it starts at 1 and rises by one for each
     * load-more.
     */
    int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentrecords);
        // Fills the view fields through the generated binding, so it must follow setContentView,
        // which creates the views it looks up.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        initViews();
        // Only the codes "01", "02" and "03" set a title and an empty-state message here; any
        // other code sets neither.
        if(subsidy_type.equals("01")){
            headerBar.setTitle("失业待遇发放明细查询");
            tvEmpty.setText("抱歉,暂时没有任何失业待遇发放明细查询记录");
        }
        else if(subsidy_type.equals("02")){
            headerBar.setTitle("医保补贴发放明细查询");
            tvEmpty.setText("抱歉,暂时没有任何医保补贴发放明细查询记录");
        }
        else if(subsidy_type.equals("03")){
            headerBar.setTitle("其他补贴发放明细查询");
            tvEmpty.setText("抱歉,暂时没有任何其他补贴发放明细查询记录");
        }
        mActions.claimUnemploymentDetail(subsidy_type,position+"");

        listView.setLoadMoreListener(new LoadMoreListViewPro.OnLoadMoreListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onLoadMoreData() {
                System.out.println("onLoadMoreData");
                // Pre-increment, so the request asks for the page after the last one requested,
                // e.g. 2 on the first load-more, then 3.
                mActions.claimUnemploymentDetail(subsidy_type,(++position)+"");
                listView.loadMoreComplete();
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        commonAdapter = new CommonAdapter<LocalEntreBean>(this, R.layout.activity_claimunemploymentdetail_item,localEntreBeanList) {
            @Override
            protected void convert( ViewHolder holder, LocalEntreBean bean, int position) {
                // Each row copies the record's fields as text; the card number is masked, e.g. a
                // 19-character number prints as its first 4 characters, 11 asterisks, then its
                // last 5.
                holder.setText(R.id.tv_type,bean.SUBSIDY_TYPE);
                holder.setText(R.id.tv_grant_time,bean.GRANT_TIME);
                holder.setText(R.id.tv_ssny,bean.SSNY);
                holder.setText(R.id.tv_grant_amount,bean.GRANT_AMOUNT);
                holder.setText(R.id.tv_bank_no,bean.BANK_NO);
                // Mask the card number, keeping the first 4 and last 5 digits
                holder.setText(R.id.tv_bank_card_no,bean.BANK_CARD_NO.substring(0,4) + "***********" + bean.BANK_CARD_NO.substring(bean.BANK_CARD_NO.length()-5,bean.BANK_CARD_NO.length()));
            }
        };
        listView.setAdapter(commonAdapter);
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
        subsidy_type = getIntent().getStringExtra("SUBSIDY_TYPE");

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // The event type string is first mapped to a code, and the code then picks the action; any
        // event type not listed leaves code at -1 and is ignored.
        int code = -1;
        switch (changeEvent.getEventType()) {
            case "request_start":
                code = 0;
                break;
            case "request_end":
                code = 1;
                break;
            case "common_fail":
                code = 2;
                break;
            case "rest/employment/claimUnemploymentDetail":
                code = 3;
                break;
        }
        switch (code) {
            case 0:
                showLoading("");
                break;
            case 1:
                hideLoading();
                break;
            case 2:
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                // position still at 1 means no page has loaded, so the empty view replaces the
                // list; a later page failing keeps the loaded rows and only stops load-more.
                if(position == 1){
                    mEmptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                else {
                    listView.setLoadMore(false);
                }
                break;
            case 3:
                // A successful page turns load-more back on, undoing an earlier failure's
                // setLoadMore(false).
                listView.setLoadMore(true);
                localEntreBeanList.addAll(mStore.getLocalEntreBeanList());
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

}
