/*
 * Connects EmploymentCardShow's vp_content field to the R.id.vp_content view, found under the
 * given root or the window's decor view. unbind nulls that field, and clears the binding's own
 * reference so it can run only once.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class EmploymentCardShow_ViewBinding implements Unbinder {
  private EmploymentCardShow target;

  public EmploymentCardShow_ViewBinding(EmploymentCardShow target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmploymentCardShow_ViewBinding(EmploymentCardShow target, View source) {
    this.target = target;

    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    EmploymentCardShow target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_content = null;
  }
}
