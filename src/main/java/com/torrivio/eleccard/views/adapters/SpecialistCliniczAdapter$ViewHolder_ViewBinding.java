/*
 * Binds a SpecialistCliniczAdapter.ViewHolder to the views inside one inflated row and later
 * clears those references. The constructor looks up each view by id in the source view, checks its
 * class and stores it in the matching holder field; unbind sets the same eight fields back to
 * null. Each binding can be unbound once only, because the first unbind drops the target and any
 * later call throws.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SpecialistCliniczAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialistCliniczAdapter.ViewHolder target;

  public SpecialistCliniczAdapter$ViewHolder_ViewBinding(SpecialistCliniczAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row layout
    // or the view has another class, so a layout mismatch shows up as soon as the holder is built.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mAppointmentData'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialistCliniczAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the null check above is what a
    // second unbind call hits.
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
    target.mDepartment = null;
  }
}
