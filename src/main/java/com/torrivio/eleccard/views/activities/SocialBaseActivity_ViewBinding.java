/*
 * Looks up the list and the no-data layout of SocialBaseActivity into its fields and nulls them
 * again on unbind, which is allowed only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.LoadMoreListView;

public class SocialBaseActivity_ViewBinding implements Unbinder {
    private SocialBaseActivity target;

    @UiThread
    public SocialBaseActivity_ViewBinding(SocialBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialBaseActivity_ViewBinding(SocialBaseActivity target, View source) {
        this.target = target;

        // A required lookup throws if the layout lacks the id or the view is of another type, so a
        // layout change fails at bind time rather than later.
        target.lstInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lstInfo'", LoadMoreListView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SocialBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw at the check above.
        this.target = null;

        target.lstInfo = null;
        target.rlNodata = null;
    }
}
