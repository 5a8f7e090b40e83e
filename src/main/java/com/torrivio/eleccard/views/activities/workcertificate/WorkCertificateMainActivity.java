/*
 * Shows a two-entry grid menu for the employment and entrepreneurship certificate and reacts to
 * the events that WorkCertificateCreator dispatches. Tapping the first entry triggers a card
 * query, and its QUERYEMPLOYMENTCARD result decides between a repeat-application dialog and the
 * apply screen. Tapping the second entry opens the records screen directly. request_start and
 * request_end toggle the loading indicator, and common_fail replaces it with an error dialog.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.EntrepreneurshipBean;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.NoticeActivity;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.adapters.SocialSelectListAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.io.Serializable;

/**
 * Description : 就业创业证申领
 */
public class WorkCertificateMainActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {
    @BindView(R.id.gv_chronicd)
    CustomeGridView gvChronicd;
    /**
     * names and infos are parallel arrays: index i supplies the title and subtitle of grid item i.
     * That index is also the position the click switch handles, so adding an entry needs a
     * matching case.
     */
    private String[] names = new String[]{"就业创业证申领",  "审核进度查询"};
    private String[] infos = new String[]{"在线申领就业创业证", "业务办理审核进度查询"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentbenefits);
        ButterKnife.bind(this);
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();
        mHeaderBar.setTitle("就业创业证申领");
        initViews();
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher mDispatcher) {
        return new WorkCertificateStore(mDispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher mDispatcher) {
        return new WorkCertificateCreator(mDispatcher);
    }

    private void initViews() {
        SocialSelectListAdapter mAdapter = new SocialSelectListAdapter(WorkCertificateMainActivity.this, names, infos);
        gvChronicd.setAdapter(mAdapter);
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 does not open the apply screen directly; it first queries the card
                // state and waits for the QUERYEMPLOYMENTCARD event. Any position other than 0 or
                // 1 does nothing.
                switch (position) {
                    case 0:
                        mActions.queryEmploymentCard();
                        break;

                    case 1:
                        startActivity(new Intent(WorkCertificateMainActivity.this, WorkCertificateApplyRecordsActivity.class));

                        break;
                }
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {

        switch (storeChangeEvent.getEventType()) {
            case "rest/employment/quaByUnemployment":
                EntrepreneurshipBean data = (EntrepreneurshipBean) storeChangeEvent.getEventData();
                // NoticeActivity opens only for a non-null bean with code "0"; otherwise the event
                // is ignored. The cast to Serializable throws at runtime if the bean type does not
                // implement it.
                if (data != null && "0".equals(data.code)) {
                    startActivity(new Intent(this, NoticeActivity.class).putExtra("entrepreneurshipBean", (Serializable) data));
                }
                break;
            case "common_fail":
                // The loading indicator is hidden before the error dialog, so the dialog is not
                // shown with the indicator still up.
                hideLoading();
                showDialog((String) storeChangeEvent.getEventData());
                break;
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "QUERYEMPLOYMENTCARD":
                WorkCertificateBean mData = (WorkCertificateBean) storeChangeEvent.getEventData();
                // Only code "0" with LICENSE_TAG "1" shows the repeat-application dialog. For
                // example, code "0" with tag "0", or any code other than "0", opens
                // WorkCertificateApplyActivity.
                if ("0".equals(mData.code) && "1".equals(mData.LICENSE_TAG) ) {

                    showDialog("您已申领过就业创业证，请勿重复申领！");
                } else {
                    startActivity(new Intent(this,WorkCertificateApplyActivity.class));
                }
                break;
        }
    }

}
