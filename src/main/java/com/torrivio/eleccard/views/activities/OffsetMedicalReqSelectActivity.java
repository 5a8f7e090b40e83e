/*
 * Shows the user's remote-medical declaration records as a list and opens a detail screen for the
 * record that is tapped. onCreate inflates the layout, sets the header and asks the action creator
 * for the records. The outcome comes back through onStoreChange as a string-typed store event, and
 * the list itself is read from the store's reqList field. createStore and createAction build the
 * store and action creator on the dispatcher, and the class uses them through the inherited mStore
 * and mActions fields.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.OffsetMedicalCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.OffsetMedicalStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.OffsetMedicalDeclareAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

/**
 * 选择异地就医申报明细界面
 */
public class OffsetMedicalReqSelectActivity extends BaseActivity<OffsetMedicalCreator,OffsetMedicalStore> {


    @BindView(R.id.lst_declare)
    ListView lstDeclare;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_select);
        // Binding must follow setContentView so the @BindView fields are looked up in the inflated
        // layout; before this they are null.
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("异地就医申报");


        // Issued once per creation; the records and any failure are handled in onStoreChange under
        // the event types below.
        mActions.getPlaceDoctorCheck();
    }

    /**
     * Dispatches on the event type string; a type not listed here matches no case and changes
     * nothing.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {


        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                hideLoading();
                // The failure event's data is cast to String, so it must carry the message text.
                showDialog((String) event.getEventData());
                // After the message, the empty state replaces the list, so a list from an earlier
                // load is not left on screen.
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("抱歉，暂时没有任何申报进度呢~~");
                lstDeclare.setVisibility(View.GONE);
                break;

            case "action_getplacedoctorcheck":
                hideLoading();
                // Declared final so the anonymous click listener below can capture it; the
                // listener reads this list, not the adapter's.
                final List reqList = mStore.reqList;
                // Null and empty lists both fall through to the empty-state branch.
                if (reqList != null && reqList.size() > 0){

                    tvEmpty.setVisibility(View.GONE);
                    lstDeclare.setVisibility(View.VISIBLE);

                    OffsetMedicalDeclareAdapter adapter = new OffsetMedicalDeclareAdapter(this,reqList);
                    lstDeclare.setAdapter(adapter);
                    lstDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // position indexes reqList directly because the adapter was built on
                            // the same list; each element is cast to Serializable for the extra,
                            // so an element that is not Serializable throws ClassCastException
                            // here.
                            startActivity(new Intent(OffsetMedicalReqSelectActivity.this,OffsetMedReqSelectDetailActivity.class)
                                                .putExtra("bean", (Serializable) reqList.get(position)));
                        }
                    });

                }else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("抱歉，暂时没有任何申报进度呢~~");
                    lstDeclare.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Supplies the store to the base class; createAction below does the same for the action
     * creator, and both share the dispatcher they are given.
     */
    @Override
    protected OffsetMedicalStore createStore(Dispatcher dispatcher) {
        return new OffsetMedicalStore(dispatcher);
    }

    @Override
    protected OffsetMedicalCreator createAction(Dispatcher dispatcher) {
        return new OffsetMedicalCreator(dispatcher);
    }


}
