/*
 * Links FlexibleEmploymentMainActivity's gvChronicd field to the gv_chronicdisease view and sets
 * it back to null on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class FlexibleEmploymentMainActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentMainActivity target;

  public FlexibleEmploymentMainActivity_ViewBinding(FlexibleEmploymentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleEmploymentMainActivity_ViewBinding(FlexibleEmploymentMainActivity target,
      View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  public void unbind() {
    FlexibleEmploymentMainActivity target = this.target;
    // Unbinding works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
