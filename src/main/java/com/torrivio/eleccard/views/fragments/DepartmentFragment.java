/*
 * Shows a two-level department picker: a parent list of groups and a child list of the chosen
 * group's departments. onCreateView inflates the layout, binds both lists through ButterKnife and
 * asks the AppointmentCreator for the department list. The result is read from the AppointStore in
 * onStoreChange, which builds both adapters and wires the clicks. Choosing a group swaps the child
 * adapter, and choosing a department opens IntelligentQueueActivity. createStore and createAction
 * supply the store and action creator that BaseFragment exposes as mStore and mActions.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.AppointmentCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.DepartmentBean;
import com.torrivio.eleccard.stores.AppointStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.IntelligentQueueActivity;
import com.torrivio.eleccard.views.adapters.DepartmentAdapter;
import com.torrivio.eleccard.views.adapters.DepartmentChildAdapter;

public class DepartmentFragment extends BaseFragment<AppointmentCreator, AppointStore> {

    /**
     * Both lists are set by DepartmentFragment_ViewBinding during ButterKnife.bind, so they are
     * null before onCreateView and after unbind.
     */
    ListView mListParent;
    ListView mListChild;

    /**
     * No arguments bundle is attached; the department data is fetched when the view is created
     * instead.
     */
    public static DepartmentFragment newInstance() {
        DepartmentFragment fragment = new DepartmentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comm_department_select, container, false);
        ButterKnife.bind(this, view);
        initViews();
        Log.e("sssssss", "DepartmentFragment");
        return view;
    }

    private void initViews() {
        // Passes three empty strings as the query arguments; the reply is handled in onStoreChange
        // under action_get_departmentlist.
        mActions.queryDepartmentList2("","","");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Dispatches on the event's type string; types not listed here are ignored, and the end
        // and failure events only close the loading view.
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                hideLoading();
                break;
            case "action_get_departmentlist":
                hideLoading();
                // Final so the click listeners below keep reading this bean's list; a later list
                // event installs new listeners over these.
                final DepartmentBean departmentBean= mStore.getDepartmentBean();
                DepartmentAdapter adapter=new DepartmentAdapter(getActivity(),departmentBean.getList());
                mListParent.setAdapter(adapter);
                // The child list starts with the first group's departments, when there is a group.
                if (!departmentBean.getList().isEmpty()) {
                    mListChild.setAdapter(new DepartmentChildAdapter(getActivity(),departmentBean.getList().get(0).getDepartmentList()));
                }
                mListParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mListChild.setAdapter(new DepartmentChildAdapter(getActivity(),departmentBean.getList().get(position).getDepartmentList()));

                    }
                });
                mListChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // No extras are added, so the chosen department is not passed to the queue
                        // screen.
                        Intent intent=new Intent(getActivity(),IntelligentQueueActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected AppointStore createStore(Dispatcher dispatcher) {
        return new AppointStore(dispatcher);
    }

    @Override
    protected AppointmentCreator createAction(Dispatcher dispatcher) {
        return new AppointmentCreator(dispatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
