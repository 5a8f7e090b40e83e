/*
 * Sends one getDaAddr request when the screen is created, then reacts to store events in
 * onStoreChange. Start and end events show and hide the loading indicator, and failures show the
 * message in a dialog. The "ACTION_GETDAADDR" event carries a BRCommonBean whose codes and first
 * result decide what is shown: either the no-data image, or the user's name, masked id card number
 * and the result text.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.BRCommonBean;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class TxdaActivity extends BaseActivity<MainActionsCreator, MessageStore> {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, as are iv_nodata and cl_data.
     */
    public TextView tv_name;
    public TextView tv_id;
    public TextView tv_addr;
    ImageView iv_nodata;
    ConstraintLayout cl_data;

    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txda);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("离退休状态查询");
        // The request is sent once per creation; nothing asks for it again on resume.
        mActions.getDaAddr();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start"://请求开始
                showLoading("");
                break;
            case "request_end"://请求结束
                hideLoading();
                ;
                break;
            case "common_fail":
                hideLoading();
                showDialog((String) event.getEventData());
                break;
            case "ACTION_GETDAADDR":

                // Loading is hidden here as well as on "request_end", so the indicator goes away
                // whichever event is handled first.
                hideLoading();
                BRCommonBean commonBean = (BRCommonBean) event.getEventData();

                // Success needs both tradeCode "00" and busiCode "0000"; any other pair shows
                // commonBean.info in a dialog.
                if ("00".equals(commonBean.tradeCode) && "0000".equals(commonBean.busiCode)) {

                    // No data means an empty list, or a first result that is the text null, null
                    // wrapped in double quotes, or blank. The size is tested first, so get(0)
                    // never runs on an empty list, and only the first element is ever used.
                    if (commonBean.data.size() == 0 || "null".equals(commonBean.data.get(0).result) || "\"null\"".equals(commonBean.data.get(0).result) || StringUtils.isBlank(commonBean.data.get(0).result)) {
                        iv_nodata.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps cl_data's space in the layout, unlike GONE.
                        cl_data.setVisibility(View.INVISIBLE);
                    } else {
                        // Name and id card number come from the login info held by MyApplication;
                        // only the address text comes from the response.
                        tv_name.setText(MyApplication.getInstance().getLoginInfo().name);
                        tv_id.setText(StringUtils.hideMiddleString(MyApplication.getInstance().getLoginInfo().idCardNo, 2, 2));
                        tv_addr.setText(commonBean.data.get(0).result);
                    }

                } else {
                    showDialog("查询参保状态出错：" + commonBean.info);
                }

                break;
        }
    }
}
