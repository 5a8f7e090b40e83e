/*
 * Lists consumption records grouped by month in an expandable list. A tap on a record opens
 * SocialAccountConsumeDetailActivity with that record. onCreate requests page 1; onLoadMore
 * requests the next page while lst is "N" and marks mLoadingMore. Each result is appended to
 * mAccountPayRecordListData, regrouped by getParentList and rebound with every group expanded. A
 * failure during load-more steps the page back. The activity also opens the EsscSDK when a
 * "rest/js/authToken" event carries a token, and it handles the SDK's result in onESSCResult.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import appframe.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PensionActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.ConsumeBean;
import com.torrivio.eleccard.model.MonthConsumeParentBean;
import com.torrivio.eleccard.model.MoudleBean;
import com.torrivio.eleccard.model.SignTokenBean;
import com.torrivio.eleccard.model.SocialConsumeBean;
import com.torrivio.eleccard.model.SocialConsumeRecordBean;
import com.torrivio.eleccard.stores.AccountStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.ConsumeListAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.MyExpandableListView;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.util.ArrayList;
import java.util.List;

public class SocialConsumeRecordActivity extends BaseActivity<PensionActionsCreator, AccountStore> implements
        MyExpandableListView.IXExpandableListViewListener, ESSCCallBack {


    @BindView(R.id.consume)
    MyExpandableListView lstRonsume;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * A 1-based page number. onLoadMore raises it before the request, and the common_fail branch
     * lowers it again if that request fails.
     */
    int mPageNum = 1;
    /**
     * True while a load-more page request is outstanding.
     */
    boolean mLoadingMore = false;

    /**
     * Accumulates rows from every page, and the grouping is rebuilt from it in full. No shown code
     * clears it, so it only grows while the activity lives.
     */
    List< SocialConsumeBean> mAccountPayRecordListData = new ArrayList<>();
    /**
     * onLoadMore sends a request only while this equals "N". Each result overwrites it with the
     * bean's lst.
     */
    String lst = "N";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_consume_record);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(SocialConsumeRecordActivity.this);
        headerBar.setTitle("医保账户消费记录");
        headerBar.setDefaultBackIcon();
        lstRonsume.setPullLoadEnable(true);
        lstRonsume.setPullRefreshEnable(false);
        lstRonsume.setXListViewListener(this);
        mPageNum = 1;
        // The second argument is mPageNum * 10, which is 10 for page 1 and 20 for page 2.
        mActions.querySocialConsumeRecord(mPageNum,mPageNum * 10);
    }


    @Override
    protected void onResume() {
        super.onResume();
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
            case "action_query_social_consume":



                SocialConsumeRecordBean socialConsumeRecordBean = mStore.getSocialConsumeRecordBean();

                List<SocialConsumeBean> dataList=socialConsumeRecordBean.dataList;

                // Rows are appended before the empty check. The no-data view below therefore
                // appears only when page 1 is empty; an empty later page just regroups the rows
                // already held.
                mAccountPayRecordListData.addAll(dataList);
                lst=socialConsumeRecordBean.lst;
                mLoadingMore = false;
                lstRonsume.stopLoadMore();
                if (mPageNum == 1&&socialConsumeRecordBean.dataList.size()<=0)
                {
                    showNoDataView(this,rlEmpty,true,"暂无数据");
                }else
                {
                    // The final list is captured by the child-click listener, so a tap indexes
                    // into the grouping built for the latest result.
                    final List<MonthConsumeParentBean> list = getParentList(mAccountPayRecordListData);
                    final ConsumeListAdapter adapter = new ConsumeListAdapter(SocialConsumeRecordActivity.this, list);
                    lstRonsume.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //展开全部分组
                    if (adapter.getGroupCount() > 0) {
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            lstRonsume.expandGroup(i);
                        }
                    }
                    lstRonsume.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            return true;//屏蔽
                        }
                    });
                    lstRonsume.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {


                        @Override
                        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                            Intent intent = new Intent(SocialConsumeRecordActivity.this, SocialAccountConsumeDetailActivity.class);
                            // i is the group index and i1 the child index within that month's
                            // group.
                            intent.putExtra("SocialConsumeBean", list.get(i).dataList.get(i1));
                            startActivity(intent);
                            return true;
                        }
                    });
                    // This is a flat position that counts group header rows as well as records, so
                    // it lands near, not exactly on, the first record of the new page.
                    lstRonsume.setSelection((mPageNum - 1)* 10);
                }
                break;
            case "rest/js/authToken":

                SignTokenBean signTokenBean = (SignTokenBean)event.getEventData();
                // The SDK address is Biap's getPwdValidate() followed by "?" and the token. The
                // activity itself receives the SDK result through onESSCResult.
                EsscSDK.getInstance().startSdk(SocialConsumeRecordActivity.this, Biap.getInstance().getPwdValidate() + "?" + signTokenBean.token, SocialConsumeRecordActivity.this);
                break;
            case "common_fail":
                hideLoading();
                // Stepping the page back means the next onLoadMore retries the page that failed.
                if (mLoadingMore) {
                    mLoadingMore = false;
                    mPageNum--;
                    lstRonsume.stopLoadMore();
                }
                String errMsg = (String) event.getEventData();
                showDialog(errMsg);
                break;
        }
    }

    /**
     * Builds a fixed sample with lst "Y" and one record holding five items. Nothing in this class
     * calls it.
     */
    private SocialConsumeRecordBean getMok(){
        SocialConsumeRecordBean data=new SocialConsumeRecordBean();
        data.lst="Y";

        List<SocialConsumeBean> dataList=new ArrayList<>();

        List<ConsumeBean> list=new ArrayList<>();
        for (int j=0;j<5;j++) {
            ConsumeBean bean1=new ConsumeBean();
            bean1.fybm="YB0"+j;
            bean1.fylx="Test"+j;
            bean1.fyje="10"+j;
            list.add(bean1);
        }
        SocialConsumeBean bean=new SocialConsumeBean();
        bean.bke022="20181010";
        bean.jzdw="苏北医院";
        bean.yllx="门诊";
        bean.list=list;
        dataList.add(bean);
        data.dataList=dataList;

        return data;
    }

    /**
     * Groups runs of consecutive records by the two characters at index 5–7 of bke022. Every
     * bke022 must therefore be at least 7 characters long. For example, "2018-10-03",
     * "2018-10-01", "2018-09-28" yields "2018年10" with two records, then "2018年09" with one. A
     * month that appears again after a different month starts a new group, and an empty input
     * returns an empty list.
     */
    private List<MonthConsumeParentBean> getParentList(List<SocialConsumeBean> datas) {
        List<MonthConsumeParentBean> list = new ArrayList<>();
        MonthConsumeParentBean bean = new MonthConsumeParentBean();
        String preMonth = "";
        bean.dataList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            SocialConsumeBean data = datas.get(i);
            // Closes the current group when the month changes. The first record is skipped because
            // preMonth is still empty. Both operands of & are evaluated, but neither has side
            // effects.
            if (!preMonth.equals("") & !preMonth.equals(data.bke022.substring(5, 7))) {
                //月份变化，保存上一个月的分组
                list.add(bean);
                bean = new MonthConsumeParentBean();
                bean.dataList = new ArrayList<>();


            }
            if(!preMonth.equals(data.bke022.substring(5, 7))){
                preMonth = data.bke022.substring(5, 7);
            }

            // Always true after the update above, so every record joins the current group. The
            // label takes the year from bke022's first four characters.
            if(preMonth.equals(data.bke022.substring(5, 7))){
                bean.month = data.bke022.substring(0, 4) + "年" + preMonth;
                bean.dataList.add(data);

            }
            // The last record flushes the group still open, because no month change will follow
            // it.
            if (i == datas.size() - 1) {
                //是最后一个
                list.add(bean);
            }

        }
        Log.i("list",""+list.size());
        return list;
    }

    @Override
    protected AccountStore createStore(Dispatcher dispatcher) {
        return new AccountStore(dispatcher);
    }

    @Override
    protected PensionActionsCreator createAction(Dispatcher dispatcher) {
        return new PensionActionsCreator(dispatcher);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if(lst.equals("N")){
            mPageNum++;
            mLoadingMore = true;
            mActions.querySocialConsumeRecord(mPageNum, mPageNum * 10);
        }else {
            // With no further page to request, this only ends the list's loading footer.
            lstRonsume.stopLoadMore();
        }

    }

    @Override
    public void onESSCResult(String s) {
        LogUtils.i("onResult" + s);
        MoudleBean moudleBean = JSONObject.parseObject(s, MoudleBean.class);
        if ("111".equals(moudleBean.getActionType())) {
            Intent intent = new Intent(SocialConsumeRecordActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            finish();
        } else if ("009".equals(moudleBean.getActionType())) {
            mActions.queryPersonalAccount();
            EsscSDK.getInstance().closeSDK();
        } else {
            finish();
            EsscSDK.getInstance().closeSDK();
        }
    }



}
