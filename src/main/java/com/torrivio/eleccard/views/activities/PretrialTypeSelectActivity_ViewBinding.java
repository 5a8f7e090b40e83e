/*
 * Binds PretrialTypeSelectActivity's empty-text view and list view by id, and clears them in
 * unbind(). Both views are required, so the layout must contain tv_empty and lst_declare.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PretrialTypeSelectActivity_ViewBinding implements Unbinder {
  private PretrialTypeSelectActivity target;

  public PretrialTypeSelectActivity_ViewBinding(PretrialTypeSelectActivity target) {
    // Uses the decor view as the lookup root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PretrialTypeSelectActivity_ViewBinding(PretrialTypeSelectActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lstDeclare = Utils.findRequiredViewAsType(source, R.id.lst_declare, "field 'lstDeclare'", ListView.class);
  }

  @Override
  public void unbind() {
    PretrialTypeSelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.lstDeclare = null;
  }
}
