/*
 * Binds the activity's four view fields by id and later clears them. The one-argument constructor
 * uses the window's decor view as the lookup root. unbind may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class DeclaredActivity_ViewBinding implements Unbinder {
  private DeclaredActivity target;

  public DeclaredActivity_ViewBinding(DeclaredActivity target) {
    // The decor view holds the content view only after setContentView, so binding must come after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DeclaredActivity_ViewBinding(DeclaredActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or not a TextView, and the quoted field
    // name goes into that error message.
    target.dda001 = Utils.findRequiredViewAsType(source, R.id.dda001, "field 'dda001'", TextView.class);
    target.disType = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'disType'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeclaredActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.dda001 = null;
    target.disType = null;
    target.tvEmpty = null;
    target.llData = null;
  }
}
