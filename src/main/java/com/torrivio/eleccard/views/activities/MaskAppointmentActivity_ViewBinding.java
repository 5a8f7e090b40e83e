/*
 * Connects MaskAppointmentActivity's two view fields to the views in its layout and releases them
 * again. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must contain both see and gv_chronicdisease. unbind nulls the fields and throws if it is called
 * twice.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.MeasureListView;

public class MaskAppointmentActivity_ViewBinding implements Unbinder {
  private MaskAppointmentActivity target;

  @UiThread
  public MaskAppointmentActivity_ViewBinding(MaskAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaskAppointmentActivity_ViewBinding(MaskAppointmentActivity target, View source) {
    this.target = target;

    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", MeasureListView.class);
  }

  @Override
  public void unbind() {
    MaskAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.see = null;
    target.gvChronicd = null;
  }
}
