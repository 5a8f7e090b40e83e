/*
 * Binds and unbinds the two TextView fields of InpatientPaymentActivity. The one-argument
 * constructor searches the window's decor view, findRequiredViewAsType throws if a view is missing
 * or is of another type, and unbind clears the fields.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientPaymentActivity_ViewBinding implements Unbinder {
  private InpatientPaymentActivity target;

  public InpatientPaymentActivity_ViewBinding(InpatientPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InpatientPaymentActivity_ViewBinding(InpatientPaymentActivity target, View source) {
    this.target = target;

    target.txtPateintName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPateintName'", TextView.class);
    target.txtPatientId = Utils.findRequiredViewAsType(source, R.id.txt_patientid, "field 'txtPatientId'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientPaymentActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPateintName = null;
    target.txtPatientId = null;
  }
}
