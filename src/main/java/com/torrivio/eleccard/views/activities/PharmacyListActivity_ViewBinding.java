/*
 * Binds and releases PharmacyListActivity's two view fields. The one-argument constructor looks
 * the views up in the activity's decor view. findRequiredViewAsType receives each field's name,
 * which it uses for the error text if a view is missing or has the wrong type.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PharmacyListActivity_ViewBinding implements Unbinder {
  private PharmacyListActivity target;

  @UiThread
  public PharmacyListActivity_ViewBinding(PharmacyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyListActivity_ViewBinding(PharmacyListActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.lstDeclare = Utils.findRequiredViewAsType(source, R.id.lst_declare, "field 'lstDeclare'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call; the views are
    // released only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.lstDeclare = null;
  }
}
