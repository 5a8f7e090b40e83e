/*
 * Connects a HospitalizePayRecordAdapter.HospitalizePayRecordHolder to its three text views. The
 * constructor looks each one up by id in the source view and stores it in the holder. unbind nulls
 * them again and can run only once.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalizePayRecordAdapter$HospitalizePayRecordHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings were already cleared.
   */
  private HospitalizePayRecordAdapter.HospitalizePayRecordHolder target;

  @UiThread
  public HospitalizePayRecordAdapter$HospitalizePayRecordHolder_ViewBinding(
      HospitalizePayRecordAdapter.HospitalizePayRecordHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing, and each found view is cast to TextView.
    target.mPayRecordType = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_type, "field 'mPayRecordType'", TextView.class);
    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'mPayDate'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizePayRecordAdapter.HospitalizePayRecordHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayRecordType = null;
    target.mPayDate = null;
    target.mPayMoney = null;
  }
}
