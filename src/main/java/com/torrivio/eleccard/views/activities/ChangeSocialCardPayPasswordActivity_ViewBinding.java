/*
 * Binds ChangeSocialCardPayPasswordActivity's views to its fields and routes clicks from
 * btn_nothave, btn_have and btn_complete to its single onClick, which tells them apart by view id.
 * Each clickable view is also kept in its own field, so unbind can remove its listener. unbind
 * nulls the activity's fields and can run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ChangeSocialCardPayPasswordActivity_ViewBinding implements Unbinder {
  private ChangeSocialCardPayPasswordActivity target;

  private View view2131296375;

  private View view2131296367;

  private View view2131296357;

  public ChangeSocialCardPayPasswordActivity_ViewBinding(
      ChangeSocialCardPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSocialCardPayPasswordActivity_ViewBinding(
      final ChangeSocialCardPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // btn_nothave is both a field and a click source, so it is found once, cast to Button for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_nothave, "field 'btn_nothave' and method 'onClick'");
    target.btn_nothave = Utils.castView(view, R.id.btn_nothave, "field 'btn_nothave'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are found by id and checked against their declared types; a missing id or a wrong type
    // throws, naming the quoted field.
    target.tv_nothavemes = Utils.findRequiredViewAsType(source, R.id.tv_nothavemes, "field 'tv_nothavemes'", TextView.class);
    target.ll_haveoldpwd = Utils.findRequiredViewAsType(source, R.id.ll_haveoldpwd, "field 'll_haveoldpwd'", LinearLayout.class);
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", TextView.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", TextView.class);
    target.new_password2 = Utils.findRequiredViewAsType(source, R.id.new_password2, "field 'new_password2'", TextView.class);
    // btn_have and btn_complete have no fields in the activity; they are held only here so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.btn_have, "method 'onClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view2131296357 = view;
    // Every listener passes the clicked view on, and onClick needs it to choose its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSocialCardPayPasswordActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_nothave = null;
    target.tv_nothavemes = null;
    target.ll_haveoldpwd = null;
    target.old_password = null;
    target.new_password = null;
    target.new_password2 = null;

    // Removing all three listeners drops the anonymous listeners' references to the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
