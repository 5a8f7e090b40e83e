/*
 * Finds the parent and child ListViews in the activity's window and assigns them to its fields,
 * then nulls them on unbind. Each binder instance can unbind only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DepartmentSelectActivity_ViewBinding implements Unbinder {
  private DepartmentSelectActivity target;

  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView, naming the field in the message.
    target.listParent = Utils.findRequiredViewAsType(source, R.id.list_parent, "field 'listParent'", ListView.class);
    target.listChild = Utils.findRequiredViewAsType(source, R.id.list_child, "field 'listChild'", ListView.class);
  }

  @Override
  public void unbind() {
    DepartmentSelectActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listParent = null;
    target.listChild = null;
  }
}
