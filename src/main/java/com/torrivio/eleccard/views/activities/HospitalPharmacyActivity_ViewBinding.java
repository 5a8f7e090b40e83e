/*
 * Binds the ListView with id lst_hospitalpharmacy into HospitalPharmacyActivity's
 * lstHospitalpharmacy field, which the activity later gives its adapter and click listener, and
 * sets it back to null on unbind. The one-argument constructor searches the window's decor view,
 * and a second unbind throws IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalPharmacyActivity_ViewBinding implements Unbinder {
  private HospitalPharmacyActivity target;

  public HospitalPharmacyActivity_ViewBinding(HospitalPharmacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalPharmacyActivity_ViewBinding(HospitalPharmacyActivity target, View source) {
    this.target = target;

    target.lstHospitalpharmacy = Utils.findRequiredViewAsType(source, R.id.lst_hospitalpharmacy, "field 'lstHospitalpharmacy'", ListView.class);
  }

  @Override
  public void unbind() {
    HospitalPharmacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstHospitalpharmacy = null;
  }
}
