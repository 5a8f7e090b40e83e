/*
 * Shows the user's professional title certificates in a list. onCreate requests them through the
 * action creator, and onStoreChange handles the loading, failure and result events. A result
 * either fills the list through TitleCertificateAdapter or shows a no-data dialog. Both branches
 * record in shared preferences, under "userTitleQuery", whether any certificate was found.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.widget.ListView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.TitleCertificateAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.List;

public class ProfessionalTitleCertificateActivity extends BaseActivity<MainActionsCreator, EmptyStore>{
    ListView lstTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout is set here must contain lst_title, because the binding looks it up as
        // required.
        setContentView(R.layout.activity_show_bar_code);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("职称证书");
        // Results arrive asynchronously as store events, not as a return value.
        mActions.qryUserTitle();

    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventAction = event.getEventType();
        switch (eventAction) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "action_url_usertitlequery":
                // A raw List is passed straight to the adapter. The event data must not be null,
                // because size() is called on it.
                final List userTitleBeans = (List) event.getEventData();
                // An empty result stores false under "userTitleQuery" and leaves the list without
                // an adapter.
                if(userTitleBeans.size() <= 0 ){
                    showDialog("暂未查询到个人证书信息");
                    SharedPreferencesUtils.getInstance(this).putBoolean("userTitleQuery",false );

                }else {
                    // A non-empty result stores true before the adapter is attached.
                    SharedPreferencesUtils.getInstance(this).putBoolean("userTitleQuery",true );
                    TitleCertificateAdapter titleCertificateAdapter = new TitleCertificateAdapter(this, userTitleBeans);
                    lstTitle.setAdapter(titleCertificateAdapter);
                }
                break;
        }
    }
}
