/*
 * Confirmation screen for one pharmacy. onCreate fills in the user's name and the ID number,
 * passed through hideMiddleString, from the application's login info. It also shows the per-person
 * figure from tnum and keeps the batch and pharmacy code from the intent extras. The submit button
 * sends those values through applyMask. When the store reports success, the three fields of the
 * returned PharmacyBean are passed on to MaskAppointmentInfoActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.model.PharmacyBean;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

//口罩预约-药房详情页面
public class MaskAppointmentDetailActivity extends BaseActivity<PharmacyCreator, PharmacyStore> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.pharmacy)
    TextView pharmacy;
    @BindView(R.id.address)
    TextView address;

    /**
     * The same value goes into the num label and is sent as the third argument of applyMask, so
     * changing it here keeps the text and the request in step.
     */
    private String tnum = "10";
    /**
     * batch and aab001 hold the BATCH and AAB001 extras until submit. If the starting intent lacks
     * them they stay null and are passed to applyMask as null.
     */
    private String batch;
    private String aab001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_appointment_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("口罩预约");
        // A logged-in user is required here: name and idCardNo are read from getLoginInfo's result
        // without a null check.
        LoginInfoBean loginInfo = MyApplication.getInstance().getLoginInfo();
        name.setText(loginInfo.name);
        idCard.setText(StringUtils.hideMiddleString(loginInfo.idCardNo, 4, 4));
        num.setText("每人限购"+tnum+"片");
        batch = getIntent().getStringExtra("BATCH");
        aab001 = getIntent().getStringExtra("AAB001");
        pharmacy.setText(getIntent().getStringExtra("AAB004"));
        address.setText(getIntent().getStringExtra("AAB006"));

    }

    /**
     * The view binding wires this to btn_submit3; clicks with any other view id are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit3:
                mActions.applyMask(batch, aab001, tnum);
                break;
        }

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
            case "rest/disease/addDisease":
                // The event data must be a PharmacyBean. Its KKZ001, AAB043 and AAE066 travel
                // under the extra keys that MaskAppointmentInfoActivity reads, so a key must be
                // renamed in both places together.
                PharmacyBean eventData = (PharmacyBean) event.getEventData();
                startActivity(new Intent(MaskAppointmentDetailActivity.this, MaskAppointmentInfoActivity.class)
                        .putExtra("KKZ001",eventData.KKZ001)
                        .putExtra("AAB043",eventData.AAB043)
                        .putExtra("AAE066",eventData.AAE066));
                break;
        }
    }

    @Override
    protected PharmacyStore createStore(Dispatcher dispatcher) {
        return new PharmacyStore(dispatcher);
    }

    @Override
    protected PharmacyCreator createAction(Dispatcher dispatcher) {
        return new PharmacyCreator(dispatcher);
    }

}
