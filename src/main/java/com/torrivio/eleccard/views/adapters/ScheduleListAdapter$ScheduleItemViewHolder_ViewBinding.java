/*
 * Fills the radio button and count text of a ScheduleListAdapter.ScheduleItemViewHolder from its
 * row by id, and clears both fields on unbind.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ScheduleListAdapter$ScheduleItemViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ScheduleItemViewHolder target;

  @UiThread
  public ScheduleListAdapter$ScheduleItemViewHolder_ViewBinding(
      ScheduleListAdapter.ScheduleItemViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view is not of the stated type, naming the
    // quoted field in the error.
    target.mSelectRadio = Utils.findRequiredViewAsType(source, R.id.select_item_button, "field 'mSelectRadio'", RadioButton.class);
    target.mNumTx = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNumTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ScheduleItemViewHolder target = this.target;
    // Only the first unbind succeeds, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRadio = null;
    target.mNumTx = null;
  }
}
