/*
 * Binds SafeSettingActivity's mobile TextView into its field and clears it on unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {

    private SafeSettingActivity target;

    public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
        // Searches the decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public SafeSettingActivity_ViewBinding(SafeSettingActivity target, View source) {
        this.target = target;

        // Throws if R.id.txt_mobile is missing or is not a TextView.
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    }

    @Override
    public void unbind() {
        SafeSettingActivity target = this.target;
        // A repeat unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMobile = null;
    }
}
