/*
 * Binds the activity's gvChronicd field to the CustomeGridView with id gv_chronicdisease, looked
 * up from the window's decor view unless a source view is passed, and unbind() clears it again.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CustomeGridView;

public class WorkCertificateMainActivity_ViewBinding implements Unbinder {
  private WorkCertificateMainActivity target;

  public WorkCertificateMainActivity_ViewBinding(WorkCertificateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCertificateMainActivity_ViewBinding(WorkCertificateMainActivity target, View source) {
    this.target = target;

    target.gvChronicd = Utils.findRequiredViewAsType(source, R.id.gv_chronicdisease, "field 'gvChronicd'", CustomeGridView.class);
  }

  @Override
  public void unbind() {
    WorkCertificateMainActivity target = this.target;
    // unbind() works only once, because the target reference is nulled just below, so a second
    // call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChronicd = null;
  }
}
