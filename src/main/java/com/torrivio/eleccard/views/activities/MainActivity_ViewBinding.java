/*
 * Binds MainActivity's ViewPager, the rg_selected radio group and its rb_home, rb_message and
 * rb_user buttons to fields, and nulls them on unbind. The group and each button are looked up
 * separately. No listeners are attached here.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Requires setContentView to have run, since the lookup starts at the decor view.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the type does not match, for
    // example if vp_content is not a ViewPager.
    target.mFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mFragmentPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_selected, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'mRbMessage'", RadioButton.class);
    target.mRbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'mRbUser'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Once target is nulled, a repeated unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentPager = null;
    target.mRadioGroup = null;
    target.mRbHome = null;
    target.mRbMessage = null;
    target.mRbUser = null;
  }
}
