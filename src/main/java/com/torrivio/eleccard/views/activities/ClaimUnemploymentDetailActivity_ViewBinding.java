/*
 * Binds the detail activity's list, empty-state image, text and container fields to views found by
 * ID, either in the window's decor view or in a given root view, and clears them on unbind. Each
 * lookup is required and typed, so a missing ID or a view of the wrong class fails at bind time.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.LoadMoreListViewPro;

public class ClaimUnemploymentDetailActivity_ViewBinding implements Unbinder {
  private ClaimUnemploymentDetailActivity target;

  public ClaimUnemploymentDetailActivity_ViewBinding(ClaimUnemploymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClaimUnemploymentDetailActivity_ViewBinding(ClaimUnemploymentDetailActivity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LoadMoreListViewPro.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClaimUnemploymentDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.mEmptyView = null;
  }
}
