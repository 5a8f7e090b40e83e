/*
 * Binds the name, ID card, patient card and pay password views of BindCardActivity into its
 * fields, and nulls them on unbind. The constructor must run after the layout is inflated, because
 * each lookup is required and fails on a missing id.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class BindCardActivity_ViewBinding implements Unbinder {

    private BindCardActivity target;

    /**
     * Uses the decor view as the search root, so the content view must already be set.
     */
    public BindCardActivity_ViewBinding(BindCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
        this.target = target;

        // Throws if R.id.txt_name is missing or is not a TextInputEditText.
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextInputEditText.class);
        target.txt_idcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txt_idcard'", TextInputEditText.class);
        target.edtPatientCard = Utils.findRequiredViewAsType(source, R.id.edt_patient_card, "field 'edtPatientCard'", TextInputEditText.class);
        // Only a TextView is required here, unlike the three TextInputEditText fields above.
        target.edtPayPassWord = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'edtPayPassWord'", TextView.class);
    }

    @Override
    public void unbind() {
        BindCardActivity target = this.target;
        // The target is nulled before the fields, so a repeated call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_name = null;
        target.txt_idcard = null;
        target.edtPatientCard = null;
        target.edtPayPassWord = null;
    }
}
