/*
 * Attaches a UserCenterFragment to the views of its inflated layout and later detaches it. The
 * constructor fills six view fields of the fragment. It then gives eleven rows a debouncing click
 * listener that forwards every click to the fragment's single onClick, which must tell the rows
 * apart by the clicked view. Each row is also kept in a field of this object so that unbind can
 * later remove its listener. The constructor needs a source that holds every id it looks up, and
 * unbind may run only once per instance.
 */
package com.torrivio.eleccard.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CircleImage;

/**
 * Holds the fragment only between construction and unbind; a null target is what marks the
 * bindings as cleared.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {

    private UserCenterFragment target;

    /**
     * These eleven fields exist only for unbind: the fragment keeps no reference to the clickable
     * rows, so without these fields their listeners could not be detached.
     */
    private View rlUserInfoView;
    private View myReportView;
    private View payRecordView;
    private View rlSettingView;
    private View rlMyCardView;
    private View rlMyBookView;
    private View rlSafeSettingView;
    private View rlMedicalInsuranceAccountView;
    private View rlMyEmploymentCardView;
    private View rlMyAppointmentRegisterView;
    private View rlSuggestionView;

    /**
     * Lookups run against source rather than the fragment, so source must be the already inflated
     * root view; a missing id makes the Utils lookup throw, with the field or method named in its
     * message.
     */
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout with the wrong view
        // type at user_header fails here instead of at first use.
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'mUserImage'", CircleImage.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mAuthHint = Utils.findRequiredViewAsType(source, R.id.auth_hint, "field 'mAuthHint'", TextView.class);
        target.mCardDemo = Utils.findRequiredViewAsType(source, R.id.card_demo, "field 'mCardDemo'", ImageView.class);
        target.mBookDemo = Utils.findRequiredViewAsType(source, R.id.book_demo, "field 'mBookDemo'", ImageView.class);
        target.img_employment = Utils.findRequiredViewAsType(source, R.id.img_employment, "field 'img_employment'", ImageView.class);
        // Rows are looked up as plain View because only their click events are used; the view
        // variable is reused for each row in turn.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
        rlUserInfoView = view;
        // Every row, this one included, passes the clicked view on, so onClick receives the row
        // itself and not one of its children.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_report, "method 'onClick'");
        myReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_record, "method 'onClick'");
        payRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_card, "method 'onClick'");
        rlMyCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_book, "method 'onClick'");
        rlMyBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safe_setting, "method 'onClick'");
        rlSafeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_medical_insurance_account, "method 'onClick'");
        rlMedicalInsuranceAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_employment_card, "method 'onClick'");
        rlMyEmploymentCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_appointment_register, "method 'onClick'");
        rlMyAppointmentRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onClick'");
        rlSuggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor's work in this order: first the target reference, then the fragment's
     * fields, then each row's listener.
     */
    @Override
    public void unbind() {
        UserCenterFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the fragment that reads these fields gets null, so it must not touch
        // them once the bindings are cleared.
        target.mUserImage = null;
        target.mUserName = null;
        target.mAuthHint = null;
        target.mCardDemo = null;
        target.mBookDemo = null;
        target.img_employment = null;

        // Removing the listener drops the anonymous class that captured target, so the row no
        // longer keeps the fragment reachable.
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        myReportView.setOnClickListener(null);
        myReportView = null;
        payRecordView.setOnClickListener(null);
        payRecordView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlMyCardView.setOnClickListener(null);
        rlMyCardView = null;
        rlMyBookView.setOnClickListener(null);
        rlMyBookView = null;
        rlSafeSettingView.setOnClickListener(null);
        rlSafeSettingView = null;
        rlMedicalInsuranceAccountView.setOnClickListener(null);
        rlMedicalInsuranceAccountView = null;
        rlMyEmploymentCardView.setOnClickListener(null);
        rlMyEmploymentCardView = null;
        rlMyAppointmentRegisterView.setOnClickListener(null);
        rlMyAppointmentRegisterView = null;
        rlSuggestionView.setOnClickListener(null);
        rlSuggestionView = null;
    }
}
