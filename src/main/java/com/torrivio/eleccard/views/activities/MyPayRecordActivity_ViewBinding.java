/*
 * Routes taps on rl_patient_payment_record and rl_hospital_payment_record to MyPayRecordActivity's
 * onClick(View). No activity fields are bound. Both views are held here only so unbind can detach
 * their listeners.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class MyPayRecordActivity_ViewBinding implements Unbinder {
  private MyPayRecordActivity target;

  private View patientPaymentRecordView;
  private View hospitalPaymentRecordView;

  public MyPayRecordActivity_ViewBinding(MyPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPayRecordActivity_ViewBinding(final MyPayRecordActivity target, View source) {
    this.target = target;

    View view;
    // Found without a cast, so any View type works at this id.
    view = Utils.findRequiredView(source, R.id.rl_patient_payment_record, "method 'onClick'");
    patientPaymentRecordView = view;
    // Both listeners pass the tapped view, letting one handler serve both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital_payment_record, "method 'onClick'");
    hospitalPaymentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the field directly. With no activity fields to null, no local copy is
    // kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    patientPaymentRecordView.setOnClickListener(null);
    patientPaymentRecordView = null;
    hospitalPaymentRecordView.setOnClickListener(null);
    hospitalPaymentRecordView = null;
  }
}
