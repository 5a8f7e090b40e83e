/*
 * Shows the user's reservation records as a list and opens the detail screen for a tapped record.
 * It plugs a PharmacyStore and a PharmacyCreator into BaseActivity and fires the query once in
 * onCreate. It then reacts to the store's change events in onStoreChange: start and end events
 * toggle the loading indicator, a failure shows the message and the empty view, and the result
 * event either fills the list or shows the empty view.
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
import com.torrivio.eleccard.actions.creator.PharmacyCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.PharmacyListBean;
import com.torrivio.eleccard.stores.PharmacyStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.ReservationInquiryAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

public class ReservationInquiryActivity extends BaseActivity<PharmacyCreator,PharmacyStore>
{
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lst_declare)
    ListView lstDeclare;
    @Override
    protected PharmacyStore createStore(Dispatcher dispatcher)
    {
        return new PharmacyStore(dispatcher);
    }

    @Override
    protected PharmacyCreator createAction(Dispatcher dispatcher)
    {
        return new PharmacyCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_inquiry);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约查询");
        // Runs after ButterKnife.bind, so the bound views exist before any store event can touch
        // them.
        mActions.applyQuery();
    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent)
    {
        String actionType = storeChangeEvent.getEventType();
        switch(actionType)
        {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                // The failure payload is expected to be the message String. The list is hidden so
                // rows from an earlier result do not stay visible.
                showDialog((String) storeChangeEvent.getEventData());
                tvEmpty.setVisibility(View.VISIBLE);
                lstDeclare.setVisibility(View.GONE);
                break;
            case "rest/disease/getCheckStatus":
                // Declared final so the click listener reads the same list the adapter was built
                // from.
                final List<PharmacyListBean> dieaseBeanList = (List<PharmacyListBean>) storeChangeEvent.getEventData();
                // A null list and an empty list both fall through to the empty view.
                if(dieaseBeanList!=null&&dieaseBeanList.size()>0)
                {
                    tvEmpty.setVisibility(View.GONE);
                    lstDeclare.setVisibility(View.VISIBLE);
                    // A new adapter is set on every result event, replacing any earlier one.
                    ReservationInquiryAdapter lstAdateper = new ReservationInquiryAdapter(this,dieaseBeanList);
                    lstDeclare.setAdapter(lstAdateper);
                    lstDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            // Passes the tapped bean whole as a Serializable extra under
                            // "DieaseBean", the key ReservationInquiryDetailActivity reads.
                            startActivity(new Intent(ReservationInquiryActivity.this, ReservationInquiryDetailActivity.class).putExtra("DieaseBean", (Serializable) dieaseBeanList.get(position)));
                        }
                    });
                }
                else
                {
                    tvEmpty.setVisibility(View.VISIBLE);
                    lstDeclare.setVisibility(View.GONE);
                }
                break;
        }
    }
}
