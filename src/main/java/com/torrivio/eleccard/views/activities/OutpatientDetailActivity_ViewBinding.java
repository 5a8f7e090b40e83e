/*
 * Looks up the list, empty-state layout and bar-code image of an OutpatientDetailActivity by id
 * and stores them in its fields, then nulls those fields again on unbind; a second unbind throws
 * instead of clearing twice.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ListViewForScrollView;

public class OutpatientDetailActivity_ViewBinding implements Unbinder {
  private OutpatientDetailActivity target;

  public OutpatientDetailActivity_ViewBinding(OutpatientDetailActivity target) {
    // Searches from the window's decor view, so the ids are resolved anywhere in the content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  public OutpatientDetailActivity_ViewBinding(OutpatientDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // text names the field in that message.
    target.lstInfos = Utils.findRequiredViewAsType(source, R.id.list_infos, "field 'lstInfos'", ListViewForScrollView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutpatientDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstInfos = null;
    target.rl_empty = null;
    target.mBarCode = null;
  }
}
