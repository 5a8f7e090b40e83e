/*
 * Connects GerenquanyidanActivity's fields and clicks to its layout. It assigns rb_title and
 * AAB004, and it routes taps on rb_title and btn_download to the activity's single onClick through
 * debouncing listeners. The two clickable views are kept in fields so that unbind can detach their
 * listeners and clear everything once.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class GerenquanyidanActivity_ViewBinding implements Unbinder {
  private GerenquanyidanActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rbTitleView;

  private View btnDownloadView;

  @UiThread
  public GerenquanyidanActivity_ViewBinding(GerenquanyidanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GerenquanyidanActivity_ViewBinding(final GerenquanyidanActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice, as the rb_title field and as a click source.
    view = Utils.findRequiredView(source, R.id.rb_title, "field 'rb_title' and method 'onClick'");
    target.rb_title = Utils.castView(view, R.id.rb_title, "field 'rb_title'", RelativeLayout.class);
    rbTitleView = view;
    // The listener forwards the clicked view itself, so the activity's switch on getId can tell
    // the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.AAB004 = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'AAB004'", TextView.class);
    // The download button gets only a listener, no field, because the activity never reads it.
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GerenquanyidanActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_title = null;
    target.AAB004 = null;

    // The listeners hold the activity, so they are removed to drop that reference after unbind.
    rbTitleView.setOnClickListener(null);
    rbTitleView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
