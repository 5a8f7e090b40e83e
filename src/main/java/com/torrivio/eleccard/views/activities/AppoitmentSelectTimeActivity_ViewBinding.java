/*
 * Binds the views of AppoitmentSelectTimeActivity's layout to its fields with Butter Knife and
 * routes clicks on the submit button to the activity's onClick. The constructor looks up each view
 * by id under a source view, which by default is the activity window's decor view, and fails at
 * once if any view is absent or of the wrong type. unbind reverses the work: it nulls every bound
 * field and detaches the button's listener. A binding can be unbound only once; after that the
 * activity's view fields are null.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CircleImage;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class AppoitmentSelectTimeActivity_ViewBinding implements Unbinder {
  private AppoitmentSelectTimeActivity target;

  /**
   * Keeps the submit button so that unbind can remove the click listener set on it.
   */
  private View view2131296390;

  /**
   * Form used for activities: it takes the window's decor view as the root, so the content view
   * must already be set before this runs.
   */
  public AppoitmentSelectTimeActivity_ViewBinding(AppoitmentSelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoitmentSelectTimeActivity_ViewBinding(final AppoitmentSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
    // the layout or the view cannot be cast, so a layout that drops one of these ids fails here
    // rather than later in the activity.
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentCost = Utils.findRequiredViewAsType(source, R.id.tv_department_cost, "field 'mDepartmentCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    // The submit button is looked up once and used twice: it is cast into a Button for the field
    // and given the listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    view2131296390 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    // The two include containers are bound as plain View, with no type cast or check.
    target.mDepartmentView = Utils.findRequiredView(source, R.id.include_department, "field 'mDepartmentView'");
    target.mDoctorView = Utils.findRequiredView(source, R.id.include_doctor, "field 'mDoctorView'");
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientNameV = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'mPatientNameV'", TextView.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'mPatientIdCard'", TextView.class);
  }

  @Override
  public void unbind() {
    AppoitmentSelectTimeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the binding stops referencing the
    // activity even if a later step fails.
    this.target = null;

    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentCost = null;
    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mDepartmentView = null;
    target.mDoctorView = null;
    target.mScheduleList = null;
    target.mPatientNameV = null;
    target.mPatientIdCard = null;

    // Detaching the listener removes the anonymous listener's reference to the activity, which the
    // button would otherwise keep.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
