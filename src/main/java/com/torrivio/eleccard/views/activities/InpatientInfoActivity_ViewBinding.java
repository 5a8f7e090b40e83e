/*
 * Binds the three amount TextViews of InpatientInfoActivity from a root view, which defaults to
 * the window's decor view. unbind nulls them again.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientInfoActivity_ViewBinding implements Unbinder {
    private InpatientInfoActivity target;

    @UiThread
    public InpatientInfoActivity_ViewBinding(InpatientInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InpatientInfoActivity_ViewBinding(InpatientInfoActivity target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a wrong view type raises an exception during
        // binding.
        target.txtPayNeed = Utils.findRequiredViewAsType(source, R.id.txt_pay_need, "field 'txtPayNeed'", TextView.class);
        target.txtUsed = Utils.findRequiredViewAsType(source, R.id.txt_used, "field 'txtUsed'", TextView.class);
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        InpatientInfoActivity target = this.target;
        // Guards against unbinding twice. target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPayNeed = null;
        target.txtUsed = null;
        target.txtLeft = null;
    }
}
