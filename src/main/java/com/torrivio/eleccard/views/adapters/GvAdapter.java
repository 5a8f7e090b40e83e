package com.torrivio.eleccard.views.adapters;

import android.view.View;

import java.util.List;

/**
 * Pages of the home menu: each page is a grid view built by the caller, as GuidePageAdapter's pages.
 */
public class GvAdapter extends GuidePageAdapter {

    public GvAdapter(List<View> pageViews) {
        super(pageViews);
    }
}
