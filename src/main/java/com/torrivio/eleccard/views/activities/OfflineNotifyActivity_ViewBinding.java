/*
 * Binds OfflineNotifyActivity's message text and wires its quit and re-login views to the
 * activity's single onClick. The two clickable views are kept in fields only so unbind() can
 * detach their listeners. Clicks pass through DebouncingOnClickListener, which ignores a click
 * that arrives before it has re-enabled itself after the previous one.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OfflineNotifyActivity_ViewBinding implements Unbinder {

    private OfflineNotifyActivity target;

    /**
     * Kept only for unbind(); the activity itself gets no field for this view.
     */
    private View quitView;
    private View reLoginView;

    public OfflineNotifyActivity_ViewBinding(OfflineNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public OfflineNotifyActivity_ViewBinding(final OfflineNotifyActivity target, View source) {
        this.target = target;

        View view;
        target.mMessageTx = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTx'", TextView.class);
        // findRequiredView throws if R.id.quit is absent; no type check is made since only a View
        // is needed.
        view = Utils.findRequiredView(source, R.id.quit, "method 'onClick'");
        quitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so onClick must tell quit from re-login by the view it
                // receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_login, "method 'onClick'");
        reLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OfflineNotifyActivity target = this.target;
        // A second call throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageTx = null;

        // Removing the listener drops the reference from the view back to the activity through the
        // captured target.
        quitView.setOnClickListener(null);
        quitView = null;
        reLoginView.setOnClickListener(null);
        reLoginView = null;
    }
}
