/*
 * Finds the records screen's list, empty-state layout and refresh container and assigns them to
 * the activity's annotated fields; no click handlers are attached. unbind() clears the three
 * fields once.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrivio.eleccard.R;

public class WorkCertificateApplyRecordsActivity_ViewBinding implements Unbinder {
  private WorkCertificateApplyRecordsActivity target;

  public WorkCertificateApplyRecordsActivity_ViewBinding(WorkCertificateApplyRecordsActivity target) {
    // The decor view is the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCertificateApplyRecordsActivity_ViewBinding(WorkCertificateApplyRecordsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlNodata'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkCertificateApplyRecordsActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rlNodata = null;
    target.refreshLayout = null;
  }
}
