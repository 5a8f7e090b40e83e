/*
 * Wires the home fragment's views with ButterKnife. The constructor looks up two pagers, a dot
 * group and two dot images into the fragment's fields, and hooks eight tappable views to the
 * fragment's single onClick. Each of those views is also kept in a field here, so unbind can later
 * detach its listener. The constructor needs the inflated layout in source. unbind must be called
 * once, when the fragment's views go away, to clear every reference set here.
 */
package com.torrivio.eleccard.views.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * The fragment is held only from construction until unbind; null here means the bindings are
     * already cleared.
     */
    private HomeFragment target;

    /**
     * These views carry click listeners and are kept only so unbind can remove those listeners.
     */
    private View payView;
    private View seeDoctorView;
    private View provideForAgedView;
    private View labourArbitrationView;
    private View forQueryView;
    private View consultView;
    private View socialView;
    private View seeEmploymentView;

    /**
     * target is final so the anonymous listeners below can call it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.mainGv = Utils.findRequiredViewAsType(source, R.id.main_gv, "field 'mainGv'", ViewPager.class);
        target.gvDots = Utils.findRequiredViewAsType(source, R.id.gv_dots, "field 'gvDots'", RadioGroup.class);
        target.mNews = Utils.findRequiredViewAsType(source, R.id.news, "field 'mNews'", ViewPager.class);
        // Each tappable view is found with findRequiredView and given a DebouncingOnClickListener,
        // which ignores repeat clicks that come in quick succession. All eight listeners pass the
        // tapped view to the same target.onClick.
        view = Utils.findRequiredView(source, R.id.pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_doctor, "method 'onClick'");
        seeDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.provide_for_aged, "method 'onClick'");
        provideForAgedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.labour_arbitration, "method 'onClick'");
        labourArbitrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.for_query, "method 'onClick'");
        forQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consult, "method 'onClick'");
        consultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.social, "method 'onClick'");
        socialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_employment, "method 'onClick'");
        seeEmploymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both dot images go into one list field in the order given: mark_qkyl at index 0 and
        // mark_cxyl at index 1.
        target.mPagerDots = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.mark_qkyl, "field 'mPagerDots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.mark_cxyl, "field 'mPagerDots'", ImageView.class));
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the views being torn down.
        target.mainGv = null;
        target.gvDots = null;
        target.mNews = null;
        target.mPagerDots = null;

        // Removing each listener before dropping the view stops the views from keeping the
        // fragment reachable through the anonymous listeners.
        payView.setOnClickListener(null);
        payView = null;
        seeDoctorView.setOnClickListener(null);
        seeDoctorView = null;
        provideForAgedView.setOnClickListener(null);
        provideForAgedView = null;
        labourArbitrationView.setOnClickListener(null);
        labourArbitrationView = null;
        forQueryView.setOnClickListener(null);
        forQueryView = null;
        consultView.setOnClickListener(null);
        consultView = null;
        socialView.setOnClickListener(null);
        socialView = null;
        seeEmploymentView.setOnClickListener(null);
        seeEmploymentView = null;
    }
}
