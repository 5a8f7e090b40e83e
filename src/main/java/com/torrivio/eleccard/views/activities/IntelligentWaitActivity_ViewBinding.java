/*
 * Wires IntelligentWaitActivity's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup is required
 * and fails if the view is missing or is of another type. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class IntelligentWaitActivity_ViewBinding implements Unbinder {
  private IntelligentWaitActivity target;

  public IntelligentWaitActivity_ViewBinding(IntelligentWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentWaitActivity_ViewBinding(IntelligentWaitActivity target, View source) {
    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RadioGroup.class);
    target.btnDep = Utils.findRequiredViewAsType(source, R.id.btn_dep, "field 'btnDep'", ImageView.class);
    target.btnWarn = Utils.findRequiredViewAsType(source, R.id.btn_warn, "field 'btnWarn'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntelligentWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.btnDep = null;
    target.btnWarn = null;
  }
}
