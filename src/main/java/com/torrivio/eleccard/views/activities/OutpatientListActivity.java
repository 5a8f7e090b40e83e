/*
 * Shows the patient's outpatient clinic visits for the current hospital and opens the fee items of
 * the visit the user taps. onCreate binds the views, builds the header with a link to the payment
 * record screen, wires the adapter to the list, and then asks the action creator for the clinic
 * list by hospital id and patient id. The answer comes back as store change events in
 * onStoreChange, which toggles the loading indicator, shows failures in a dialog and swaps the
 * loaded beans into the adapter.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.OutpatientActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.OutpatientClinicNoBean;
import com.torrivio.eleccard.stores.OutpatientStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.OutListAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class OutpatientListActivity extends BaseActivity<OutpatientActionsCreator, OutpatientStore> {

    ListView lstAut;

    /**
     * Shared by the adapter and the click handler; onStoreChange replaces it, so a tap position
     * indexes the same beans the list shows.
     */
    List<OutpatientClinicNoBean> list = new ArrayList<>();
    private OutListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_list);
        // Fills lstAut, so it must run before initViews sets the adapter on that list.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setRightText("缴费记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OutpatientListActivity.this, OutpatientPayRecordActivity.class));
            }
        });
        headerBar.setTitle("门诊缴费");
        initViews();

        // Needs a current hospital and login info in MyApplication; the result is handled later as
        // a get_clinic_no_list event.
        mActions.qryClinicNoList(MyApplication.getInstance().getCurrentHospital().hospital_id,
                MyApplication.getInstance().getLoginInfo().patientId );
    }

    private void initViews() {
        adapter = new OutListAdapter(this, list);
        lstAut.setAdapter(adapter);
        lstAut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // These extra keys are the ones OutpatientListInfoActivity reads back in its
                // onCreate, so both sides must change together.
                Intent it = new Intent(OutpatientListActivity.this, OutpatientListInfoActivity.class);
                it.putExtra("clinic_no", list.get(i).clinic_no);
                it.putExtra("totle_amt", list.get(i).totle_amt);
                it.putExtra("department_name",list.get(i).department_name);
                it.putExtra("doctor_name",list.get(i).doctor_name);
                it.putExtra("clinic_date",list.get(i).clinic_date);
                startActivity(it);
            }
        });
    }

    @Override
    protected OutpatientStore createStore(Dispatcher dispatcher) {
        return new OutpatientStore(dispatcher);
    }


    @Override
    protected OutpatientActionsCreator createAction(Dispatcher dispatcher) {
        return new OutpatientActionsCreator(dispatcher);
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The failure payload is cast to String, so any other payload type throws
                // ClassCastException here.
                String msg = (String)changeEvent.getEventData();
                showDialog(msg);
                break;

            case "get_clinic_no_list":
                list = mStore.getOutpatientClinicNoBeans();
                // The adapter was built on the earlier list object, so it is handed the new one
                // before being notified.
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
