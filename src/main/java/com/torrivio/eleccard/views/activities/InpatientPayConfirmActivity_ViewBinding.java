/*
 * Binds InpatientPayConfirmActivity's radio group rg, amount label amt and confirm button to its
 * fields, and nulls them on unbind. No listeners are attached here.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientPayConfirmActivity_ViewBinding implements Unbinder {
  private InpatientPayConfirmActivity target;

  public InpatientPayConfirmActivity_ViewBinding(InpatientPayConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view containing these ids. Each lookup throws IllegalStateException when one
   * is missing or has another type.
   */
  public InpatientPayConfirmActivity_ViewBinding(InpatientPayConfirmActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    InpatientPayConfirmActivity target = this.target;
    // Reading and then nulling target makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.amt = null;
    target.confirm = null;
  }
}
