/*
 * Sets gvChronicd on a ChronicdiseaseActivity from its layout and clears it again on unbind.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class ChronicdiseaseActivity_ViewBinding implements Unbinder {
  private ChronicdiseaseActivity target;

  public ChronicdiseaseActivity_ViewBinding(ChronicdiseaseActivity target) {
    // Looks the view up from the activity's window decor view, so setContentView must run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  public ChronicdiseaseActivity_ViewBinding(ChronicdiseaseActivity target, View source) {
    this.target = target;

    // Throws if gv_chronicdisease is missing or isn't a CustomeGridView.
    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  public void unbind() {
    ChronicdiseaseActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
