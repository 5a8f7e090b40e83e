/*
 * Lists account change records page by page in an expandable list grouped by year and month.
 * onResume resets to page 1, clears the saved rows, and asks for the first page. Each
 * "query_social_account_detail" event adds the new page, regroups every saved row, replaces the
 * adapter, expands all groups, and scrolls toward the new page. The load-more gesture asks for the
 * next page only while the response flag lst is "N".
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PensionActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.MonthParentBean;
import com.torrivio.eleccard.model.SocialAccountPayRecordBean;
import com.torrivio.eleccard.model.SocialPayRecordBean;
import com.torrivio.eleccard.stores.AccountStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.MyAdapter;
import com.torrivio.eleccard.views.adapters.SocialAccountRecordAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.MyExpandableListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SocialAccountPayRecordActivity extends BaseActivity<PensionActionsCreator,AccountStore> implements MyExpandableListView.IXExpandableListViewListener {

    @BindView(R.id.record_type)
    TextView mRecordType;
    SocialAccountRecordAdapter mAdapter;
    @BindView(R.id.record_list)
    SwipeMenuRecyclerView mRecordList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.lst_info)
    MyExpandableListView lst_info;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    /**
     * Page numbers start at 1 and go up by one for each load-more. setSelection assumes 10 rows
     * per page.
     */
    int mPageNum = 1;

    /**
     * Holds every row received since the last onResume, and the whole list is regrouped after each
     * page.
     */
    List<SocialAccountPayRecordBean> mAccountPayRecordListData = new ArrayList<>();
    /**
     * Holds the latest response flag; "N" allows another page request, and any other value only
     * stops the loading footer.
     */
    String lst = "N";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_account_pay_record);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("医保账户变动记录");



        // The label starts as the pay-record text, and onClick switches it back and forth.
        mRecordType.setText(R.string.social_account_pay_record);

        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Coming back from another screen reloads from page 1, so earlier pages are dropped before
        // the new request.
        mPageNum = 1;
        //重新从第一页加载，清除已有数据
        mAccountPayRecordListData.clear();
        mActions.querySocialAccountDetail(mPageNum);
    }

    @Override
    protected AccountStore createStore(Dispatcher dispatcher) {
        return new AccountStore(dispatcher);
    }

    @Override
    protected PensionActionsCreator createAction(Dispatcher dispatcher) {
        return new PensionActionsCreator(dispatcher);
    }

    private void initList() {
        //允许上拉加载更多，不允许下拉刷新
        lst_info.setPullLoadEnable(true);
        lst_info.setPullRefreshEnable(false);
        //设置监听器，实现加载更多，刷新事件
        lst_info.setXListViewListener(this);

    }

    @OnClick({R.id.record_type})
    public void onClick(View view) {

        // The switch depends on R.string.income_record being exactly this text. Only the label
        // changes; no new query is sent.
        if (mRecordType.getText().toString().equals("收入记录")) {
            mRecordType.setText(R.string.social_account_pay_record);

        } else {
            mRecordType.setText(R.string.income_record);

        }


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
                break;
            case "query_social_account_detail":


                SocialPayRecordBean socialPayRecordBean = mStore.getSocialAccountDetail();
                // Each response replaces the flag that onLoadMore checks next.
                lst = socialPayRecordBean.lst;
                // The footer is stopped before anything else, so it resets even when the page is
                // empty.
                lst_info.stopLoadMore();
                mAccountPayRecordListData.addAll(socialPayRecordBean.dataList);

                // Only the newest page's size is checked, so an empty later page shows the empty
                // view even though earlier rows stay in the list.
                if (socialPayRecordBean.dataList.size() > 0) {

                    //调用方法拿到分好组的数据
                    List<MonthParentBean> monthParentList = getParentList(mAccountPayRecordListData);

                    // A new adapter is built from the whole regrouped list for each page, which
                    // resets the list's scroll position.
                    MyAdapter mMyAdapter = new MyAdapter(SocialAccountPayRecordActivity.this, monthParentList);

                    //为MyExpandableListView设置适配器
                    lst_info.setAdapter(mMyAdapter);
                    //当整个界面指定好数据之后再进行更新
                    mMyAdapter.notifyDataSetChanged();
                    //设置MyExpandableListView默认全部展开
                    if (mMyAdapter.getGroupCount() > 0) {
                        // Every group is expanded, and the group click handler below keeps them
                        // from collapsing.
                        for (int i = 0; i < mMyAdapter.getGroupCount(); i++) {
                            lst_info.expandGroup(i);
                        }
                    }
                    lst_info.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            //返回true，点击分组时不展开也不收起
                            return true;
                        }
                    });
                    lst_info.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//给子条目设置监听器
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // The tapped record is not passed on; the detail screen is the same
                            // for every row.
                            Intent social_cost_detail_intent = new Intent(SocialAccountPayRecordActivity.this, SocialAccountCostDetailActivity.class);
                            startActivity(social_cost_detail_intent);
                            return true;
                        }
                    });

                    // Scrolls to the first row of the newest page, assuming 10 rows per page; for
                    // page 3 this is (3 - 1) * 10 = 20.
                    lst_info.setSelection((mPageNum - 1) * 10);

                } else {
                    showNoDataView(this, rlEmpty, true, "暂无数据");
                }
                break;
        }
    }

    /**
     * 该方法用于分组
     *
     * @param olist 分组前的list,物理数据list
     * @return 返回 一个装有分好组的数据
     */
    private List<MonthParentBean> getParentList(List<SocialAccountPayRecordBean> olist) {
        //定义一个list存储分好组的数据
        List<MonthParentBean> parentList = new ArrayList<>();

        //定义一个模型类装年月数据和物理数据
        MonthParentBean mMonthParentBean = new MonthParentBean();
        // The first group's list is created before the loop, so the first record always has a
        // group to go into.
        mMonthParentBean.dataList = new ArrayList<>();

        //第一次循环没有年月数据
        String month = "";


        //循环获取数据
        for (int i = 0; i < olist.size(); i++) {
            // The first six characters of szrq are the year-month key; a shorter szrq makes
            // substring throw.
            SocialAccountPayRecordBean unionPayRecordBean = olist.get(i);

            //年月变化时，把上一组存入列表并新建一组
            if ((!month.equals("")) & !month.equals(unionPayRecordBean.szrq.substring(0, 6))) {
                parentList.add(mMonthParentBean);

                mMonthParentBean = new MonthParentBean();
                mMonthParentBean.dataList = new ArrayList<>();
            }

            //记录当前数据所属的年月
            if (!month.equals(unionPayRecordBean.szrq.substring(0, 6))) {
                month = unionPayRecordBean.szrq.substring(0, 6);
            }


            //将数据加入当前年月的分组
            if (month.equals(unionPayRecordBean.szrq.substring(0, 6))) {
                // After the step above this check always passes, so each record joins the current
                // group.
                mMonthParentBean.month = month;
                mMonthParentBean.dataList.add(unionPayRecordBean);
            }


            //最后一组在循环结束时存入
            if (i == olist.size() - 1) {
                parentList.add(mMonthParentBean);
            }
        }

        Log.i("list", "" + parentList.size());
        return parentList;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

        // More pages are requested only while the last response had lst "N"; otherwise the footer
        // just stops.
        if (lst.equals("N")) {

            // The page number goes up before the request, and the response then adds to
            // mAccountPayRecordListData.
            mPageNum = mPageNum + 1;
            mActions.querySocialAccountDetail(mPageNum);
        } else {
            lst_info.stopLoadMore();
        }
    }
}
