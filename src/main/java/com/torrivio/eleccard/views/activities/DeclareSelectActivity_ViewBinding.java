/*
 * Binds DeclareSelectActivity's tv_empty label and lst_declare list to its fields by resource id,
 * and nulls them on unbind. Views must exist before binding, and unbind may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DeclareSelectActivity_ViewBinding implements Unbinder {
  private DeclareSelectActivity target;

  /**
   * Looks the views up in the window's decor view, so setContentView must already have run.
   */
  public DeclareSelectActivity_ViewBinding(DeclareSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareSelectActivity_ViewBinding(DeclareSelectActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lstDeclare = Utils.findRequiredViewAsType(source, R.id.lst_declare, "field 'lstDeclare'", ListView.class);
  }

  @Override
  public void unbind() {
    DeclareSelectActivity target = this.target;
    // A second unbind reaches this throw because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.lstDeclare = null;
  }
}
