/*
 * Connects FlexibleEmploymentDetailActivity's list, empty-state layout and refresh container to
 * their views, looked up under the given root or the window's decor view. The activity needs all
 * three before its listeners and adapter are set. unbind nulls them and clears its own target
 * reference, so it can run only once.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivio.eleccard.R;

public class FlexibleEmploymentDetailActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentDetailActivity target;

  public FlexibleEmploymentDetailActivity_ViewBinding(
      FlexibleEmploymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleEmploymentDetailActivity_ViewBinding(FlexibleEmploymentDetailActivity target,
      View source) {
    this.target = target;

    // The view ids differ from the field names: list_view fills listView and rl_empty fills
    // rlNodata.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlNodata'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FlexibleEmploymentDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlNodata = null;
    target.refreshLayout = null;
  }
}
