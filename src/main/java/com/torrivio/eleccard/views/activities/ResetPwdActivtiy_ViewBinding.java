/*
 * Binds ResetPwdActivtiy's reset form, the mobile, verify-code and two password inputs plus the
 * code button, into the activity, and nulls them on unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ResetPwdActivtiy_ViewBinding implements Unbinder {

    private ResetPwdActivtiy target;

    public ResetPwdActivtiy_ViewBinding(ResetPwdActivtiy target) {
        // The decor view is searched, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwdActivtiy_ViewBinding(ResetPwdActivtiy target, View source) {
        this.target = target;

        // Each lookup throws on a missing id or a mismatched class, naming the field.
        target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        // The field btnCode is bound from R.id.tv_verify_code as a Button.
        target.btnCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'btnCode'", Button.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        target.edt_password2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edt_password2'", EditText.class);
    }

    @Override
    public void unbind() {
        ResetPwdActivtiy target = this.target;
        // Stops a second unbind() from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity before the fields are cleared.
        this.target = null;

        target.edt_mobile = null;
        target.et_verify_code = null;
        target.btnCode = null;
        target.edt_password = null;
        target.edt_password2 = null;
    }
}
