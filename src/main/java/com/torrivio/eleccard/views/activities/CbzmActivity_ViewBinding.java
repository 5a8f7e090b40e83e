/*
 * Binds CbzmActivity's three year radio buttons to its fields and routes clicks on the download
 * button to onClick. unbind nulls the fields and removes that listener, and it may be called only
 * once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class CbzmActivity_ViewBinding implements Unbinder {
  private CbzmActivity target;

  private View view2131296363;

  public CbzmActivity_ViewBinding(CbzmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CbzmActivity_ViewBinding(final CbzmActivity target, View source) {
    this.target = target;

    View view;
    target.rb_year1 = Utils.findRequiredViewAsType(source, R.id.rb_year1, "field 'rb_year1'", RadioButton.class);
    target.rb_year2 = Utils.findRequiredViewAsType(source, R.id.rb_year2, "field 'rb_year2'", RadioButton.class);
    target.rb_year3 = Utils.findRequiredViewAsType(source, R.id.rb_year3, "field 'rb_year3'", RadioButton.class);
    // The download button has no field in the activity. It is kept only in view2131296363, so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CbzmActivity target = this.target;
    // A second call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_year1 = null;
    target.rb_year2 = null;
    target.rb_year3 = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
