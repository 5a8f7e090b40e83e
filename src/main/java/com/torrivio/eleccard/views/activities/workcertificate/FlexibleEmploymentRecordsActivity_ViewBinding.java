/*
 * Links FlexibleEmploymentRecordsActivity's list view, empty-state layout and refresh layout to
 * their views by id, and sets all three fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivio.eleccard.R;

public class FlexibleEmploymentRecordsActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentRecordsActivity target;

  public FlexibleEmploymentRecordsActivity_ViewBinding(
      FlexibleEmploymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleEmploymentRecordsActivity_ViewBinding(
      FlexibleEmploymentRecordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field description is used in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlNodata'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FlexibleEmploymentRecordsActivity target = this.target;
    // Unbinding works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlNodata = null;
    target.refreshLayout = null;
  }
}
