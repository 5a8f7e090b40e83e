/*
 * Fills the four TextView fields of a ReservationInquiryAdapter.ViewHolder from a row view by id,
 * and clears them on unbind. ReservationInquiryAdapter reaches this class through ButterKnife.bind
 * in its holder's constructor.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ReservationInquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationInquiryAdapter.ViewHolder target;

  @UiThread
  public ReservationInquiryAdapter$ViewHolder_ViewBinding(ReservationInquiryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id has the same name as its field; a missing view or a wrong type throws, with the
    // quoted field text in the message.
    target.KKZ001 = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'KKZ001'", TextView.class);
    target.STATUS = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'STATUS'", TextView.class);
    target.AAB004 = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'AAB004'", TextView.class);
    target.AAB006 = Utils.findRequiredViewAsType(source, R.id.AAB006, "field 'AAB006'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationInquiryAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.KKZ001 = null;
    target.STATUS = null;
    target.AAB004 = null;
    target.AAB006 = null;
  }
}
