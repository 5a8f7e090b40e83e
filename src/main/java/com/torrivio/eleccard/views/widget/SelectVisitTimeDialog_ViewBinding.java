/*
 * ButterKnife binding for SelectVisitTimeDialog: it assigns the view with id time_list to the
 * dialog's grid field and sets that field back to null on unbind.
 */
package com.torrivio.eleccard.views.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SelectVisitTimeDialog_ViewBinding implements Unbinder {
  private SelectVisitTimeDialog target;

  @UiThread
  public SelectVisitTimeDialog_ViewBinding(SelectVisitTimeDialog target) {
    // Looks views up from the dialog's decor view, so the content view must be set first, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVisitTimeDialog_ViewBinding(SelectVisitTimeDialog target, View source) {
    this.target = target;

    // Throws if time_list is missing or is not a RecyclerView; the quoted field name goes into
    // that error message.
    target.mVisitTimeGrid = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'mVisitTimeGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVisitTimeDialog target = this.target;
    // Each binding can be cleared once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitTimeGrid = null;
  }
}
