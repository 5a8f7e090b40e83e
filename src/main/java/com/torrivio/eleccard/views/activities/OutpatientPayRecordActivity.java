/*
 * Lists the patient's outpatient payment records in a RecyclerView and opens a receipt screen for
 * a tapped record. onCreate sets up the list with a linear layout and a divider decoration,
 * registers the item click, and then asks PayRecordActionsCreator for the records. The result
 * arrives as a query_pay_record event, and its list replaces the adapter's data.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayRecordActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.OrderInfoBean;
import com.torrivio.eleccard.stores.PayRecordStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.OutpatientPayRecordAdapter;
import com.torrivio.eleccard.views.listeners.OnItemClickListener;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.RecyclerViewDecoration;

public class OutpatientPayRecordActivity extends BaseActivity<PayRecordActionsCreator,
        PayRecordStore> {

    RecyclerView mOutPatientPayRecordList;

    OutpatientPayRecordAdapter mPayRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_pay_record);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("门诊缴费记录");

        mOutPatientPayRecordList.setLayoutManager(new LinearLayoutManager(this));
        mPayRecordAdapter = new OutpatientPayRecordAdapter();
        mOutPatientPayRecordList.setAdapter(mPayRecordAdapter);
        mOutPatientPayRecordList.addItemDecoration(new RecyclerViewDecoration(this,
                       R.dimen.px30_common, R.dimen.px30_common, R.dimen.px2_size, R.color.grey_f0f0f0));
        mPayRecordAdapter.setOnItemClickListener(new OnItemClickListener<OrderInfoBean>() {
            @Override
            public void onItemClick(int position, OrderInfoBean data) {
                // Records with an empty his_id do nothing on tap; the others are passed whole
                // under the key detail, which OutpatientPayRecordDetailActivity reads and casts
                // back to OrderInfoBean.
                if(!data.his_id.equals("")){
                    Intent intent = new Intent(OutpatientPayRecordActivity.this, OutpatientPayRecordDetailActivity.class);
                    intent.putExtra("detail", data);
                    startActivity(intent);
                }

            }
        });
        // Issued after the adapter and listener are in place, so the result event finds them
        // ready.
        mActions.queryOutpatientPayRecord();
    }

    @Override
    protected PayRecordStore createStore(Dispatcher dispatcher) {
        return new PayRecordStore(dispatcher);
    }

    @Override
    protected PayRecordActionsCreator createAction(Dispatcher dispatcher) {
        return new PayRecordActionsCreator(dispatcher);
    }

    /**
     * Closes the screen when the back image is the clicked view; any other view is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            finish();
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Event types not listed here fall through the switch and are ignored.
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // Failures show a toast rather than a dialog, and hideLoading is not called in
                // this branch.
                showToast((String)changeEvent.getEventData());
                break;

            case "query_pay_record": //查询缴费记录
                //查询成功
                mPayRecordAdapter.setData(mStore.getPayRecordList());
                break;
        }
    }
}
