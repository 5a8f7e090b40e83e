/*
 * Fills the five view fields of a ScheduleListAdapter.ScheduleVisitTimeHolder from a time-slot
 * row. unbind clears them so that the holder no longer refers to the row's views.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ScheduleVisitTimeHolder target;

  @UiThread
  public ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding(
      ScheduleListAdapter.ScheduleVisitTimeHolder target, View source) {
    this.target = target;

    // The container is kept as a plain View, so only its presence is checked, not its type.
    target.mTimePointContainer = Utils.findRequiredView(source, R.id.clinic_time_container, "field 'mTimePointContainer'");
    // The remaining lookups also check the view type, and throw with the quoted field name when it
    // does not match.
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mClinicDetailTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mClinicDetailTime'", TextView.class);
    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ScheduleVisitTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePointContainer = null;
    target.mRightArrow = null;
    target.mRemainNumber = null;
    target.mClinicDetailTime = null;
    target.mHalfDay = null;
  }
}
