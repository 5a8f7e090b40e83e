/*
 * Binds OffsetMedicalRequestActivity's request form and routes its clicks. Nine display views,
 * among them one ImageReportLoadView, go straight into the activity's fields. The submit button
 * and the four type and location rows are looked up as plain Views, each gets a
 * DebouncingOnClickListener that forwards to the activity's single onClick, and each is stored in
 * a private field. unbind() first nulls the activity's fields and then uses those private fields
 * to remove the five listeners, so the order of construction before unbind matters only in that
 * unbind needs them set. Repeated clicks that arrive before the listener has re-enabled itself are
 * dropped.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;

public class OffsetMedicalRequestActivity_ViewBinding implements Unbinder {

    private OffsetMedicalRequestActivity target;

    /**
     * These five views are held by the binding rather than the activity, only so that unbind() can
     * clear their listeners.
     */
    private View btnSubmitView;
    private View rlDjTypeView;
    private View rlJyTypeView;
    private View rlLocationView;
    private View rlYbTypeView;

    public OffsetMedicalRequestActivity_ViewBinding(OffsetMedicalRequestActivity target) {
        // The decor view is the search root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Declared final so each listener can call onClick on it.
     */
    public OffsetMedicalRequestActivity_ViewBinding(final OffsetMedicalRequestActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws on a missing id or a wrong class, naming the field
        // from its description string.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.img_report = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'img_report'", ImageReportLoadView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.yb_type = Utils.findRequiredViewAsType(source, R.id.yb_type, "field 'yb_type'", TextView.class);
        target.jy_type = Utils.findRequiredViewAsType(source, R.id.jy_type, "field 'jy_type'", TextView.class);
        target.dj_type = Utils.findRequiredViewAsType(source, R.id.dj_type, "field 'dj_type'", TextView.class);
        target.tv_infoshow = Utils.findRequiredViewAsType(source, R.id.tv_infoshow, "field 'tv_infoshow'", TextView.class);
        // findRequiredView checks only that the id exists; the view is never cast.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view to the same onClick, which has to
                // branch on that view's id.
                target.onClick(p0);
            }
        });
        // The rl_* rows are made clickable here too, whatever the layout sets.
        view = Utils.findRequiredView(source, R.id.rl_dj_type, "method 'onClick'");
        rlDjTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jy_type, "method 'onClick'");
        rlJyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
        rlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yb_type, "method 'onClick'");
        rlYbTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OffsetMedicalRequestActivity target = this.target;
        // Fails fast on a second unbind(), before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the activity from holding views after unbind.
        target.name = null;
        target.id_card = null;
        target.phone = null;
        target.img_report = null;
        target.location = null;
        target.yb_type = null;
        target.jy_type = null;
        target.dj_type = null;
        target.tv_infoshow = null;

        // Detaching each listener removes the view's path back to the activity through the
        // captured target.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        rlDjTypeView.setOnClickListener(null);
        rlDjTypeView = null;
        rlJyTypeView.setOnClickListener(null);
        rlJyTypeView = null;
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
        rlYbTypeView.setOnClickListener(null);
        rlYbTypeView = null;
    }
}
