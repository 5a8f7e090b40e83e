/*
 * Binding for AppointRegisterHistroyActivity: the constructor stores the TabLayout and ViewPager
 * found under a root view on the activity, and unbind sets both back to null.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class AppointRegisterHistroyActivity_ViewBinding implements Unbinder {

    private AppointRegisterHistroyActivity target;

    public AppointRegisterHistroyActivity_ViewBinding(AppointRegisterHistroyActivity target) {
        // Searches from the decor view, so this is valid only after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public AppointRegisterHistroyActivity_ViewBinding(AppointRegisterHistroyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AppointRegisterHistroyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind throws instead of running twice.
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}
