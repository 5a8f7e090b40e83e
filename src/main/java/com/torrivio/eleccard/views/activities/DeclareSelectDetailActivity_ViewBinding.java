/*
 * Binds DeclareSelectDetailActivity's seven TextView fields to their views by id and clears them
 * again on unbind. Several ids differ from their field names: AAB004 fills yb_type, KKZ001 fills
 * dis_type and STATUS fills checkdetail.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DeclareSelectDetailActivity_ViewBinding implements Unbinder {
  private DeclareSelectDetailActivity target;

  @UiThread
  public DeclareSelectDetailActivity_ViewBinding(DeclareSelectDetailActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareSelectDetailActivity_ViewBinding(DeclareSelectDetailActivity target, View source) {
    this.target = target;

    // Each view is required; the quoted field name goes into the error raised when the id is
    // missing or the view has the wrong type.
    target.dda001 = Utils.findRequiredViewAsType(source, R.id.dda001, "field 'dda001'", TextView.class);
    target.yb_type = Utils.findRequiredViewAsType(source, R.id.AAB004, "field 'yb_type'", TextView.class);
    target.dis_type = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'dis_type'", TextView.class);
    target.checktype = Utils.findRequiredViewAsType(source, R.id.checktype, "field 'checktype'", TextView.class);
    target.checkdetail = Utils.findRequiredViewAsType(source, R.id.STATUS, "field 'checkdetail'", TextView.class);
    target.aab043 = Utils.findRequiredViewAsType(source, R.id.aab043, "field 'aab043'", TextView.class);
    target.aab036 = Utils.findRequiredViewAsType(source, R.id.aab036, "field 'aab036'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareSelectDetailActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dda001 = null;
    target.yb_type = null;
    target.dis_type = null;
    target.checktype = null;
    target.checkdetail = null;
    target.aab043 = null;
    target.aab036 = null;
  }
}
