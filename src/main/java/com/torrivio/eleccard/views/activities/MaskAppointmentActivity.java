/*
 * Entry screen with two list rows and a separate link. Tapping the first row sets listAsked and
 * asks the pharmacy creator for the pharmacy list. When the store later reports the matching
 * event, onStoreChange opens the pharmacy list only if that flag is set, then clears it. The
 * second row and the see link start their screens directly. The request_start, request_end and
 * common_fail events show and hide the loading spinner and show an error dialog.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.MaskAppointmentAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.torrivio.eleccard.views.widget.MeasureListView;

//口罩预约页面
public class MaskAppointmentActivity extends BaseActivity<PharmacyCreator, PharmacyStore> {

    @BindView(R.id.gv_chronicdisease)
    MeasureListView gvChronicd;
    @BindView(R.id.see)
    TextView see;
    /**
     * icons, names and infos are parallel arrays handed to the adapter, so index 0 describes the
     * first row and index 1 the second. onItemClick relies on the same positions, so adding or
     * reordering a row means changing all three arrays and the switch together.
     */
    private int[] icons = new int[]{R.drawable.icon_registration, R.drawable.icon_receive};
    private String[] names = new String[]{"预约登记", "预约领取查询"};
    private String[] infos = new String[]{"线上口罩预约，线下口罩购买服务", "实时查询口罩预约领取记录"};
    /**
     * Only a tap on row 0 sets it, and the first matching event resets it, so one tap opens the
     * list at most once.
     */
    private boolean listAsked; // the event below also carries the results of the screens above this one


    @Override
    protected PharmacyStore createStore(Dispatcher dispatcher) {
        return new PharmacyStore(dispatcher);
    }

    @Override
    protected PharmacyCreator createAction(Dispatcher dispatcher) {
        return new PharmacyCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maskappointment);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("口罩预约");
        initViews();
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            case "common_fail":
                hideLoading();
                String errMsg = (String) event.getEventData();
                showDialog(errMsg);
                break;
            case "request_end":
                hideLoading();
                break;
            case "rest/disease/getCheckStatus":
                // Ignores the event unless row 0 was tapped first. Clearing the flag before
                // starting the activity means a repeated event does not open a second list.
                if (!listAsked) break;
                listAsked = false;
                startActivity(new Intent(MaskAppointmentActivity.this,PharmacyListActivity.class));
                break;
        }


    }

    private void initViews() {

        MaskAppointmentAdapter adapter = new MaskAppointmentAdapter(this, icons, names, infos);
        gvChronicd.setAdapter(adapter);
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Positions follow the array order above; any other position matches no case
                    // and does nothing.
                    case 0:
                        listAsked = true;
                        mActions.getPharmacyList();
                        break;
                    case 1:
                        startActivity(new Intent(MaskAppointmentActivity.this, ReservationInquiryActivity.class));
                        break;
                }
            }
        });
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MaskAppointmentActivity.this, YaohaoActivity.class));

            }
        });
    }
}
