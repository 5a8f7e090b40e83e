/*
 * Menu of unemployment payment detail types, with three list tiles. It reuses the
 * activity_claimunemploymentbenefits layout and its grid id. Each tile opens
 * ClaimUnemploymentDetailActivity with a SUBSIDY_TYPE extra of "01", "02" or "03", chosen by
 * position. It also handles the "rest/employment/quaByUnemployment" store event the same way as
 * the benefits menu, except that a code other than "0" shows the prebuilt dialog held in the
 * dialog field.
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

public class ClaimUnemploymentBenefitsDetailListActivity extends BaseActivity<EntrepreneurshipCreator,EntrepreneurshipStore> {
    CustomeGridView gvChronicd;
    /**
     * Tile titles, paired by index with infos and with the SUBSIDY_TYPE codes in the click switch.
     */
    private String[] names = {"失业金","医保补贴","其他补贴"};
    private String[] infos = {"查看失业金补贴金额明细","查看医保补贴金额明细","查看其他补贴金额明细"};
    /**
     * Assigned twice during onCreate; the value left after onCreate is the one onStoreChange
     * shows.
     */
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentbenefits);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("失业保险金");

        initViews();
        // Built after initViews, so this dialog replaces the one assigned there and is the one
        // shown when the code isn't "0".
        dialog = new CommonDialog.Builder(this)
                .setMessage("您暂不符合申领条件")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();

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
        gvChronicd.setAdapter(new SocialSelectListAdapter(this,  names, infos));

        // This dialog is overwritten as soon as onCreate builds its own after initViews returns.
        dialog = new CommonDialog.Builder(this)
                .setTitle("提示")
                .setMessage("功能还未开放...")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A single intent is built before the switch; a position outside 0–2 leaves it
                // unused and starts nothing.
                Intent intent = new Intent(ClaimUnemploymentBenefitsDetailListActivity.this,ClaimUnemploymentDetailActivity.class);
                switch (position) {
                    case 0:
                        // For example, tapping the first tile starts the detail screen with
                        // SUBSIDY_TYPE "01".
                        intent.putExtra("SUBSIDY_TYPE","01");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("SUBSIDY_TYPE","02");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("SUBSIDY_TYPE","03");
                        startActivity(intent);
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
                EntrepreneurshipBean bean = mStore.getmEntre();
                // Only the code "0" opens the notice page, passing the bean as
                // "entrepreneurshipBean"; any other code shows the dialog built in onCreate.
                if (bean.code.equals("0")) {
                    startActivity(new Intent(ClaimUnemploymentBenefitsDetailListActivity.this,NoticeActivity.class).putExtra("entrepreneurshipBean",bean));
                }else {
                    dialog.show();
                }
                break;
        }

    }
}
