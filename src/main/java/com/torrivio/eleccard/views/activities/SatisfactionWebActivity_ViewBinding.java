/*
 * Binds SatisfactionWebActivity's WebView into its field and nulls it on unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SatisfactionWebActivity_ViewBinding implements Unbinder {

    private SatisfactionWebActivity target;

    public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target, View source) {
        this.target = target;

        // Throws if R.id.mWebView is missing or not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        SatisfactionWebActivity target = this.target;
        // A second unbind() throws rather than nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field is cleared; the WebView itself is not touched here.
        target.mWebView = null;
    }
}
