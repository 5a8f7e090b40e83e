/*
 * Connects RealNameCertificationActivity's fields to its layout: the constructor finds three
 * required text fields by id and assigns them, then attaches a debouncing click listener to the
 * next button that forwards to the activity's onClick. unbind undoes all of this, and a second
 * call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {

    private RealNameCertificationActivity target;

    private View view2131296374;

    public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextInputEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
        target.edt_id_card = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edt_id_card'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        // Kept only so unbind can remove the listener.
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call fails the null check above.
        this.target = null;

        target.bankNum = null;
        target.etName = null;
        target.edt_id_card = null;

        // Detaching the listener drops its reference to the activity.
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
