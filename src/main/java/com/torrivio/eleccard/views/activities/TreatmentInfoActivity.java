/*
 * Shows records fetched through SocialActionsCreator in a LoadMoreListView, requested ten rows per
 * page. onResume resets to page 1 and requests it, and the list's load-more callback requests the
 * next page while lst is "N". Each reply arrives as an "action_query_treatment_record" store
 * event. Its rows are appended to dataList and shown through a new TreatmentAdapter. The "Type"
 * intent extra selects the query and the heading of the date column.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SocialActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.TreatmentBean;
import com.torrivio.eleccard.model.TreatmentRecordBean;
import com.torrivio.eleccard.stores.SocialStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.TreatmentAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊记录或者住院记录
 */

public class TreatmentInfoActivity extends BaseActivity<SocialActionsCreator, SocialStore> {

    /**
     * These four views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    LoadMoreListView lstTreatment;
    TextView tvDate;
    RelativeLayout rlNodata;
    LinearLayout llLine;

    /**
     * This is the 1-based page number last requested; onResume resets it to 1, and the load-more
     * callback increments it before each further request.
     */
    private int currentNum = 1;
    /**
     * This paging flag is copied from each non-empty reply, and further pages are requested only
     * while it equals "N".
     */
    String lst = "N";
    String type;

    /**
     * Holds every row loaded so far across pages; it is cleared in onResume so that coming back to
     * the screen does not duplicate rows.
     */
    List<TreatmentBean> dataList = new ArrayList<TreatmentBean>();

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start"://请求开始
                showLoading("");
                break;
            case "request_end"://请求结束
                hideLoading();;
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                llLine.setVisibility(View.GONE);
                // On failure the header row is hidden and the no-data view is shown, whatever was
                // on screen before.
                showNoDataView(this,rlNodata,true,"暂无数据");
                break;
            case "action_query_treatment_record"://查询住院记录或者就诊记录
                TreatmentRecordBean treatmentRecordBean = mStore.getTreatmentRecordBean();
                // An empty page hides the header and shows the no-data view even when dataList
                // already holds earlier pages; lst keeps its previous value in this branch.
                if(treatmentRecordBean.dataList.size() == 0){
                    llLine.setVisibility(View.GONE);
                    showNoDataView(this,rlNodata,true,"暂无数据");
                }else{
                    rlNodata.setVisibility(View.GONE);
                    llLine.setVisibility(View.VISIBLE);
                    lst = treatmentRecordBean.lst;
                    dataList.addAll(treatmentRecordBean.dataList);

                    // A new adapter over the whole dataList is set for every page, and setting an
                    // adapter resets the list's position, hence the setSelection that follows.
                    TreatmentAdapter treatmentAdapter = new TreatmentAdapter(this,dataList);
                    lstTreatment.setAdapter(treatmentAdapter);
                    // For example, after page 3 arrives currentNum is 3, so the selection moves to
                    // row (3-1)*10 = 20, the first row of that page; this relies on pages of ten
                    // rows.
                    lstTreatment.setSelection((currentNum-1)*10); //滑动到新加载的一页
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("TopName"));

        //根据不同请求地址  所属期和发生日期两处可以共用一个控件，传递参数区分二者

        type = getIntent().getStringExtra("Type");
        // This is the default heading; the two Type values below replace it with "所属期".
        tvDate.setText("发生时间");

        // type.equals requires the "Type" extra to be present in the intent.
        if(type.equals("YLBXJTQJL")||type.equals("SYBXCXJL")){
         tvDate.setText("所属期");
        }

        lstTreatment.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                //判断是否有下一页
                if (!lst.equals("N")) {
                    return;
                }

                // currentNum is incremented before the request, so when the reply arrives it
                // already names the loaded page for setSelection.
                currentNum++;
                Log.i("onloadMore=========",""+currentNum);
                //查询更多
                mActions.getTreatmentRecord(currentNum+"","10",type);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so page 1 is
        // requested here rather than in onCreate.
        currentNum = 1;
        dataList.clear();
        mActions.getTreatmentRecord(currentNum+"","10",type);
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
