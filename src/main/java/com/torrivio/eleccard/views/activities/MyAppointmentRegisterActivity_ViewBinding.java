/*
 * Binds MyAppointmentRegisterActivity's three view fields by id and sets them back to null in
 * unbind. The one-argument constructor searches the window's decor view; the other searches any
 * given root view.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class MyAppointmentRegisterActivity_ViewBinding implements Unbinder {
  private MyAppointmentRegisterActivity target;

  @UiThread
  public MyAppointmentRegisterActivity_ViewBinding(MyAppointmentRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointmentRegisterActivity_ViewBinding(MyAppointmentRegisterActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHistoryHint = Utils.findRequiredView(source, R.id.history_hint, "field 'mHistoryHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentRegisterActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mHistoryHint = null;
  }
}
