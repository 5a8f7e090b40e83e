/*
 * Looks up tv_num, AAB043 and AAE066 in MaskAppointmentInfoActivity's layout and assigns them to
 * its fields, starting by default from the window's decor view. Each lookup throws if the id is
 * missing or the view is not a TextView. unbind clears all three fields and throws
 * IllegalStateException on a second call.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class MaskAppointmentInfoActivity_ViewBinding implements Unbinder {
  private MaskAppointmentInfoActivity target;

  @UiThread
  public MaskAppointmentInfoActivity_ViewBinding(MaskAppointmentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaskAppointmentInfoActivity_ViewBinding(MaskAppointmentInfoActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.AAB043 = Utils.findRequiredViewAsType(source, R.id.AAB043, "field 'AAB043'", TextView.class);
    target.AAE066 = Utils.findRequiredViewAsType(source, R.id.AAE066, "field 'AAE066'", TextView.class);
  }

  @Override
  public void unbind() {
    MaskAppointmentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.AAB043 = null;
    target.AAE066 = null;
  }
}
