/*
 * Lists the user's declarations with their review progress. onCreate requests them through
 * mActions.getCheckStatus, and the store's result event fills the ListView through DeclareAdapter.
 * The empty text shows instead when the list is null or empty or the request fails. Tapping a row
 * opens DeclareSelectDetailActivity with that row's DieaseBean as a Serializable extra under the
 * key "DieaseBean".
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
import com.torrivio.eleccard.actions.creator.ChronicCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DieaseBean;
import com.torrivio.eleccard.stores.ChronicStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.DeclareAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

public class DeclareSelectActivity extends BaseActivity<ChronicCreator, ChronicStore> {
    @BindView(R.id.lstDeclare
    )
    ListView lstDeclare;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_select);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("申报进度查询");
        // Fired once per creation; the results come back only through onStoreChange.
        mActions.getCheckStatus();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        String eventType = storeChangeEvent.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            // A failure shows the message and also switches to the empty view, so an old list is
            // not left visible.
            case "common_fail":
                hideLoading();
                showDialog((String) storeChangeEvent.getEventData());
                tvEmpty.setVisibility(View.VISIBLE);
                lstDeclare.setVisibility(View.GONE);
                break;
            case "rest/disease/getCheckStatus":
                // The event data is cast without a check to a list of DieaseBean; it is final so
                // the row listener can read it.
                final List<DieaseBean> list = (List<DieaseBean>) storeChangeEvent.getEventData();
                // The two views are always switched together, so exactly one of the list and the
                // empty text is visible.
                if (list != null&&list.size()>0 ) {
                    tvEmpty.setVisibility(View.GONE);
                    lstDeclare.setVisibility(View.VISIBLE);
                    DeclareAdapter adapter = new DeclareAdapter(this, list);
                    lstDeclare.setAdapter(adapter);
                    lstDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The key "DieaseBean" must match the one the detail screen reads.
                            startActivity(new Intent(DeclareSelectActivity.this,DeclareSelectDetailActivity.class)
                            .putExtra("DieaseBean",(Serializable) list.get(position))
                            );
                        }
                    });
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    lstDeclare.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected ChronicStore createStore(Dispatcher dispatcher) {
        return new ChronicStore(dispatcher);
    }

    @Override
    protected ChronicCreator createAction(Dispatcher dispatcher) {
        return new ChronicCreator(dispatcher);
    }
}
