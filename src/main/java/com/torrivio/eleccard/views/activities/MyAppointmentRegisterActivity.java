/*
 * Lists the patient's appointment-registration history in four tabs that share one
 * SubRegInfoStore. On create, and again on every resume, it requests the history through
 * SubRegInfoActionsCreator, choosing one of two queries by the current hospital id. When the store
 * reports get_sub_reg_history, the fragment of the tab in view gets the list filtered by that
 * tab's status. Picking another tab filters the stored list again without a new request. A
 * "where_from" extra of 100103 only changes the title and shows the history hint.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SubRegInfoActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.stores.SubRegInfoStore;
import com.torrivio.eleccard.views.adapters.TabPagerAdapter;
import com.torrivio.eleccard.views.fragments.SubRegListFragment;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentRegisterActivity extends BaseActivity<SubRegInfoActionsCreator, SubRegInfoStore> {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.history_hint)
    View mHistoryHint;

    /**
     * Kept as a field so the tab listener and onStoreChange can both reach fragments by position.
     */
    TabPagerAdapter mTabPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment_register);
        ButterKnife.bind(this);


        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Default title, replaced below when the where_from extra matches.
        headerBar.setTitle(R.string.my_sub_reg);

        Intent intent = getIntent();
        if(intent!=null) {
            // A missing extra reads as 0, which keeps the default title and leaves the hint
            // hidden.
            int whereFrom = intent.getIntExtra("where_from",0);
            if(whereFrom == 100103) {
                headerBar.setTitle("预约挂号记录");
                mHistoryHint.setVisibility(View.VISIBLE);
            }
        }


        // Four separate fragment instances, one per tab. Their positions 0 to 3 line up with
        // statusForPosition and with the order of the titles string array.
        List<SubRegListFragment> fragmentList = new ArrayList<>();
        fragmentList.add(SubRegListFragment.newInstance());
        fragmentList.add(SubRegListFragment.newInstance());
        fragmentList.add(SubRegListFragment.newInstance());
        fragmentList.add(SubRegListFragment.newInstance());
        String[] titles = getResources().getStringArray(R.array.tab_sub_reg_history);
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        mViewPager.setAdapter(mTabPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page selection in step.
        mTab.setupWithViewPager(mViewPager);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                System.out.println("onTabSelected:"+position);
                // The store's current list, filtered by this tab's status, is pushed to this tab's
                // fragment. Before the first response arrives, it filters whatever the store
                // already holds.
                mTabPagerAdapter.getItem(position).setData(mStore.getSubRegHistoryListByStatusString(statusForPosition(position)));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // For these two hospital ids, querySubRegHistoryz gets the current hospital id and an
        // empty fourth argument. Any other hospital uses querySubRegHistory with a fixed id and
        // the "hospital_area_id" preference, which falls back to "299999" when unset.
        if(MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin") || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")){
            mActions.querySubRegHistoryz(MyApplication.getInstance().getCurrentHospital().hospital_id,"0",MyApplication.getInstance().getLoginInfo().patientId,"","0");
        }else{
            mActions.querySubRegHistory("yzdxfsyyadmin","0",MyApplication.getInstance().getLoginInfo().patientId,SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("hospital_area_id", "299999"),"0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the history is requested by
        // both. After that, the list reloads each time the screen comes back to the foreground.
        if(MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin") || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")){
            mActions.querySubRegHistoryz(MyApplication.getInstance().getCurrentHospital().hospital_id,"0",MyApplication.getInstance().getLoginInfo().patientId,"","0");
        }else{
            mActions.querySubRegHistory("yzdxfsyyadmin","0",MyApplication.getInstance().getLoginInfo().patientId,SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("hospital_area_id", "299999"),"0");
        }
    }

    @Override
    protected SubRegInfoStore createStore(Dispatcher dispatcher) {
        return new SubRegInfoStore(dispatcher);
    }

    @Override
    protected SubRegInfoActionsCreator createAction(Dispatcher dispatcher) {
        return new SubRegInfoActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent change) {
        switch (change.getEventType()) {
            case "request_start":
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The failure message is cast to String and shown in a dialog.
                showDialog((String)change.getEventData());
                break;
            case "get_sub_reg_history":
                // The loaded list goes, filtered by that tab's status, only to the fragment of the
                // tab now shown.
                SubRegListFragment fragment = mTabPagerAdapter.getItem(mViewPager.getCurrentItem());
                fragment.setData(mStore.getSubRegHistoryListByStatusString(statusForPosition(mViewPager.getCurrentItem())));
                break;
        }
    }

    /** The status a tab filters by. Positions outside 0 to 3 give null. */
    private static String statusForPosition(int position) {
        switch (position) {
            case 0:
                return "全部";
            case 1:
                return "待就诊";
            case 2:
                return "待支付";
            case 3:
                return "已爽约";
        }
        return null;
    }
}
