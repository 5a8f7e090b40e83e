/*
 * Finds EpidemicActivity's grid by R.id.gv_chronicdisease, checks that it is a CustomeGridView,
 * and assigns it to the activity's field. unbind clears the field.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class EpidemicActivity_ViewBinding implements Unbinder {
  private EpidemicActivity target;

  @UiThread
  public EpidemicActivity_ViewBinding(EpidemicActivity target) {
    // The window decor view is the root searched for the grid.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpidemicActivity_ViewBinding(EpidemicActivity target, View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpidemicActivity target = this.target;
    // Only the first unbind works, because target is nulled right after. A repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
