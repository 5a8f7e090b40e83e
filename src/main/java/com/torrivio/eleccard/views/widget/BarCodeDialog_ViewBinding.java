/*
 * Attaches a BarCodeDialog to its views. Four fields are filled, and the code container and the
 * hint also forward clicks to the dialog's onClick through debouncing listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package com.torrivio.eleccard.views.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class BarCodeDialog_ViewBinding implements Unbinder {

    private BarCodeDialog target;

    private View codeContainerView;
    private View hintView;

    /**
     * Uses the dialog window's decor view as the root, so the dialog's content view must be set
     * before this constructor runs.
     */
    public BarCodeDialog_ViewBinding(BarCodeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BarCodeDialog_ViewBinding(final BarCodeDialog target, View source) {
        this.target = target;

        View view;
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        // This view is stored both in the dialog's field and here, because unbind still needs it
        // after the dialog's field has been cleared.
        view = Utils.findRequiredView(source, R.id.code_container, "field 'mBarCodeContainer' and method 'onClick'");
        target.mBarCodeContainer = view;
        codeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBarCode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'mBarCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.hint, "field 'mHint' and method 'onClick'");
        target.mHint = view;
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BarCodeDialog target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mBarCodeContainer = null;
        target.mBarCode = null;
        target.mHint = null;

        codeContainerView.setOnClickListener(null);
        codeContainerView = null;
        hintView.setOnClickListener(null);
        hintView = null;
    }
}
