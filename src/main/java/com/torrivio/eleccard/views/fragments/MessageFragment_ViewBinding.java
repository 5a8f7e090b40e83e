/*
 * Binds the message fragment's swipe-menu list and one tappable view. The constructor fills
 * mMessageList and sends taps on rl_system to the fragment's onClick through a debouncing
 * listener. unbind undoes both.
 */
package com.torrivio.eleccard.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.torrivio.eleccard.R;

public class MessageFragment_ViewBinding implements Unbinder {

    private MessageFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View rlSystemView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // This throws if message_list is missing from source or is not a SwipeMenuRecyclerView.
        target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_system, "method 'onClick'");
        rlSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageList = null;

        rlSystemView.setOnClickListener(null);
        rlSystemView = null;
    }
}
