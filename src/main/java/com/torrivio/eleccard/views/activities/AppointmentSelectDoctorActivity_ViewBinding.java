/*
 * Binds four views of AppointmentSelectDoctorActivity's layout into the activity's fields and
 * clears them again through ButterKnife's Unbinder. The two-argument constructor looks each view
 * up by id under a root view and assigns it straight to the activity. unbind() nulls the same
 * fields and can run only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class AppointmentSelectDoctorActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind(); a null here means the bindings were already
     * cleared.
     */
    private AppointmentSelectDoctorActivity target;

    public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target) {
        // Searches the window's decor view, so setContentView must have run first or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field from this description string.
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'rlNodata'", TextView.class);
        target.mHospitalDepartmentDoctorPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mHospitalDepartmentDoctorPager'", ViewPager.class);
        target.mExpertOutpatient = Utils.findRequiredViewAsType(source, R.id.expert_outpatient, "field 'mExpertOutpatient'", CheckedTextView.class);
        target.mGeneralClinic = Utils.findRequiredViewAsType(source, R.id.general_clinic, "field 'mGeneralClinic'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        AppointmentSelectDoctorActivity target = this.target;
        // A second unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNodata = null;
        target.mHospitalDepartmentDoctorPager = null;
        target.mExpertOutpatient = null;
        target.mGeneralClinic = null;
    }
}
