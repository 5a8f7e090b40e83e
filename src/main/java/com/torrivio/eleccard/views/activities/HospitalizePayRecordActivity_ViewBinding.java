/*
 * Binds the hospitalize_list RecyclerView to HospitalizePayRecordActivity. Taps on query_btn go to
 * the activity's onClick(View) through a debouncing listener. The button is kept only in this
 * binding, so unbind can detach its listener.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalizePayRecordActivity_ViewBinding implements Unbinder {
  private HospitalizePayRecordActivity target;

  /**
   * Held so unbind can remove the click listener, since the activity gets no field for this
   * button.
   */
  private View queryBtnView;

  public HospitalizePayRecordActivity_ViewBinding(HospitalizePayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizePayRecordActivity_ViewBinding(final HospitalizePayRecordActivity target,
      View source) {
    this.target = target;

    target.mHospitalizePayRecordList = Utils.findRequiredViewAsType(source, R.id.hospitalize_list, "field 'mHospitalizePayRecordList'", RecyclerView.class);
    View view;
    // The button must exist but is not cast, because only a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'onClick'");
    queryBtnView = view;
    // Debouncing drops repeat clicks that arrive before the previous one is released, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizePayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalizePayRecordList = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
