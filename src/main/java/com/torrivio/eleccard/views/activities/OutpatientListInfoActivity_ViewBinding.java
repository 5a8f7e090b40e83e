/*
 * Looks up seven views of an OutpatientListInfoActivity by id and stores them in its fields, then
 * nulls them on unbind, which throws if called a second time.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OutpatientListInfoActivity_ViewBinding implements Unbinder {
  private OutpatientListInfoActivity target;

  public OutpatientListInfoActivity_ViewBinding(OutpatientListInfoActivity target) {
    // Resolves the ids from the window's decor view, so they must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OutpatientListInfoActivity_ViewBinding(OutpatientListInfoActivity target, View source) {
    this.target = target;

    // Ids and field names differ in places: real_name fills txtName and select_all fills checkBox;
    // each lookup throws if the id is absent or its view has another class.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listInfo'", ListView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'checkBox'", CheckBox.class);
    target.btn_topay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
  }

  @Override
  public void unbind() {
    OutpatientListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.id_card = null;
    target.patient_card = null;
    target.listInfo = null;
    target.txt_total = null;
    target.checkBox = null;
    target.btn_topay = null;
  }
}
