/*
 * Binds InpatientUsedActivity's list, the totle_amt label, the tv_more_date label and the
 * patient-date label by id, and nulls them on unbind. The activity must have set its content view
 * before the one-argument constructor runs.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientUsedActivity_ViewBinding implements Unbinder {
  private InpatientUsedActivity target;

  /**
   * Uses the decor view as the search root, which covers the whole window including the content
   * layout.
   */
  public InpatientUsedActivity_ViewBinding(InpatientUsedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InpatientUsedActivity_ViewBinding(InpatientUsedActivity target, View source) {
    this.target = target;

    // Ids and field names must match the layout and the activity. A missing id throws
    // IllegalStateException naming the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.totleAmt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totleAmt'", TextView.class);
    target.tvMoreDate = Utils.findRequiredViewAsType(source, R.id.tv_more_date, "field 'tvMoreDate'", TextView.class);
    target.txtPatientDate = Utils.findRequiredViewAsType(source, R.id.txt_patient_date, "field 'txtPatientDate'", TextView.class);
  }

  @Override
  public void unbind() {
    InpatientUsedActivity target = this.target;
    // Guards against a double unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.totleAmt = null;
    target.tvMoreDate = null;
    target.txtPatientDate = null;
  }
}
