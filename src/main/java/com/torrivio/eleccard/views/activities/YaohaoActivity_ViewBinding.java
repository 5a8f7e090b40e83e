/*
 * Connects YaohaoActivity's rule text view from the layout and clears it on unbind. When only the
 * activity is given, the search root is its window's decor view.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class YaohaoActivity_ViewBinding implements Unbinder {
  private YaohaoActivity target;

  public YaohaoActivity_ViewBinding(YaohaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaohaoActivity_ViewBinding(YaohaoActivity target, View source) {
    this.target = target;

    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
  }

  @Override
  public void unbind() {
    YaohaoActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
  }
}
