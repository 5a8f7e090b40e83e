/*
 * Connects the record list screen's views to SocialAccountPayRecordActivity fields and sends taps
 * on the record-type view to the activity's onClick. unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, so it can only find the views once the activity
 * has set its content view. Each binding can be unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.MyExpandableListView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SocialAccountPayRecordActivity_ViewBinding implements Unbinder {
    private SocialAccountPayRecordActivity target;

    /**
     * Holds the record-type view that received the click listener, so unbind can detach that
     * listener later.
     */
    private View view2131296966;

    @UiThread
    public SocialAccountPayRecordActivity_ViewBinding(SocialAccountPayRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialAccountPayRecordActivity_ViewBinding(final SocialAccountPayRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'mRecordList'", SwipeMenuRecyclerView.class);
        // One required lookup serves both the field and the click listener. If the id is absent,
        // the lookup throws with a message naming both uses.
        view = Utils.findRequiredView(source, R.id.record_type, "field 'mRecordType' and method 'onClick'");
        target.mRecordType = Utils.castView(view, R.id.record_type, "field 'mRecordType'", TextView.class);
        view2131296966 = view;
        // The debouncing listener from ButterKnife drops further clicks that arrive before the
        // next frame, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lst_info = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lst_info'", MyExpandableListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SocialAccountPayRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so a repeated unbind fails at the
        // check above and never runs this cleanup twice.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecordList = null;
        target.mRecordType = null;
        target.lst_info = null;
        target.rlEmpty = null;

        // Removing the listener stops the view from keeping the anonymous listener alive, since
        // that listener holds a reference to the activity.
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
    }
}
