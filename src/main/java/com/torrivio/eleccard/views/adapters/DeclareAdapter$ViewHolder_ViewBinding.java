/*
 * Connects the four TextView fields of DeclareAdapter.ViewHolder to views in a row, by id, when
 * ButterKnife.bind runs in the holder's constructor. Each lookup fails if the view is missing or
 * has the wrong type.
 */
package com.torrivio.eleccard.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DeclareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeclareAdapter.ViewHolder target;

  public DeclareAdapter$ViewHolder_ViewBinding(DeclareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dis_type = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'dis_type'", TextView.class);
    target.checkdetail = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'checkdetail'", TextView.class);
    target.yb_type = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'yb_type'", TextView.class);
    target.aab043 = Utils.findRequiredViewAsType(source, R.id.aab043, "field 'aab043'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dis_type = null;
    target.checkdetail = null;
    target.yb_type = null;
    target.aab043 = null;
  }
}
