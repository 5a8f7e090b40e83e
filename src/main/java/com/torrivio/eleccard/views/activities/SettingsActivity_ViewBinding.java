/*
 * Connects the settings screen's five clickable views (four rows and the logout button) to
 * SettingsActivity.onClick through ButterKnife's Unbinder contract. The constructor looks each
 * view up under the given root, keeps it in a field and attaches a debouncing listener that passes
 * on the clicked view, so onClick must tell the five apart by id. unbind later detaches every
 * listener and drops the references, and it may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; null afterwards marks the binding as cleared.
     */
    private SettingsActivity target;

    private View rlCommonHospitalView;
    private View rlCommonPharmacyView;
    private View rlServiceTermsView;
    private View rlAboutUsView;
    private View btnLogoutView;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this id and the quoted description
        // when the layout lacks the view, so a missing id fails at bind time rather than at click
        // time.
        view = Utils.findRequiredView(source, R.id.rl_common_hospital, "method 'onClick'");
        rlCommonHospitalView = view;
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // the main thread has run its posted re-enable, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_pharmacy, "method 'onClick'");
        rlCommonPharmacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_terms, "method 'onClick'");
        rlServiceTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        rlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails here instead of dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops the view's reference to an anonymous listener that captures
        // the activity.
        rlCommonHospitalView.setOnClickListener(null);
        rlCommonHospitalView = null;
        rlCommonPharmacyView.setOnClickListener(null);
        rlCommonPharmacyView = null;
        rlServiceTermsView.setOnClickListener(null);
        rlServiceTermsView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
    }
}
