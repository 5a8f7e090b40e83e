/*
 * Shows a paged list of records whose kind comes from the "Type" intent extra; the header title
 * comes from "TopName". onResume resets to page 1 and asks the action creator for 10 rows.
 * Reaching the list end asks for the next page, but only while lst is "N". Results arrive as store
 * events in onStoreChange, which appends the store's InsureRecordBean rows to dataList and rebinds
 * the list. The types "YBZHZZJL" and "YLBXJFJL" are requested through queryInsureRecord and every
 * other type through queryIncrementRecord.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SocialActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.InsureRecordBean;
import com.torrivio.eleccard.model.InsureRecordInfoBean;
import com.torrivio.eleccard.stores.SocialStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.SocialBaseAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class SocialBaseActivity extends BaseActivity<SocialActionsCreator, SocialStore> {



    @BindView(R.id.lst_info)
    LoadMoreListView lstInfo;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Read once in onCreate. It must be non-null, because both request paths call type.equals on
     * it.
     */
    String type;
    List<InsureRecordInfoBean> dataList = new ArrayList<>();

    SocialBaseAdapter adapter;
    /**
     * A 1-based page number shared by the load-more listener, onResume and the result handler.
     */
    private int currentNum = 1;
    /**
     * Load-more requests go out only while this equals "N". Each non-empty result overwrites it
     * with the bean's lst.
     */
    String lst = "N";

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "action_query_insure_record":
                InsureRecordBean insureRecordBean= mStore.getInsureRecordBean();
                // An empty page shows the no-data view even when earlier pages are already in
                // dataList. currentNum keeps its incremented value in that case.
                if(insureRecordBean.dataList.size()==0){
                    showNoDataView(this,rlNodata,true,"暂无数据");
                }else {
                    rlNodata.setVisibility(View.GONE);
                    lst =insureRecordBean.lst;

                    // a first-page result replaces what was loaded before
                    if (currentNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(insureRecordBean.dataList);
                    // A new adapter is built over the whole accumulated list each time.
                    // setSelection then scrolls to the first row of the newest page, for example
                    // page 3 goes to row 20.
                    adapter = new SocialBaseAdapter(this,dataList);
                    lstInfo.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    lstInfo.setSelection((currentNum - 1)* 10);
                    lstInfo.setLoadCompleted();
                }
                break;
            // A failure shows the error and the no-data view. It does not step currentNum back, so
            // the next load-more skips the page that failed.
            case "common_fail":
                hideLoading();
                String errMsg = (String) event.getEventData();
                showDialog(errMsg);
                showNoDataView(this,rlNodata,true,"暂无数据");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_base);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("TopName"));
        type = getIntent().getStringExtra("Type");
        lstInfo.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                if(!lst.equals("N")){
                    return;
                }

                currentNum ++ ;
                Log.i("onloadMore=========",""+currentNum);
                // Uses the same type split and fixed page size of "10" as onResume. Both numbers
                // are passed as strings.
                if (type.equals("YBZHZZJL")||type.equals("YLBXJFJL")){
                    mActions.queryInsureRecord(currentNum + "", "10",type);
                }else {
                    mActions.queryIncrementRecord(currentNum + "", "10",type);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting here means that returning to the screen requests page 1 again. The result
        // handler then clears dataList instead of appending to it.
        currentNum =1;
        if (type.equals("YBZHZZJL")||type.equals("YLBXJFJL")){
            mActions.queryInsureRecord(currentNum + "", "10",type);
        }else {
            mActions.queryIncrementRecord(currentNum + "", "10",type);
        }
    }

    @Override
    protected SocialStore createStore(Dispatcher dispatcher) {
        return new SocialStore(dispatcher);
    }

    @Override
    protected SocialActionsCreator createAction(Dispatcher dispatcher) {
        return new SocialActionsCreator(dispatcher);
    }

}
