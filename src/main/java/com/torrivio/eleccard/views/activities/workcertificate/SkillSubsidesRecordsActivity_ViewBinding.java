/*
 * Looks up the list, empty-state layout and refresh layout of SkillSubsidesRecordsActivity by id
 * and clears them on unbind.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivio.eleccard.R;

public class SkillSubsidesRecordsActivity_ViewBinding implements Unbinder {
  private SkillSubsidesRecordsActivity target;

  public SkillSubsidesRecordsActivity_ViewBinding(SkillSubsidesRecordsActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SkillSubsidesRecordsActivity_ViewBinding(SkillSubsidesRecordsActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlNodata'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SkillSubsidesRecordsActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlNodata = null;
    target.refreshLayout = null;
  }
}
