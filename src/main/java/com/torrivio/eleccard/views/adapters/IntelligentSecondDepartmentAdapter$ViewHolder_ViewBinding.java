/*
 * Connects the three view fields of IntelligentSecondDepartmentAdapter.ViewHolder to the views of
 * a department row and later clears them. The constructor fills each field by id from the source
 * view and fails if a required view is missing or has the wrong type. unbind sets all three to
 * null, after which this binding cannot be used again.
 */
package com.torrivio.eleccard.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class IntelligentSecondDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntelligentSecondDepartmentAdapter.ViewHolder target;

  public IntelligentSecondDepartmentAdapter$ViewHolder_ViewBinding(IntelligentSecondDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentSecondDepartmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
  }
}
