/*
 * Finds the fragment's doctor list and empty-state text by id in the given root view and assigns
 * them to its fields. unbind clears these fields and drops the target.
 */
package com.torrivio.eleccard.views.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SpecialistClinicFragment_ViewBinding implements Unbinder {
  private SpecialistClinicFragment target;

  public SpecialistClinicFragment_ViewBinding(SpecialistClinicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has another view type, so both
    // views must exist in the layout.
    target.mDoctors = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctors'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialistClinicFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctors = null;
    target.mEmpty = null;
  }
}
