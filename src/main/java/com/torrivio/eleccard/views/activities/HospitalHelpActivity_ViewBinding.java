/*
 * Finds HospitalHelpActivity's ListView by R.id.lst_help, assigns it to lstView, and clears the
 * field on unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalHelpActivity_ViewBinding implements Unbinder {
  private HospitalHelpActivity target;

  @UiThread
  public HospitalHelpActivity_ViewBinding(HospitalHelpActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalHelpActivity_ViewBinding(HospitalHelpActivity target, View source) {
    this.target = target;

    target.lstView = Utils.findRequiredViewAsType(source, R.id.lst_help, "field 'lstView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalHelpActivity target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstView = null;
  }
}
