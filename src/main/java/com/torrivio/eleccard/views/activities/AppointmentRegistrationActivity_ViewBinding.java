/*
 * Binds the check box and button of AppointmentRegistrationActivity by view ID through
 * ButterKnife, and clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window decor view.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class AppointmentRegistrationActivity_ViewBinding implements Unbinder {
  private AppointmentRegistrationActivity target;

  public AppointmentRegistrationActivity_ViewBinding(AppointmentRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentRegistrationActivity_ViewBinding(AppointmentRegistrationActivity target,
      View source) {
    this.target = target;

    target.appCheck = Utils.findRequiredViewAsType(source, R.id.app_check, "field 'appCheck'", CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    AppointmentRegistrationActivity target = this.target;
    // Unbind works once only. target is nulled on the first call, so a second call throws, and the
    // fields are nulled so the activity stops holding those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCheck = null;
    target.btnLogin = null;
  }
}
