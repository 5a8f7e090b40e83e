/*
 * Queries and shows the status of the user's physical and electronic social security cards.
 * onCreate starts the query. onStoreChange reacts to the store events by toggling loading, showing
 * errors, and reading both status codes from the store's SocialCardManagerBean into the two text
 * views.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.ChangeSocialCardPasswordCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.SocialCardManageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class QrySocialCardStatusActivity extends BaseActivity<ChangeSocialCardPasswordCreator, SocialCardManageStore> {

    TextView tv_entity_card;
    TextView tv_elc_card;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qry_social_card_status);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.query_social_card_status);
        //查询实体卡、电子卡状态
        mActions.sbkStatusQuery();
    }

    @Override
    protected SocialCardManageStore createStore(Dispatcher dispatcher) {
        return new SocialCardManageStore(dispatcher);
    }

    @Override
    protected ChangeSocialCardPasswordCreator createAction(Dispatcher dispatcher) {
        return new ChangeSocialCardPasswordCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "action_sbkStatusQuery":
                // Raw codes are written first, so a code with no label below stays visible as-is.
                // A known code is then overwritten with its label.
                tv_entity_card.setText(mStore.getSocialCardManagerBean().sbkStatus);
                tv_elc_card.setText(mStore.getSocialCardManagerBean().eSocialCardStatus);
                // Constant-first equals tolerates a null status, which then just matches no label.
                if("1".equals(mStore.getSocialCardManagerBean().sbkStatus)) {
                    tv_entity_card.setText("省卡正常");
                }
                if("2".equals(mStore.getSocialCardManagerBean().sbkStatus)) {
                    tv_entity_card.setText("省卡已经被挂失");
                }
                if("3".equals(mStore.getSocialCardManagerBean().sbkStatus)) {
                    tv_entity_card.setText("省卡已经被注销");
                }
                // Electronic card codes map 0, 1 and -1 to labels. Any other value keeps the raw
                // code.
                if("1".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)) {
                    tv_elc_card.setText("电子社保卡被自行锁定");
                }
                if("0".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)) {
                    tv_elc_card.setText("电子社保卡状态正常");
                }
                if("-1".equals(mStore.getSocialCardManagerBean().eSocialCardStatus)) {
                    tv_elc_card.setText("电子社保卡被社保禁用");
                }
                break;
            // hideLoading is called here too, because a failure still needs the indicator cleared.
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "request_end":
                hideLoading();
                break;

        }
    }
}
