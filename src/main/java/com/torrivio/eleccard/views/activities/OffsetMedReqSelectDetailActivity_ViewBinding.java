/*
 * ButterKnife binding for OffsetMedReqSelectDetailActivity. The constructor finds nine text views
 * in the given root and assigns them to the activity's fields, and unbind sets them back to null.
 * No listeners are wired, so unbinding only clears references.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OffsetMedReqSelectDetailActivity_ViewBinding implements Unbinder {
  private OffsetMedReqSelectDetailActivity target;

  @UiThread
  public OffsetMedReqSelectDetailActivity_ViewBinding(OffsetMedReqSelectDetailActivity target) {
    // Uses the activity's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffsetMedReqSelectDetailActivity_ViewBinding(OffsetMedReqSelectDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or not a TextView, ButterKnife throws, and the
    // quoted description names the field in the message.
    target.aac003 = Utils.findRequiredViewAsType(source, R.id.aac003, "field 'aac003'", TextView.class);
    target.yb_type = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'yb_type'", TextView.class);
    target.tv_doctor_type = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'tv_doctor_type'", TextView.class);
    target.tv_reg_type = Utils.findRequiredViewAsType(source, R.id.tv_reg_type, "field 'tv_reg_type'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.checktype = Utils.findRequiredViewAsType(source, R.id.checktype, "field 'checktype'", TextView.class);
    // The view id and the field name differ here, so renaming either side means editing this line
    // and the activity's annotation together.
    target.checkdetail = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'checkdetail'", TextView.class);
    target.aab043 = Utils.findRequiredViewAsType(source, R.id.aab043, "field 'aab043'", TextView.class);
    target.aab036 = Utils.findRequiredViewAsType(source, R.id.aab036, "field 'aab036'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetMedReqSelectDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine view references so the activity no longer holds views after unbinding.
    target.aac003 = null;
    target.yb_type = null;
    target.tv_doctor_type = null;
    target.tv_reg_type = null;
    target.tv_city = null;
    target.checktype = null;
    target.checkdetail = null;
    target.aab043 = null;
    target.aab036 = null;
  }
}
