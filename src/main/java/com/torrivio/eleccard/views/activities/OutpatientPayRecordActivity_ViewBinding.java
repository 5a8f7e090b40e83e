/*
 * Binds OutpatientPayRecordActivity's RecyclerView of pay records into its field and clears it on
 * unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OutpatientPayRecordActivity_ViewBinding implements Unbinder {

    private OutpatientPayRecordActivity target;

    public OutpatientPayRecordActivity_ViewBinding(OutpatientPayRecordActivity target) {
        // Needs the layout already set, since the lookup under the decor view is required.
        this(target, target.getWindow().getDecorView());
    }

    public OutpatientPayRecordActivity_ViewBinding(OutpatientPayRecordActivity target, View source) {
        this.target = target;

        // Throws if rv_outppatient_pay_record_list is absent or is not a RecyclerView; the id is
        // spelled as the layout spells it.
        target.mOutPatientPayRecordList = Utils.findRequiredViewAsType(source, R.id.rv_outppatient_pay_record_list, "field 'mOutPatientPayRecordList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OutpatientPayRecordActivity target = this.target;
        // unbind() works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOutPatientPayRecordList = null;
    }
}
