/*
 * Attaches the eight views of a doctor row to its holder and clears them again. The constructor
 * looks up each id in the row view and checks its class. It throws if a view is missing or has the
 * wrong type, naming the field in the message. unbind nulls the same fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SpecialistClinicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialistClinicAdapter.ViewHolder target;

  @UiThread
  public SpecialistClinicAdapter$ViewHolder_ViewBinding(SpecialistClinicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    // The nested schedule list is bound as a RecyclerView. Its layout manager and decoration are
    // set afterwards in the holder's constructor, once binding has filled this field.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mAppointmentData'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialistClinicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
