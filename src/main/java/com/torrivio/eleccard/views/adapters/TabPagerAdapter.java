/*
 * Serves a fixed list of SubRegListFragment pages to a ViewPager, with a tab title for each page
 * by position. getPageTitle indexes mTitles directly, so titles needs at least as many entries as
 * the fragment list.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrivio.eleccard.views.fragments.SubRegListFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<SubRegListFragment> mData;
    public String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<SubRegListFragment> data, String[] titles) {
        super(fm);
        mData = data;
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public SubRegListFragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
