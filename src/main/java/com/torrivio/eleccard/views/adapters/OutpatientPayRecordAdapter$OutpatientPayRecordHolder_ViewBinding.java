/*
 * Connects the five fields of OutpatientPayRecordAdapter.OutpatientPayRecordHolder to the views of
 * a pay record row and later clears them. The constructor looks up four TextViews and one
 * ImageView by id and fails if one is missing or of another type. unbind sets all five fields to
 * null.
 */
package com.torrivio.eleccard.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OutpatientPayRecordAdapter$OutpatientPayRecordHolder_ViewBinding implements Unbinder {
  /**
   * The target is kept until unbind so that its fields can be cleared.
   */
  private OutpatientPayRecordAdapter.OutpatientPayRecordHolder target;

  public OutpatientPayRecordAdapter$OutpatientPayRecordHolder_ViewBinding(OutpatientPayRecordAdapter.OutpatientPayRecordHolder target,
      View source) {
    this.target = target;

    target.mPayRecordType = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_type, "field 'mPayRecordType'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mPayWayAndDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_date, "field 'mPayWayAndDate'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mPayMoney'", TextView.class);
    target.icon_arrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'icon_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutpatientPayRecordAdapter.OutpatientPayRecordHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayRecordType = null;
    target.mHospitalName = null;
    target.mPayWayAndDate = null;
    target.mPayMoney = null;
    target.icon_arrow = null;
  }
}
