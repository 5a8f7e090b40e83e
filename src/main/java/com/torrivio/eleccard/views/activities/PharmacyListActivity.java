/*
 * Lists pharmacies and routes a tap either to booking or to a notice that the pharmacy is full.
 * onCreate asks PharmacyCreator for the list, and onStoreChange receives loading, failure and list
 * events. A non-empty list swaps the empty label for the ListView and installs an adapter and a
 * click listener. A failure or an empty list shows the empty label instead.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PharmacyListBean;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.PharmacyListAdapter;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.List;

public class PharmacyListActivity extends BaseActivity<PharmacyCreator, PharmacyStore> {

    /**
     * After any result or failure, exactly one of these two views is visible.
     */
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.lst_declare) ListView lstDeclare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretrial_type_select);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("药店列表");

        mActions.getPharmacyList();

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String)event.getEventData());
                // On failure the list is hidden too, so a failed load looks the same as an empty
                // one.
                tvEmpty.setVisibility(View.VISIBLE);
                lstDeclare.setVisibility(View.GONE);
                break;

            // The list arrives as this event type's data and is cast, unchecked, to
            // List<PharmacyListBean>.
            case "rest/disease/getCheckStatus":
                {
                    final List<PharmacyListBean> list = (List<PharmacyListBean>) event.getEventData();
                    // Null and zero-size lists are handled the same way; return leaves the whole
                    // method, not just the switch.
                    if (list == null || list.size() <= 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        lstDeclare.setVisibility(View.GONE);
                        return;
                    }

                    tvEmpty.setVisibility(View.GONE);
                    lstDeclare.setVisibility(View.VISIBLE);
                    // Each list event builds a new adapter and sets a new click listener,
                    // replacing any earlier ones.
                    PharmacyListAdapter adapter = new PharmacyListAdapter(PharmacyListActivity.this,list);

                    lstDeclare.setAdapter(adapter);
                    lstDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // fewer than 1000 appointments: open booking, otherwise the pharmacy is full
                            if (Integer.parseInt(list.get(position).PRMSUM) < 1000) {
                                // Example: PRMSUM "999" parses to 999, which is below 1000, so the
                                // detail screen opens with BATCH, AAB001, AAB004 and AAB006 from
                                // the tapped row. "1000" goes to the dialog instead.
                                startActivity(new Intent(PharmacyListActivity.this, MaskAppointmentDetailActivity.class).putExtra("BATCH", list.get(position).BATCH)
                                        .putExtra("AAB001", list.get(position).AAB001)
                                        .putExtra("AAB004", list.get(position).AAB004)
                                        .putExtra("AAB006", list.get(position).AAB006));
                            } else {
                                // The positive button's listener has an empty body, so tapping it
                                // runs no extra code.
                                new CommonDialog.Builder(PharmacyListActivity.this).setTitle("提示").setMessage("该药店已约满，为避免人员聚集，请选择其他药店购买").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create().show();
                            }
                        }
                    });
                    break;
                }
        }
    }

    @Override
    protected PharmacyStore createStore(Dispatcher dispatcher) {
        // Builds the PharmacyStore on the given dispatcher, matching this activity's store type
        // parameter.
        return new PharmacyStore(dispatcher);
    }

    @Override
    protected PharmacyCreator createAction(Dispatcher dispatcher) {
        // Builds the PharmacyCreator whose getPharmacyList is called from onCreate.
        return new PharmacyCreator(dispatcher);
    }
}
