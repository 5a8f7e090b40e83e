/*
 * Fills EntrepreneurshipActivity's grid field from its view tree and clears it on unbind. The grid
 * is looked up by R.id.gv_chronicdisease and must be a CustomeGridView.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class EntrepreneurshipActivity_ViewBinding implements Unbinder {
  private EntrepreneurshipActivity target;

  @UiThread
  public EntrepreneurshipActivity_ViewBinding(EntrepreneurshipActivity target) {
    // Uses the activity window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrepreneurshipActivity_ViewBinding(EntrepreneurshipActivity target, View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrepreneurshipActivity target = this.target;
    // unbind may succeed only once: target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
