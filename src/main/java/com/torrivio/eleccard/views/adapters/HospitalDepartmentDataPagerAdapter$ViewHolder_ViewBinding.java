/*
 * Connects a HospitalDepartmentDataPagerAdapter.ViewHolder to the views in its row layout. The
 * constructor fills the holder's four view fields by id from the source view, and unbind later
 * sets them back to null. The holder is kept in target between those two calls, so unbind can
 * succeed only once.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which marks the bindings as cleared.
   */
  private HospitalDepartmentDataPagerAdapter.ViewHolder target;

  @UiThread
  public HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding(
      HospitalDepartmentDataPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes the helper throw instead of leaving the field
    // null. The typed variant also casts the found view to the given class.
    target.mDepartmentData = Utils.findRequiredViewAsType(source, R.id.tv_department_data, "field 'mDepartmentData'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_department_week, "field 'mDepartmentWeek'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", CheckedTextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.ll_select_department_data, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDepartmentDataPagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentData = null;
    target.mDepartmentWeek = null;
    target.mDepartmentType = null;
    target.mContentView = null;
  }
}
