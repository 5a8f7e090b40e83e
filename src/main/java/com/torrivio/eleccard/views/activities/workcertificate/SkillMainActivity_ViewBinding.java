/*
 * ButterKnife binding for SkillMainActivity: the constructor finds R.id.gv_chronicdisease in the
 * source view and stores it in gvChronicd, and unbind clears that field again.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class SkillMainActivity_ViewBinding implements Unbinder {
  private SkillMainActivity target;

  @UiThread
  public SkillMainActivity_ViewBinding(SkillMainActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillMainActivity_ViewBinding(SkillMainActivity target, View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillMainActivity target = this.target;
    // Unbinding works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
