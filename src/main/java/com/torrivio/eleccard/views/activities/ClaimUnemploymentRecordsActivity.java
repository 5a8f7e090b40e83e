/*
 * Lists unemployment benefit claim review records and opens a schedule screen for a tapped record.
 * onCreate requests all records once through the action creator, builds an adapter over a local
 * list, and sets the click handler. onStoreChange reacts to dispatcher events: it shows or hides a
 * loading indicator, shows failure messages, and appends the store's records when the
 * claimUnemploymentRecords result arrives. The adapter and the click handler both read the same
 * localEntreBeanList, so row positions and list indexes match.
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
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LocalEntreBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClaimUnemploymentRecordsActivity extends BaseActivity<EntrepreneurshipCreator, EntrepreneurshipStore> {
    private CommonAdapter<LocalEntreBean> commonAdapter;
    ListView listView;
    /**
     * Shared by the adapter and the click handler, so a tapped row's index i selects its record
     * directly.
     */
    private List<LocalEntreBean> localEntreBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentrecords);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业金申领审核记录");
        initViews();
        // A single request with no page number; this screen has no load-more.
        mActions.claimUnemploymentRecords();


        commonAdapter = new CommonAdapter<LocalEntreBean>(this, R.layout.activity_claimunemploymentrecords_item,localEntreBeanList) {
            @Override
            protected void convert( ViewHolder holder, LocalEntreBean bean, int position) {
                // CHECK_RESULT picks the status text and a colour that is applied to both the
                // status and the review opinion. Null or "2" shows the in-review text in grey, "0"
                // shows the not-approved text in red, and "1" shows the approved text in blue.
                if(bean.CHECK_RESULT == null){
                    holder.setText(R.id.status,"审核中");
                    ((TextView)holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView)holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                }
                else if(bean.CHECK_RESULT.equals("0")){
                    holder.setText(R.id.status,"审核不通过");
                    ((TextView)holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.red_fb6e52));
                    ((TextView)holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.red_fb6e52));

                }
                else if(bean.CHECK_RESULT.equals("1")){
                    holder.setText(R.id.status,"审核通过");
                    ((TextView)holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                    ((TextView)holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_2579fc));
                }
                else if(bean.CHECK_RESULT.equals("2")){
                    holder.setText(R.id.status,"审核中");
                    ((TextView)holder.getView(R.id.status)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                    ((TextView)holder.getView(R.id.up_message)).setTextColor(getResources().getColor(R.color.tx_color_666666));
                }
                // These four fields are set for every row, whatever the review result is.
                holder.setText(R.id.create_time,bean.SUBMISSION_TIME);
                holder.setText(R.id.up_time,bean.CHECK_TIME);
                holder.setText(R.id.up_message,bean.CHECK_OPINION);
                holder.setText(R.id.up_local,bean.CHECK_UNIT);
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the record number, and the record's review opinion under the key "info",
                // to the schedule screen.
                Intent intent = new Intent(ClaimUnemploymentRecordsActivity.this, ClaimUnemploymentScheduleActivity.class);
                intent.putExtra("APP_RECORD_NO",localEntreBeanList.get(i).APP_RECORD_NO);
                intent.putExtra("info",localEntreBeanList.get(i).CHECK_OPINION);
                startActivity(intent);
            }
        });
    }

    @Override
    protected EntrepreneurshipStore createStore(Dispatcher dispatcher) {
        return new EntrepreneurshipStore(dispatcher);
    }

    @Override
    protected EntrepreneurshipCreator createAction(Dispatcher dispatcher) {
        return new EntrepreneurshipCreator(dispatcher);
    }

    private void initViews() {

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Event type strings map to codes first; unlisted types leave -1 and do nothing. A failure
        // here only hides loading and shows the message, with no empty-view handling.
        int code = -1;
        switch (changeEvent.getEventType()) {
            case "request_start":
                code = 0;
                break;
            case "request_end":
                code = 1;
                break;
            case "common_fail":
                code = 2;
                break;
            case "rest/employment/claimUnemploymentRecords":
                code = 3;
                break;
        }
        switch (code) {
            case 0:
                showLoading("");
                break;
            case 1:
                hideLoading();
                break;
            case 2:
                hideLoading();
                showDialog((String) changeEvent.getEventData());
                break;
            case 3:
                // Appends rather than replaces, so each successful result adds its records after
                // those already shown.
                localEntreBeanList.addAll(mStore.getLocalEntreBeanList());
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

}
