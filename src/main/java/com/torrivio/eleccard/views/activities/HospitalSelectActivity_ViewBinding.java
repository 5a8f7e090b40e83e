/*
 * Binds HospitalSelectActivity's city grid, hospital list, search box and search button to its
 * fields by resource id, and nulls them on unbind. The one-argument constructor reads views from
 * the window's decor view. The two-argument one accepts any root holding these ids. No click
 * listeners are set here.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalSelectActivity_ViewBinding implements Unbinder {
  private HospitalSelectActivity target;

  /**
   * Needs the content view to be set first, or the lookups fail.
   */
  public HospitalSelectActivity_ViewBinding(HospitalSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalSelectActivity_ViewBinding(HospitalSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted name only appears in that message.
    target.gvSelectCity = Utils.findRequiredViewAsType(source, R.id.gv_select_city, "field 'gvSelectCity'", GridView.class);
    target.lstHospital = Utils.findRequiredViewAsType(source, R.id.lst_hospital, "field 'lstHospital'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  public void unbind() {
    HospitalSelectActivity target = this.target;
    // A second unbind reaches this throw because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvSelectCity = null;
    target.lstHospital = null;
    target.search = null;
    target.btnSearch = null;
  }
}
