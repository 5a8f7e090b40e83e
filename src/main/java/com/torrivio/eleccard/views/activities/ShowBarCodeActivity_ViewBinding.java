/*
 * Binds the barcode screen: the barcode image, the hint view and the code container are written
 * straight into ShowBarCodeActivity's fields, and clicks on the container and the i_know view go
 * to its onClick. The container is both a field and a click source. unbind clears the activity
 * fields and both listeners, and may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ShowBarCodeActivity_ViewBinding implements Unbinder {

    private ShowBarCodeActivity target;

    private View codeContainerView;
    private View iKnowView;

    public ShowBarCodeActivity_ViewBinding(ShowBarCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowBarCodeActivity_ViewBinding(final ShowBarCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts, throwing IllegalStateException if the view with this
        // id is not an ImageView.
        target.mBarCode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'mBarCode'", ImageView.class);
        target.mHint = Utils.findRequiredView(source, R.id.hint, "field 'mHint'");
        view = Utils.findRequiredView(source, R.id.code_container, "field 'mBarCodeContainer' and method 'onClick'");
        target.mBarCodeContainer = view;
        // Also kept here so unbind can still remove its listener after the activity's field has
        // been nulled.
        codeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.i_know, "method 'onClick'");
        iKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShowBarCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are null from here on, so the activity must not use these views
        // after unbinding.
        target.mBarCode = null;
        target.mHint = null;
        target.mBarCodeContainer = null;

        codeContainerView.setOnClickListener(null);
        codeContainerView = null;
        iKnowView.setOnClickListener(null);
        iKnowView = null;
    }
}
