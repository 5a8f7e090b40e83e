/*
 * Binds SetNoPasswordAmountActivity's amount text, switch and row, and routes three views' clicks
 * to the activity's one onClick. The amount view serves twice, as a field and as a click source,
 * so it is looked up once and then cast. Each clickable view is stored in a private field so
 * unbind() can remove its listener after nulling the activity's fields. Clicks go through
 * DebouncingOnClickListener, which drops a click that arrives before it has re-enabled itself.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SetNoPasswordAmountActivity_ViewBinding implements Unbinder {

    private SetNoPasswordAmountActivity target;

    /**
     * The three views whose listeners unbind() must clear; the activity gets a field for only the
     * first of them.
     */
    private View noPasswordAmountView;
    private View noPasswordAmountHintView;
    private View btnCompleteView;

    public SetNoPasswordAmountActivity_ViewBinding(SetNoPasswordAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listeners capture it.
     */
    public SetNoPasswordAmountActivity_ViewBinding(final SetNoPasswordAmountActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both bindings; the description names the field and the method, so a
        // missing id reports both.
        view = Utils.findRequiredView(source, R.id.no_password_amount, "field 'mNoPasswordAmount' and method 'onClick'");
        // castView throws if the view found above is not a TextView, before any listener is set.
        target.mNoPasswordAmount = Utils.castView(view, R.id.no_password_amount, "field 'mNoPasswordAmount'", TextView.class);
        noPasswordAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binding forwards the clicked view, so onClick has to
                // branch on its id.
                target.onClick(p0);
            }
        });
        // The switch and the row are fields only; no listener is attached to them here.
        target.mNoPassSwitch = Utils.findRequiredViewAsType(source, R.id.no_password_switch, "field 'mNoPassSwitch'", Switch.class);
        target.rl_nopwd = Utils.findRequiredViewAsType(source, R.id.rl_nopwd, "field 'rl_nopwd'", RelativeLayout.class);
        // The hint view gets no field, only a click route.
        view = Utils.findRequiredView(source, R.id.no_password_amount_hint, "method 'onClick'");
        noPasswordAmountHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
        btnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetNoPasswordAmountActivity target = this.target;
        // A repeat unbind() fails here before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then the listeners.
        target.mNoPasswordAmount = null;
        target.mNoPassSwitch = null;
        target.rl_nopwd = null;

        // Detaching the listener removes the view's reference back to the activity through the
        // captured target.
        noPasswordAmountView.setOnClickListener(null);
        noPasswordAmountView = null;
        noPasswordAmountHintView.setOnClickListener(null);
        noPasswordAmountHintView = null;
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
