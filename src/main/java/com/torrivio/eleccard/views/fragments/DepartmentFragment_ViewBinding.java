/*
 * Sets the two ListView fields of DepartmentFragment from the list_parent and list_child views
 * when ButterKnife.bind runs, and clears them in unbind.
 */
package com.torrivio.eleccard.views.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DepartmentFragment_ViewBinding implements Unbinder {

    private DepartmentFragment target;

    public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
        this.target = target;

        target.mListParent = Utils.findRequiredViewAsType(source, R.id.list_parent,
                "field 'mListParent'", ListView.class);
        target.mListChild = Utils.findRequiredViewAsType(source, R.id.list_child,
                "field 'mListChild'", ListView.class);

    }

    @Override
    public void unbind() {
        DepartmentFragment target = this.target;
        // unbind works once: the target reference is dropped before the fields are nulled, so a
        // second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListParent = null;
        target.mListChild = null;
    }
}
