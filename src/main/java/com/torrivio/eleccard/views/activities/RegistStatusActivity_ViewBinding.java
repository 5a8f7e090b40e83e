/*
 * Connects RegistStatusActivity's buttons and text views to its layout by id, and attaches a
 * debouncing click listener on btn_start that forwards to the activity's onClick. unbind clears
 * those fields and the listener, and a second call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class RegistStatusActivity_ViewBinding implements Unbinder {

    private RegistStatusActivity target;

    private View view2131296385;

    public RegistStatusActivity_ViewBinding(RegistStatusActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listener below captures it.
     */
    public RegistStatusActivity_ViewBinding(final RegistStatusActivity target, View source) {
        this.target = target;

        View view;
        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
        // btn_start is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and the same view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txtWarn'", TextView.class);
        target.txtRegisted = Utils.findRequiredViewAsType(source, R.id.txt_registed, "field 'txtRegisted'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistStatusActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReturn = null;
        target.btnStart = null;
        target.txtWarn = null;
        target.txtRegisted = null;

        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
