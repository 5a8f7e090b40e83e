/*
 * Fills PretrialTypeDetailActivity's text view fields by id lookup under a root view, and nulls
 * them again in unbind(). There are no click handlers. Each lookup is required, so a layout
 * missing any of these ids fails during binding rather than later.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PretrialTypeDetailActivity_ViewBinding implements Unbinder {
  private PretrialTypeDetailActivity target;

  public PretrialTypeDetailActivity_ViewBinding(PretrialTypeDetailActivity target) {
    // With no explicit root, the decor view is used, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PretrialTypeDetailActivity_ViewBinding(PretrialTypeDetailActivity target, View source) {
    this.target = target;

    target.dda001 = Utils.findRequiredViewAsType(source, R.id.dda001, "field 'dda001'", TextView.class);
    // Several fields read from ids with other names: yb_type from AAB004, dis_type from KKZ001,
    // and checkdetail from STATUS.
    target.yb_type = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'yb_type'", TextView.class);
    target.dis_type = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'dis_type'", TextView.class);
    target.checktype = Utils.findRequiredViewAsType(source, R.id.checktype, "field 'checktype'", TextView.class);
    target.checkdetail = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'checkdetail'", TextView.class);
    target.aab043 = Utils.findRequiredViewAsType(source, R.id.aab043, "field 'aab043'", TextView.class);
    target.aab036 = Utils.findRequiredViewAsType(source, R.id.aab036, "field 'aab036'", TextView.class);
    target.aab044 = Utils.findRequiredViewAsType(source, R.id.aab044, "field 'aab044'", TextView.class);
  }

  @Override
  public void unbind() {
    PretrialTypeDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dda001 = null;
    target.yb_type = null;
    target.dis_type = null;
    target.checktype = null;
    target.checkdetail = null;
    target.aab043 = null;
    target.aab036 = null;
    target.aab044 = null;
  }
}
