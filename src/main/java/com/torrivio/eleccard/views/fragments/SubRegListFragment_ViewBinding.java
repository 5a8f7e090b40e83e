/*
 * Looks up the sub-registration history list and the no-data text view into the fragment's fields,
 * and clears both on unbind. Both lookups throw if their id is missing from source or has the
 * wrong type. No listeners are set, so unbind only nulls the fields.
 */
package com.torrivio.eleccard.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SubRegListFragment_ViewBinding implements Unbinder {

    private SubRegListFragment target;

    public SubRegListFragment_ViewBinding(SubRegListFragment target, View source) {
        this.target = target;

        target.mSubRegHistoryList = Utils.findRequiredViewAsType(source, R.id.sub_reg_history_list, "field 'mSubRegHistoryList'", RecyclerView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        SubRegListFragment target = this.target;
        // Because target is cleared on the first call, calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubRegHistoryList = null;
        target.tv_nodata = null;
    }
}
