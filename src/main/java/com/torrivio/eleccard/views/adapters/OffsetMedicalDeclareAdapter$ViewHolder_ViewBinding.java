/*
 * Connects the six TextView fields of OffsetMedicalDeclareAdapter.ViewHolder to a declaration row
 * and later clears them. Several ids differ from the field names: dis_type is found at KKZ001,
 * checkdetail at STATUS and yb_type at AAB004, so a layout change must keep these ids.
 */
package com.torrivio.eleccard.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OffsetMedicalDeclareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind, which sets it to null.
   */
  private OffsetMedicalDeclareAdapter.ViewHolder target;

  public OffsetMedicalDeclareAdapter$ViewHolder_ViewBinding(OffsetMedicalDeclareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dis_type = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'dis_type'", TextView.class);
    target.checkdetail = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'checkdetail'", TextView.class);
    target.yb_type = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'yb_type'", TextView.class);
    target.aab043 = Utils.findRequiredViewAsType(source, R.id.aab043, "field 'aab043'", TextView.class);
    target.tv_yb_type = Utils.findRequiredViewAsType(source, R.id.tv_yb_type, "field 'tv_yb_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    OffsetMedicalDeclareAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dis_type = null;
    target.checkdetail = null;
    target.yb_type = null;
    target.aab043 = null;
    target.tv_yb_type = null;
    target.tv_name = null;
  }
}
