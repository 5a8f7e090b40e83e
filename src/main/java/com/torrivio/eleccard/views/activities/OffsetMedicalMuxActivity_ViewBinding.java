/*
 * ButterKnife binding for OffsetMedicalMuxActivity. The constructor assigns the grid and banner
 * image from the given root, and unbind nulls them again. The activity attaches its own item
 * listener, so no listeners are wired here.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class OffsetMedicalMuxActivity_ViewBinding implements Unbinder {
  private OffsetMedicalMuxActivity target;

  @UiThread
  public OffsetMedicalMuxActivity_ViewBinding(OffsetMedicalMuxActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffsetMedicalMuxActivity_ViewBinding(OffsetMedicalMuxActivity target, View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetMedicalMuxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above and throw.
    this.target = null;

    target.gvChronicd = null;
    target.iv_banner = null;
  }
}
