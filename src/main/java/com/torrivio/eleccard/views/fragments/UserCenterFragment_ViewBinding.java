package com.torrivio.eleccard.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class UserCenterFragment_ViewBinding implements Unbinder {

    private UserCenterFragment target;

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

    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
        rlUserInfoView = view;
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

    @Override
    public void unbind() {
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
