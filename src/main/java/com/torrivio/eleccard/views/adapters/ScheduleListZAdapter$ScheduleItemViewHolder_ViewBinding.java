/*
 * Attaches a schedule period row's radio button and count text to its holder and later detaches
 * them. The constructor looks up each view by id in the row, and unbind clears the same fields. A
 * second call to unbind throws IllegalStateException.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ScheduleListZAdapter$ScheduleItemViewHolder_ViewBinding implements Unbinder {
  private ScheduleListZAdapter.ScheduleItemViewHolder target;

  @UiThread
  public ScheduleListZAdapter$ScheduleItemViewHolder_ViewBinding(ScheduleListZAdapter.ScheduleItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the field name in the
    // message.
    target.mSelectRadio = Utils.findRequiredViewAsType(source, R.id.select_item_button, "field 'mSelectRadio'", RadioButton.class);
    target.mNumTx = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNumTx'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListZAdapter.ScheduleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRadio = null;
    target.mNumTx = null;
  }
}
