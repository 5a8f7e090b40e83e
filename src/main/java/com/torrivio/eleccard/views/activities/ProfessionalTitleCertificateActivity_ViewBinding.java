/*
 * Binds ProfessionalTitleCertificateActivity's single list view by id, and clears it in unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ProfessionalTitleCertificateActivity_ViewBinding implements Unbinder {
  private ProfessionalTitleCertificateActivity target;

  public ProfessionalTitleCertificateActivity_ViewBinding(ProfessionalTitleCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalTitleCertificateActivity_ViewBinding(ProfessionalTitleCertificateActivity target,
      View source) {
    this.target = target;

    // lst_title is required, so a layout without it fails at bind time.
    target.lstTitle = Utils.findRequiredViewAsType(source, R.id.lst_title, "field 'lstTitle'", ListView.class);
  }

  @Override
  public void unbind() {
    ProfessionalTitleCertificateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstTitle = null;
  }
}
