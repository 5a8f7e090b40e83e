/*
 * Menu page for unemployment insurance benefits, with three list tiles. The first tile does not
 * open a screen directly; it fires quaByUnemployment, and the reply comes back through
 * onStoreChange as the "rest/employment/quaByUnemployment" event. There a code of "0" opens
 * NoticeActivity with the returned bean, and any other code shows a dialog built from its
 * codeMessage and reason. The other two tiles open the records and the benefits detail list
 * straight away.
 */
package com.torrivio.eleccard.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.stores.EntrepreneurshipStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.SocialSelectListAdapter;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class ClaimUnemploymentBenefitsActivity extends BaseActivity<EntrepreneurshipCreator,EntrepreneurshipStore> {
    CustomeGridView gvChronicd;
    /**
     * Tile titles, paired by index with infos.
     */
    private String[] names = {"失业金申领","失业金申领进度查询","失业待遇发放明细查询"};
    private String[] infos = {"失业金申领","业务办理审核进度查询","使用待业明细查询"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentbenefits);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业保险金");

        initViews();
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
        // This adapter takes no icons, unlike the chronic-disease menu.
        gvChronicd.setAdapter(new SocialSelectListAdapter(this,  names, infos));

        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Sends the check request and waits; the screen changes only when the
                        // matching store event arrives.
                        mActions.quaByUnemployment();
                        break;
                    case 1:
                        startActivity(new Intent(ClaimUnemploymentBenefitsActivity.this,ClaimUnemploymentRecordsActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(ClaimUnemploymentBenefitsActivity.this,ClaimUnemploymentBenefitsDetailListActivity.class));
                        break;
                }
            }
        });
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
                showDialog((String) event.getEventData());
                break;
            case "rest/employment/quaByUnemployment":
                // Reads the check result the store kept for this event.
                EntrepreneurshipBean bean = mStore.getmEntre();
                // Only the code "0" opens the notice page and passes the whole bean as the
                // "entrepreneurshipBean" extra.
                if (bean.code.equals("0")) {
                    startActivity(new Intent(ClaimUnemploymentBenefitsActivity.this,NoticeActivity.class).putExtra("entrepreneurshipBean",bean));
                }else {
                    // Builds the dialog title from codeMessage and reason joined by a space; the
                    // confirm listener has an empty body.
                    new CommonDialog.Builder(ClaimUnemploymentBenefitsActivity.this)
                            .setTitleCenter()
                            .setTitle(bean.codeMessage+" "+bean.reason)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create().show();
                }
                break;
        }

    }
}
