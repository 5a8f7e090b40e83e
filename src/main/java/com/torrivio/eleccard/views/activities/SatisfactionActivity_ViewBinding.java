/*
 * Binds SatisfactionActivity's three buttons into its fields and clears them on unbind(); no click
 * handling is wired here.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SatisfactionActivity_ViewBinding implements Unbinder {

    private SatisfactionActivity target;

    public SatisfactionActivity_ViewBinding(SatisfactionActivity target) {
        // Requires the layout to be inflated, since the decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SatisfactionActivity_ViewBinding(SatisfactionActivity target, View source) {
        this.target = target;

        // Each button id must exist and be a Button, or binding throws with the field's name.
        target.btn_first = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btn_first'", Button.class);
        target.btn_second = Utils.findRequiredViewAsType(source, R.id.btn_second, "field 'btn_second'", Button.class);
        target.btn_three = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btn_three'", Button.class);
    }

    @Override
    public void unbind() {
        SatisfactionActivity target = this.target;
        // unbind() can run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_first = null;
        target.btn_second = null;
        target.btn_three = null;
    }
}
