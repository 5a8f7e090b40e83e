/*
 * Shows the inpatient prepaid deposit for the current hospital: the total, used and remaining
 * amounts. onCreate requests the record for MyApplication's current hospital, and the store's
 * 'get_prepaid_record' event fills the three text views from mStore. The header's right text opens
 * HospitalizePayRecordActivity, and the pay button opens InpatientToPayActivity.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.InpatientActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.PrepaidRecordBean;
import com.torrivio.eleccard.stores.InpatientStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class InpatientInfoActivity extends BaseActivity<InpatientActionsCreator,InpatientStore> {
    @BindView(R.id.txt_pay_need)
    TextView txtPayNeed;
    @BindView(R.id.txt_used)
    TextView txtUsed;
    @BindView(R.id.txt_left)
    TextView txtLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();

        // The right-hand header text leads to the payment history list.
        headerBar.setRightText("历史记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InpatientInfoActivity.this,HospitalizePayRecordActivity.class));
            }
        });
        headerBar.setTitle("住院预缴金");

        // Views are bound and listeners set before the request is sent, so the text views exist
        // when the store's answer arrives.
        initViews();
        // Uses the hospital id from MyApplication.getCurrentHospital, so a hospital must have been
        // chosen beforehand. The other two arguments are fixed values.
        mActions.qryPrepaidRecord(MyApplication.getInstance().getCurrentHospital().hospital_id,"","test1235");
    }

    private void showActivity(String packName) {
        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage 得到该app的主Activity
        Intent intent = packageManager
                .getLaunchIntentForPackage(packName);
        startActivity(intent);
    }


    /**
     * These factory overrides supply the store and action creator matching BaseActivity's type
     * parameters, both built on the same dispatcher.
     */
    @Override
    protected InpatientStore createStore(Dispatcher dispatcher) {
        return new InpatientStore(dispatcher);
    }

    @Override
    protected InpatientActionsCreator createAction(Dispatcher dispatcher) {
        return new InpatientActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        String action = storeChangeEvent.getEventType();
        // request_start and request_end toggle the loading indicator, and common_fail toasts its
        // String payload.
        switch (action) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) storeChangeEvent.getEventData());
                break;
            case "get_prepaid_record":
                // Amounts are shown as-is with '元' appended. For example, a remain_amt of 300 is
                // shown as '300元'.
                PrepaidRecordBean prepaidRecordBean = mStore.getPrepaidRecordBean();
                txtPayNeed.setText(prepaidRecordBean.totle_amt + "元");
                txtUsed.setText(prepaidRecordBean.used_amt +"元");
                txtLeft.setText(prepaidRecordBean.remain_amt +"元");
                break;
        }
    }

    private void initViews() {
        findViewById(R.id.btn_topay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InpatientInfoActivity.this,InpatientToPayActivity.class));
            }
        });
    }
}
