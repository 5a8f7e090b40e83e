/*
 * Lists hospitalization payment records in a RecyclerView. Nothing loads on create: pressing the
 * query button calls queryOutpatientPayRecord on the action creator, and the store answers through
 * onStoreChange. That handler toggles the loading indicator, toasts failures, and on
 * 'query_pay_record' hands the store's list to the adapter.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PayRecordActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.PayRecordStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.HospitalizePayRecordAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.RecyclerViewDecoration;

public class HospitalizePayRecordActivity  extends BaseActivity<PayRecordActionsCreator,PayRecordStore> {

	@BindView(R.id.rv_outppatient_pay_record_list)
	RecyclerView mHospitalizePayRecordList;
	HospitalizePayRecordAdapter mPayRecordAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitalize_pay_record);
		ButterKnife.bind(this);

		HeaderBar mHeaderBar = new HeaderBar(this);
		mHeaderBar.setDefaultBackIcon();
		mHeaderBar.setTitle(R.string.my_hospitalize_pay_record);

		// The adapter starts empty and is filled only from the store event. The decoration draws
		// dividers sized and coloured from dimension and colour resources.
		mHospitalizePayRecordList.setLayoutManager(new LinearLayoutManager(this));
		mPayRecordAdapter = new HospitalizePayRecordAdapter();
		mHospitalizePayRecordList.setAdapter(mPayRecordAdapter);
		mHospitalizePayRecordList.addItemDecoration(new RecyclerViewDecoration(this,R.dimen.px30_common,-1,R.dimen.px2_size,R.color.grey_f0f0f0));
	}

	@Override
	protected PayRecordStore createStore(Dispatcher dispatcher) {
		return new PayRecordStore(dispatcher);
	}

	@Override
	protected PayRecordActionsCreator createAction(Dispatcher dispatcher) {
		return new PayRecordActionsCreator(dispatcher);
	}

	@OnClick({R.id.query_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.query_btn:
				// A query is issued on every tap, so repeated taps send repeated requests.
				mActions.queryOutpatientPayRecord();
				break;
			default:
				break;
		}
	}

	@Subscribe
	protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
		String action = storeChangeEvent.getEventType();
		switch (action) {
			case "request_start":
				showLoading("");
				break;
			case "request_end":
				hideLoading();
				break;
			case "common_fail":
				// common_fail carries its message as a String payload.
				showToast((String) storeChangeEvent.getEventData());
				break;
			case "query_pay_record":
				// The list comes from mStore rather than from the event payload.
				mPayRecordAdapter.setData(mStore.getPayRecordList());
				break;
		}
	}

}
