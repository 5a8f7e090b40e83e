/*
 * Looks up the five views of TxdaActivity by resource id, assigns them to its fields, and nulls
 * them again in unbind. Each lookup fails if the id is missing or the view has another type.
 */
package com.torrivio.eleccard.views.activities;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class TxdaActivity_ViewBinding implements Unbinder {
  private TxdaActivity target;

  public TxdaActivity_ViewBinding(TxdaActivity target) {
    // Searches from the window's decor view, so the ids must be found somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TxdaActivity_ViewBinding(TxdaActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.cl_data = Utils.findRequiredViewAsType(source, R.id.cl_data, "field 'cl_data'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TxdaActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id = null;
    target.tv_addr = null;
    target.iv_nodata = null;
    target.cl_data = null;
  }
}
