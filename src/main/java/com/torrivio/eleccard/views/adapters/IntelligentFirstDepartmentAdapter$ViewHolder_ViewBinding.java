/*
 * Connects an IntelligentFirstDepartmentAdapter.ViewHolder to the four views of its row. The
 * constructor finds each view by id in the source view and assigns it to the holder. unbind clears
 * all four fields, and a second call throws.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.CircleImage;

public class IntelligentFirstDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * References the holder only between construction and unbind. It becomes null once the bindings
   * are cleared.
   */
  private IntelligentFirstDepartmentAdapter.ViewHolder target;

  @UiThread
  public IntelligentFirstDepartmentAdapter$ViewHolder_ViewBinding(
      IntelligentFirstDepartmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // mViewLine stays a plain View. The other three lookups also cast to CircleImage, TextView or
    // LinearLayout, and all four throw if the id is absent.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentItem = Utils.findRequiredViewAsType(source, R.id.ll_department_item, "field 'mDepartmentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentFirstDepartmentAdapter.ViewHolder target = this.target;
    // target is already null after a first unbind, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
    target.mDepartmentItem = null;
  }
}
