/*
 * Binds a SubRegHistoryAdapter.SubRegHistoryHolder to the views of one record row and later
 * releases them. The constructor finds each view by id in the source view, checks its class, and
 * stores it in the holder field of the same name; unbind resets those eight fields to null. A
 * binding can be unbound once only: the first call drops the target, so a second call throws.
 */
package com.torrivio.eleccard.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SubRegHistoryAdapter$SubRegHistoryHolder_ViewBinding implements Unbinder {
  private SubRegHistoryAdapter.SubRegHistoryHolder target;

  public SubRegHistoryAdapter$SubRegHistoryHolder_ViewBinding(SubRegHistoryAdapter.SubRegHistoryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view's class differs, so a broken layout fails while the holder is built.
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mClinicType = Utils.findRequiredViewAsType(source, R.id.clinic_type, "field 'mClinicType'", TextView.class);
    target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.see_doctor_time, "field 'mSeeDoctorTime'", TextView.class);
    target.mRegistrationFee = Utils.findRequiredViewAsType(source, R.id.registration_fee, "field 'mRegistrationFee'", TextView.class);
    target.txt_data_source = Utils.findRequiredViewAsType(source, R.id.txt_data_source, "field 'txt_data_source'", TextView.class);
    target.btnFastappointment = Utils.findRequiredViewAsType(source, R.id.btn_fast_appointment, "field 'btnFastappointment'", Button.class);
  }

  @Override
  public void unbind() {
    SubRegHistoryAdapter.SubRegHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mHospitalName = null;
    target.mStatus = null;
    target.mDepartmentName = null;
    target.mClinicType = null;
    target.mSeeDoctorTime = null;
    target.mRegistrationFee = null;
    target.txt_data_source = null;
    target.btnFastappointment = null;
  }
}
