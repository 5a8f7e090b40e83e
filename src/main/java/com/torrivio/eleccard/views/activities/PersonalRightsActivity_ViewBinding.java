/*
 * Binds PersonalRightsActivity's txt_time TextView and sends clicks on the rl_time row to the
 * activity's onClick through a debouncing listener. The row is kept here so unbind can detach it.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PersonalRightsActivity_ViewBinding implements Unbinder {
  private PersonalRightsActivity target;

  /**
   * Held only for unbind; the activity has no field for this row.
   */
  private View viewRlTime;

  public PersonalRightsActivity_ViewBinding(PersonalRightsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRightsActivity_ViewBinding(final PersonalRightsActivity target, View source) {
    this.target = target;

    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    viewRlTime = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    // Debouncing suppresses a repeated click that arrives before the main thread re-enables
    // clicks.
    viewRlTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_time = null;

    // Detaching the listener releases its captured reference to target.
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
  }
}
