/*
 * Binds the about screen's version TextView into AboutTorrivioActivity.mVersionView when
 * constructed, and nulls it again in unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class AboutTorrivioActivity_ViewBinding implements Unbinder {
    private AboutTorrivioActivity target;

    public AboutTorrivioActivity_ViewBinding(AboutTorrivioActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutTorrivioActivity_ViewBinding(AboutTorrivioActivity target, View source) {
        this.target = target;

        // Throws if no view with R.id.version exists or it is not a TextView; the quoted field
        // name appears in that error.
        target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionView'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutTorrivioActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersionView = null;
    }
}
