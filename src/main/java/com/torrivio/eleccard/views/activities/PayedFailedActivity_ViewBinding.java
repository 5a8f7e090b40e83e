/*
 * Fills PayedFailedActivity's single field txt_warn from a source view by id and clears it on
 * unbind, which may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PayedFailedActivity_ViewBinding implements Unbinder {
  private PayedFailedActivity target;

  public PayedFailedActivity_ViewBinding(PayedFailedActivity target) {
    // Uses the decor view as the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PayedFailedActivity_ViewBinding(PayedFailedActivity target, View source) {
    this.target = target;

    // Throws, naming txt_warn, if the id is absent or the view is not a TextView.
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
  }

  @Override
  public void unbind() {
    PayedFailedActivity target = this.target;
    // Throws if bindings were already cleared, because target is nulled on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_warn = null;
  }
}
