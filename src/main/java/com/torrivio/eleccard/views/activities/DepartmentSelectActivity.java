/*
 * Department introduction screen with a parent list and a child list. onCreate inflates the
 * layout, calls initData, binds the two ListViews and sets up the header with a back icon. Store
 * events reach onStoreChange, which drives the loading indicator, shows failure messages in a
 * dialog and hides loading when the department-list event arrives. createStore and createAction
 * give the base class an AppointStore and an AppointmentCreator that share one dispatcher.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class DepartmentSelectActivity extends BaseActivity<AppointmentCreator,AppointStore> {

    @BindView(R.id.list_parent)
    ListView listParent;
    @BindView(R.id.list_child)
    ListView listChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_select);
        initData();
        // Binding needs the inflated layout, so it must follow setContentView, or the required
        // list lookups throw.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("科室介绍");
    }

    private void initData(){

    }

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start": // 开始请求
                showLoading("");
                break;
            case "request_end": // 请求结束
                hideLoading();
                break;
            case "common_fail": // 失败
                hideLoading();
                // For failures the event data is cast to String, so the store must post a message
                // string here.
                String message = (String) event.getEventData();
                showDialog(message);
                break;
            case "action_get_departmentlist": // 科室列表数据
                // The department-list event only ends the loading state here; its data is not
                // read.
                hideLoading();
                break;
        }

    }
}
