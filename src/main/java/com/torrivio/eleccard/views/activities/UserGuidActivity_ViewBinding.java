/*
 * Connects the guide screen's pager and three indicator images to UserGuidActivity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches whatever root it is given.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class UserGuidActivity_ViewBinding implements Unbinder {
  private UserGuidActivity target;

  public UserGuidActivity_ViewBinding(UserGuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserGuidActivity_ViewBinding(UserGuidActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must hold all four ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guid, "field 'viewPager'", ViewPager.class);
    target.imgPoint1 = Utils.findRequiredViewAsType(source, R.id.img_point1, "field 'imgPoint1'", ImageView.class);
    target.imgPoint2 = Utils.findRequiredViewAsType(source, R.id.img_point2, "field 'imgPoint2'", ImageView.class);
    target.imgPoint3 = Utils.findRequiredViewAsType(source, R.id.img_point3, "field 'imgPoint3'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserGuidActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imgPoint1 = null;
    target.imgPoint2 = null;
    target.imgPoint3 = null;
  }
}
