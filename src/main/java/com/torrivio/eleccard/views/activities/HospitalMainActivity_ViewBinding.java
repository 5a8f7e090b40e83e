/*
 * Binds the GridView with id gv_hospital into HospitalMainActivity's gvHospital field and sets it
 * back to null on unbind. The one-argument constructor searches the window's decor view. Binding
 * fails if that view is missing or is not a GridView, and a second unbind throws
 * IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalMainActivity_ViewBinding implements Unbinder {
  private HospitalMainActivity target;

  public HospitalMainActivity_ViewBinding(HospitalMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalMainActivity_ViewBinding(HospitalMainActivity target, View source) {
    this.target = target;

    target.gvHospital = Utils.findRequiredViewAsType(source, R.id.gv_hospital, "field 'gvHospital'", GridView.class);
  }

  @Override
  public void unbind() {
    HospitalMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHospital = null;
  }
}
