/*
 * Looks up the expandable list and the empty-state layout of SocialConsumeRecordActivity into its
 * fields, and clears them on an unbind that may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.MyExpandableListView;

public class SocialConsumeRecordActivity_ViewBinding implements Unbinder {
    private SocialConsumeRecordActivity target;

    @UiThread
    public SocialConsumeRecordActivity_ViewBinding(SocialConsumeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialConsumeRecordActivity_ViewBinding(SocialConsumeRecordActivity target, View source) {
        this.target = target;

        // The field name lstRonsume is bound to the id consume. A required lookup throws if that
        // id is absent or is not a MyExpandableListView.
        target.lstRonsume = Utils.findRequiredViewAsType(source, R.id.consume, "field 'lstRonsume'", MyExpandableListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SocialConsumeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a repeated unbind throws at the check above instead of
        // clearing fields again.
        this.target = null;

        target.lstRonsume = null;
        target.rlEmpty = null;
    }
}
