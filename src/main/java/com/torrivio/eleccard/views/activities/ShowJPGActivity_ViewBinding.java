/*
 * Binds the image view of ShowJPGActivity and sends taps on the download and send buttons to its
 * onClick through debouncing listeners. unbind undoes all of this. The one-argument constructor
 * searches the window's decor view, so it finds nothing until setContentView has run. unbind may
 * run only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ShowJPGActivity_ViewBinding implements Unbinder {
  private ShowJPGActivity target;

  /**
   * Holds the download button so that unbind can detach its listener later.
   */
  private View view2131296363;

  private View view2131296384;

  public ShowJPGActivity_ViewBinding(ShowJPGActivity target) {
    // Delegates with the decor view as the root that every view lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public ShowJPGActivity_ViewBinding(final ShowJPGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowJPGActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
