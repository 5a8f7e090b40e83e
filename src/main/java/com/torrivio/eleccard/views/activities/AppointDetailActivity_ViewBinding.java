/*
 * Connects AppointDetailActivity's fields to views in its layout and routes taps on the pay and
 * cancel buttons to the activity's onClick. The constructor looks up every view once and fails at
 * once if any view is missing or of the wrong type. unbind reverses this: it nulls each field and
 * detaches both click listeners. It can run only once per instance.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

/**
 * One instance per bound activity; target is non-null from construction until unbind.
 */
public class AppointDetailActivity_ViewBinding implements Unbinder {
    private AppointDetailActivity target;

    /**
     * Keeps the pay button so unbind can still remove its listener after the mPay field has been
     * cleared.
     */
    private View view2131296366;

    /**
     * Keeps the cancel button for the same reason.
     */
    private View view2131296408;

    public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
        // Defaults the search root to the window's decor view, which requires setContentView to
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the two anonymous listeners below capture it.
     */
    public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
        this.target = target;

        // Reused for both clickable views: each is fetched untyped, stored for unbind, then cast
        // into its field.
        View view;
        // Each lookup throws if the id is absent or the view is not the requested class; the
        // quoted text names the field in that error.
        target.mSuccessHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_see_hospital, "field 'mSuccessHospitalName'", TextView.class);
        target.mSeeDocTime = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_time, "field 'mSeeDocTime'", TextView.class);
        target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
        target.mSubRegResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'mSubRegResultIcon'", ImageView.class);
        target.mSubRegResultTx = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_type, "field 'mSubRegResultTx'", TextView.class);
        target.mSubRegResultHint = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mSubRegResultHint'", TextView.class);
        target.mGetNumberAddress = Utils.findRequiredViewAsType(source, R.id.tv_rec_number_address, "field 'mGetNumberAddress'", TextView.class);
        target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_address, "field 'mSeeDoctorAddress'", TextView.class);
        target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
        target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
        target.mstate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_state, "field 'mstate'", TextView.class);
        target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
        target.mRegisterFee = Utils.findRequiredViewAsType(source, R.id.tv_register_fee, "field 'mRegisterFee'", TextView.class);
        target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'mSubmitData'", TextView.class);
        // Fetched as a plain View first because the same object is both the mPay field and the
        // click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
        target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
        view2131296366 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap's
        // re-enable step has run on the main thread. The flag is shared by all debounced views, so
        // a pay tap quickly followed by a cancel tap keeps only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onClick, so the activity has to tell them apart by
                // view id.
                target.onClick(p0);
            }
        });
        // Same pattern for the cancel button, with its own debouncing listener.
        view = Utils.findRequiredView(source, R.id.cancel_sub, "field 'cancel_sub' and method 'onClick'");
        target.cancel_sub = Utils.castView(view, R.id.cancel_sub, "field 'cancel_sub'", Button.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // re_appoint is only bound; no listener is attached to it here.
        target.re_appoint = Utils.findRequiredViewAsType(source, R.id.re_appoint, "field 're_appoint'", Button.class);
        // Untyped lookups: these fields only need a View, so the only check is that the id exists.
        target.mSubRegSuccessContent = Utils.findRequiredView(source, R.id.success_content, "field 'mSubRegSuccessContent'");
        target.mCancelContent = Utils.findRequiredView(source, R.id.cancel_content, "field 'mCancelContent'");
        target.cancel_hospital = Utils.findRequiredViewAsType(source, R.id.cancel_hospital, "field 'cancel_hospital'", TextView.class);
        target.cancel_depart = Utils.findRequiredViewAsType(source, R.id.cancel_depart, "field 'cancel_depart'", TextView.class);
        target.cancel_doc = Utils.findRequiredViewAsType(source, R.id.cancel_doc, "field 'cancel_doc'", TextView.class);
        target.cancel_see_doc_time = Utils.findRequiredViewAsType(source, R.id.cancel_see_doc_time, "field 'cancel_see_doc_time'", TextView.class);
        target.cancel_get_number_loc = Utils.findRequiredViewAsType(source, R.id.cancel_get_number_loc, "field 'cancel_get_number_loc'", TextView.class);
        target.cancel_see_doc_loc = Utils.findRequiredViewAsType(source, R.id.cancel_see_doc_loc, "field 'cancel_see_doc_loc'", TextView.class);
        // The code containers are bound as plain View, while the images inside them are typed as
        // ImageView.
        target.mQrCodeContainer = Utils.findRequiredView(source, R.id.qr_code_container, "field 'mQrCodeContainer'");
        target.mBarCodeContainer = Utils.findRequiredView(source, R.id.bar_code_container, "field 'mBarCodeContainer'");
        target.mBarCode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'mBarCode'", ImageView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    }

    /**
     * Nulls every field so the activity no longer points at its views, then detaches both
     * listeners.
     */
    @Override
    public void unbind() {
        AppointDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a second call fails at the check above instead of
        // running twice.
        this.target = null;

        target.mSuccessHospitalName = null;
        target.mSeeDocTime = null;
        target.ll_cancel = null;
        target.mSubRegResultIcon = null;
        target.mSubRegResultTx = null;
        target.mSubRegResultHint = null;
        target.mGetNumberAddress = null;
        target.mSeeDoctorAddress = null;
        target.mDepartmentName = null;
        target.mDepartmentType = null;
        target.mstate = null;
        target.mPatientName = null;
        target.mRegisterFee = null;
        target.mSubmitData = null;
        target.mPay = null;
        target.cancel_sub = null;
        target.re_appoint = null;
        target.mSubRegSuccessContent = null;
        target.mCancelContent = null;
        target.cancel_hospital = null;
        target.cancel_depart = null;
        target.cancel_doc = null;
        target.cancel_see_doc_time = null;
        target.cancel_get_number_loc = null;
        target.cancel_see_doc_loc = null;
        target.mQrCodeContainer = null;
        target.mBarCodeContainer = null;
        target.mBarCode = null;
        target.mQrCode = null;

        // Each listener captures the activity, so removing it breaks the reference from view to
        // activity; the stored views are then dropped.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
    }
}
