/*
 * Binds the records activity's one ListView field by ID, from the window's decor view or a given
 * root view, and clears it on unbind. The lookup fails at once if the view is missing or is not a
 * ListView.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ClaimUnemploymentRecordsActivity_ViewBinding implements Unbinder {
  private ClaimUnemploymentRecordsActivity target;

  public ClaimUnemploymentRecordsActivity_ViewBinding(ClaimUnemploymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClaimUnemploymentRecordsActivity_ViewBinding(ClaimUnemploymentRecordsActivity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ClaimUnemploymentRecordsActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
