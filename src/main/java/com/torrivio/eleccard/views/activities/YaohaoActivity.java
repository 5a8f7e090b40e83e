/*
 * Shows the rules for reserving face masks. onCreate sets up the header and requests the rules.
 * onStoreChange then reacts to the store's events by showing or hiding the loading indicator,
 * writing the returned rule text into the text view, or showing an error dialog.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PharmacyBean;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class YaohaoActivity extends BaseActivity<PharmacyCreator,PharmacyStore> {
    @BindView(R.id.rule)
    TextView rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaohao);
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约口罩");
        // The reply comes back as store events handled in onStoreChange, and the view must already
        // be bound because the result is written to rule.
        mActions.ruleQuery();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent change) {
        switch (change.getEventType()) {
            case "request_start": {
                showLoading("");
                break;
            }
            case "request_end": {
                hideLoading();
                break;
            }
            case "rest/disease/getCheckStatus":{
                // The event data is cast to PharmacyBean, and its RULE field becomes the text
                // shown.
                PharmacyBean pharmacyBeans=(PharmacyBean)change.getEventData();
                rule.setText(pharmacyBeans.RULE);
                break;
            }
            case "common_fail": {
                // hideLoading is called here as well, and the event data must be the message
                // string.
                hideLoading();
                final String msg = (String) change.getEventData();
                showDialog(msg);
                break;
            }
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
