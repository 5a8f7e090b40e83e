/*
 * Binds the mobile-number change form of ChangeSocialMobileActivity: the current number, the new
 * number and code inputs, the verify-code button and the complete button. Construction fills the
 * activity's fields from a root view, and unbind() clears them once.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ChangeSocialMobileActivity_ViewBinding implements Unbinder {

    private ChangeSocialMobileActivity target;

    public ChangeSocialMobileActivity_ViewBinding(ChangeSocialMobileActivity target) {
        // Delegates with the decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeSocialMobileActivity_ViewBinding(ChangeSocialMobileActivity target, View source) {
        this.target = target;

        // Every lookup is required; a missing id or wrong class throws with this field's name.
        target.mCurrentMobile = Utils.findRequiredViewAsType(source, R.id.txt_current_mobile, "field 'mCurrentMobile'", TextView.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", TextInputEditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", TextInputEditText.class);
        // Bound as a Button even though its name starts with tv and its id is tv_verify_code.
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", Button.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    }

    @Override
    public void unbind() {
        ChangeSocialMobileActivity target = this.target;
        // Guards against a second unbind(), which would otherwise act on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        target.mCurrentMobile = null;
        target.edtMobile = null;
        target.etVerifyCode = null;
        target.tvVerifyCode = null;
        target.btnComplete = null;
    }
}
