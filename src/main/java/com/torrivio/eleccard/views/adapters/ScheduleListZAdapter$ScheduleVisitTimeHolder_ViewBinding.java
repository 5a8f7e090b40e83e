/*
 * Attaches the five views of a visit-time row to its holder and detaches them again. The
 * constructor resolves each id in the given row view. unbind nulls the same five fields and throws
 * IllegalStateException on a second call, so each instance serves one bind and one unbind.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ScheduleListZAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  private ScheduleListZAdapter.ScheduleVisitTimeHolder target;

  @UiThread
  public ScheduleListZAdapter$ScheduleVisitTimeHolder_ViewBinding(ScheduleListZAdapter.ScheduleVisitTimeHolder target,
      View source) {
    this.target = target;

    // The container is taken as a plain View with no cast. The other four are checked against
    // their expected widget classes, and any missing id throws.
    target.mTimePointContainer = Utils.findRequiredView(source, R.id.clinic_time_container, "field 'mTimePointContainer'");
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mClinicDetailTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mClinicDetailTime'", TextView.class);
    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListZAdapter.ScheduleVisitTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePointContainer = null;
    target.mRightArrow = null;
    target.mRemainNumber = null;
    target.mClinicDetailTime = null;
    target.mHalfDay = null;
  }
}
