/*
 * Binds OffsetMedicalReqSelectActivity's declaration list and its empty-state text into the
 * activity's fields, and clears both on unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OffsetMedicalReqSelectActivity_ViewBinding implements Unbinder {

    private OffsetMedicalReqSelectActivity target;

    public OffsetMedicalReqSelectActivity_ViewBinding(OffsetMedicalReqSelectActivity target) {
        // The decor view must already hold the layout, since both lookups are required.
        this(target, target.getWindow().getDecorView());
    }

    public OffsetMedicalReqSelectActivity_ViewBinding(OffsetMedicalReqSelectActivity target, View source) {
        this.target = target;

        // Throws if R.id.lst_declare is missing or is not a ListView.
        target.lstDeclare = Utils.findRequiredViewAsType(source, R.id.lst_declare, "field 'lstDeclare'", ListView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        OffsetMedicalReqSelectActivity target = this.target;
        // unbind() is single-use; a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lstDeclare = null;
        target.tvEmpty = null;
    }
}
