/*
 * Shows the user's declared disease record. onCreate inflates the layout, binds views, sets up the
 * header and asks the action object inherited from the base class to fetch the disease list. The
 * store then posts change events to onStoreChange. That handler shows or hides the loading
 * indicator, fills the two text fields or switches to the empty view, or shows a failure dialog.
 * createStore and createAction give the base class its ChronicStore and ChronicCreator, both built
 * on the same dispatcher.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.torrivio.eleccard.views.widget.HeaderBar;

public class DeclaredActivity extends BaseActivity<ChronicCreator, ChronicStore> {

    @BindView(R.id.dda001)
    TextView dda001;
    @BindView(R.id.KKZ001)
    TextView disType;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declared);
        // Binding must follow setContentView, because the generated binder looks up required views
        // in the inflated window and throws if an id is missing.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("已申报");
        // The request is sent only after the views are bound, so events reaching onStoreChange can
        // safely touch the bound fields.
        mActions.getDiseaseList();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start": // 开始请求
                showLoading("");
                break;
            case "request_end": // 请求结束
                hideLoading();
                break;
            case "rest/disease/getDiseaseList":
                // 没有申报数据时显示空视图
                DieaseBean diease= (DieaseBean) event.getEventData();
                // One non-null field is enough to show the data row, e.g. DDA001 set and dis_TYPE
                // null shows the row with an empty type text.
                if(diease!=null&&(diease.DDA001!=null||diease.dis_TYPE!=null)){
                    tvEmpty.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                    dda001.setText(diease.DDA001);
                    disType.setText(diease.dis_TYPE);
                }else{
                    tvEmpty.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                }
                break;
            // A failure stops the loading indicator, shows the message and falls back to the empty
            // view, so no earlier record stays visible.
            case "common_fail":// 失败
                hideLoading();
                String message = (String) event.getEventData();
                showDialog(message);
                tvEmpty.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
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
