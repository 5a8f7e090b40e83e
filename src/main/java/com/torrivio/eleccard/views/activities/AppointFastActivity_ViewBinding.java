/*
 * Binds AppointFastActivity's doctor ListView and its empty-state TextView, and nulls both on
 * unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class AppointFastActivity_ViewBinding implements Unbinder {
    private AppointFastActivity target;

    public AppointFastActivity_ViewBinding(AppointFastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppointFastActivity_ViewBinding(AppointFastActivity target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing or the view has the wrong type, so binding
        // fails rather than leaving a null field.
        target.mDoctors = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctors'", ListView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'mEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointFastActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDoctors = null;
        target.mEmpty = null;
    }
}
