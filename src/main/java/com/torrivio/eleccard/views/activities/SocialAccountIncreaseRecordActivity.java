/*
 * This deprecated screen wires a SocialStore and a SocialActionsCreator but sends no query when it
 * is created. onStoreChange shows and hides the loading indicator and shows failure messages in a
 * dialog. For the two record events it reads the matching bean from the store and drops it, so no
 * record is ever displayed.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SocialActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.SocialStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

@Deprecated
public class SocialAccountIncreaseRecordActivity extends BaseActivity<SocialActionsCreator,SocialStore> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_account_increase_record);
        // Binding runs even though this class declares no bound views or click handlers.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.social_account_increase_record);
    }

    @Override
    protected SocialStore createStore(Dispatcher dispatcher) {
        return new SocialStore(dispatcher);
    }

    @Override
    protected SocialActionsCreator createAction(Dispatcher dispatcher) {
        return new SocialActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        // These event strings are the same ones the other store-backed screens match; any other
        // type is ignored.
        switch (event.getEventType()){
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The failure payload is cast to String, so the store must post a message string
                // with "common_fail".
                showDialog((String) event.getEventData());
                break;
            case "action_query_increment_record":
                // The bean is fetched and its value discarded, so this event changes nothing on
                // screen.
                mStore.getIncrementRecordBean();
                break;
            case "action_query_insure_record":
                mStore.getInsureRecordBean();
                break;
        }
    }
}
