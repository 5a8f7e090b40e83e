/*
 * Binds the department list, letter side bar, search box and area label of
 * AppointmentSelectDepartActivity by view ID through ButterKnife, and clears them again on unbind.
 * Each lookup is required, so a layout missing any of these IDs fails at bind time and never
 * leaves a null field.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.LetterView;

public class AppointmentSelectDepartActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDepartActivity target;

  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target,
      View source) {
    this.target = target;

    target.listDepartment = Utils.findRequiredViewAsType(source, R.id.lst_department, "field 'listDepartment'", ListView.class);
    target.sidrBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrBar'", LetterView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", EditText.class);
    target.hos_area = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hos_area'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentSelectDepartActivity target = this.target;
    // target is nulled before the fields, so a repeat unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listDepartment = null;
    target.sidrBar = null;
    target.edtSearch = null;
    target.hos_area = null;
  }
}
