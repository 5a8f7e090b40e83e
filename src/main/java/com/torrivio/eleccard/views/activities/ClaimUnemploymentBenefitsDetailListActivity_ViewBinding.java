/*
 * Sets gvChronicd on a ClaimUnemploymentBenefitsDetailListActivity from the gv_chronicdisease view
 * and clears it again on unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class ClaimUnemploymentBenefitsDetailListActivity_ViewBinding implements Unbinder {
  private ClaimUnemploymentBenefitsDetailListActivity target;

  public ClaimUnemploymentBenefitsDetailListActivity_ViewBinding(
      ClaimUnemploymentBenefitsDetailListActivity target) {
    // Looks the view up from the activity's window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimUnemploymentBenefitsDetailListActivity_ViewBinding(
      ClaimUnemploymentBenefitsDetailListActivity target, View source) {
    this.target = target;

    // Throws if gv_chronicdisease is missing from the shared layout or isn't a CustomeGridView.
    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  public void unbind() {
    ClaimUnemploymentBenefitsDetailListActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
