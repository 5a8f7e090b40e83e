/*
 * Lists the user's declaration records and opens a detail screen for a tapped one. onCreate asks
 * the action creator for the list. Results come back as store change events to onStoreChange,
 * which switches the loading indicator, shows errors, and toggles between the list and the
 * empty-text view. A successful result fills the list and attaches a click handler. That handler
 * passes the tapped DieasePreBean to PretrialTypeDetailActivity under the key "DieaseBean".
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChronicPreCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DieasePreBean;
import com.torrivio.eleccard.stores.ChronicPreStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.DeclareSelectAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

public class PretrialTypeSelectActivity extends BaseActivity<ChronicPreCreator, ChronicPreStore> {

    TextView tvEmpty;
    ListView lstDeclare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        setContentView(R.layout.activity_pretrial_type_select );
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this );
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报进度查询" );
        // Request is sent after binding so the views exist when the store events arrive.
        mActions.getPreDiseaseList();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // On failure, the error text from the event data is shown and the empty view
                // replaces the list.
                showDialog((String) event.getEventData());
                tvEmpty.setVisibility(View.VISIBLE);
                lstDeclare.setVisibility(View.GONE);
                break;
            // Case label matching the event type that carries the declaration list.
            case "rest/disease/getCheckStatus":
                final List<DieasePreBean> list = (List<DieasePreBean>) event.getEventData();
                 // A null or empty list shows the empty view instead of the list.
                 if(list != null && list.size() > 0 ){
                     tvEmpty.setVisibility(View.GONE);
                     lstDeclare.setVisibility(View.VISIBLE);
                     DeclareSelectAdapter declareSelectAdapter = new DeclareSelectAdapter(this, list);
                     lstDeclare.setAdapter(declareSelectAdapter);
                     // The click listener captures this list, so position indexes the same items
                     // that the adapter displays.
                     lstDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                         @Override
                         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                             // The bean is cast to Serializable for the extra, so DieasePreBean
                             // must implement it. The detail screen reads it back under the same
                             // key.
                             startActivity(new Intent(PretrialTypeSelectActivity.this,PretrialTypeDetailActivity.class ).putExtra("DieaseBean",(Serializable) list.get(position)));
                         }
                     });
                 }else{
                    tvEmpty.setVisibility(View.VISIBLE);
                    lstDeclare.setVisibility(View.GONE);
                 }

                break;
        }
    }

    /**
     * BaseActivity calls these two factories to create the store and action creator that share one
     * dispatcher.
     */
    @Override
    protected ChronicPreStore createStore(Dispatcher dispatcher) {
        return new ChronicPreStore(dispatcher);
    }

    @Override
    protected ChronicPreCreator createAction(Dispatcher dispatcher) {
        return new ChronicPreCreator(dispatcher);
    }
}
