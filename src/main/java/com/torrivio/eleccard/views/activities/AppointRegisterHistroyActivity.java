/*
 * Deprecated history screen that shows appointment and registration records in five status tabs.
 * Each tab holds a SubRegListFragment in a ViewPager linked to a TabLayout. Selecting a tab asks
 * SubRegInfoStore for records filtered by that tab's status and hands them to that tab's fragment.
 * Store events do one of three things: set the unfiltered list on the current page, toggle the
 * loading indicator, or show a failure toast. mStore comes from BaseActivity through createStore.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.SubRegInfoActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.stores.SubRegInfoStore;
import com.torrivio.eleccard.views.adapters.TabPagerAdapter;
import com.torrivio.eleccard.views.fragments.SubRegListFragment;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AppointRegisterHistroyActivity extends BaseActivity<SubRegInfoActionsCreator, SubRegInfoStore> {

    TabLayout mTab;
    ViewPager mViewPager;

    TabPagerAdapter mTabPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_register_histroy);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约挂号记录");
        // Five fragments, one per tab. The count must match the titles below (the shared
        // tab_sub_reg_history holds MyAppointmentRegisterActivity's four) and the five cases in
        // the switch below.
        List<SubRegListFragment> mFragments = new ArrayList<>();
        mFragments.add(SubRegListFragment.newInstance());
        mFragments.add(SubRegListFragment.newInstance());
        mFragments.add(SubRegListFragment.newInstance());
        mFragments.add(SubRegListFragment.newInstance());
        mFragments.add(SubRegListFragment.newInstance());
        // Each tab title is the same text as its status string; the switch below maps a position
        // back to that text, so position 3 gives 待支付.
        String[] mTabTitles = {"全部", "待挂号", "待就诊", "待支付", "已爽约"};
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),mFragments,mTabTitles);
        mViewPager.setAdapter(mTabPagerAdapter);
        mTab.setupWithViewPager(mViewPager);
        // Fires only when the selection changes; reselecting the current tab reaches
        // onTabReselected, which does nothing, so no refresh happens.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                System.out.println("onTabSelected:"+position);
                // Stays null for any position outside 0 to 4 and is passed to the store as it is.
                String status = null;
                switch (position){
                    case 0:
                        status = "全部";
                        break;
                    case 1:
                        status = "待挂号";
                        break;
                    case 2:
                        status = "待就诊";
                        break;
                    case 3:
                        status = "待支付";
                        break;
                    case 4:
                        status = "已爽约";
                        break;
                }
                // Filtering happens in the store; the fragment only receives the result through
                // setData.
                mTabPagerAdapter.getItem(position).setData(mStore.getSubRegHistoryListByStatusString(status));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "get_sub_reg_history":
                // Gives the unfiltered list to whichever page is current, even when that tab's
                // status would otherwise filter it.
                mTabPagerAdapter.getItem(mViewPager.getCurrentItem()).setData(mStore.getSubRegHistoryList());
                break;
            case "request_start":
                // Loading is shown with an empty message and hidden again on request_end.
                showLoading("");
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The event data must be a String here, or the cast throws ClassCastException.
                showToast((String)event.getEventData());
                break;
        }
    }
}
