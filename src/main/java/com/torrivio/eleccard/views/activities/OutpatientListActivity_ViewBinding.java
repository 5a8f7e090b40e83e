/*
 * Looks up the lst_aut ListView in an OutpatientListActivity's window into its lstAut field and
 * nulls that field on unbind; the lookup throws if the id is absent or not a ListView, and a
 * second unbind throws as well.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class OutpatientListActivity_ViewBinding implements Unbinder {
  private OutpatientListActivity target;

  public OutpatientListActivity_ViewBinding(OutpatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutpatientListActivity_ViewBinding(OutpatientListActivity target, View source) {
    this.target = target;

    target.lstAut = Utils.findRequiredViewAsType(source, R.id.lst_aut, "field 'lstAut'", ListView.class);
  }

  @Override
  public void unbind() {
    OutpatientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstAut = null;
  }
}
