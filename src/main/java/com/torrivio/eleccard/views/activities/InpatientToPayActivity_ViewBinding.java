/*
 * Binds the amount input, the three preset views and the pay button of InpatientToPayActivity,
 * then clears them on unbind. Each lookup throws if its id is missing or its view is of another
 * class, and the one-argument constructor searches the activity's decor view.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientToPayActivity_ViewBinding implements Unbinder {
  private InpatientToPayActivity target;

  public InpatientToPayActivity_ViewBinding(InpatientToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InpatientToPayActivity_ViewBinding(InpatientToPayActivity target, View source) {
    this.target = target;

    target.inputAmt = Utils.findRequiredViewAsType(source, R.id.input_amt, "field 'inputAmt'", EditText.class);
    // Bound as TextView, so a preset view may be any TextView subclass, including a Button.
    target.amt500 = Utils.findRequiredViewAsType(source, R.id.amt500, "field 'amt500'", TextView.class);
    target.amt1000 = Utils.findRequiredViewAsType(source, R.id.amt1000, "field 'amt1000'", TextView.class);
    target.amt3000 = Utils.findRequiredViewAsType(source, R.id.amt3000, "field 'amt3000'", TextView.class);
    target.btnTopay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btnTopay'", Button.class);
  }

  @Override
  public void unbind() {
    InpatientToPayActivity target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAmt = null;
    target.amt500 = null;
    target.amt1000 = null;
    target.amt3000 = null;
    target.btnTopay = null;
  }
}
