/*
 * Binds six views of PersonalInfoActivity's layout, one ImageView and five TextViews, into the
 * activity's fields by id. It adds no click handling; unbind nulls the fields again and may run
 * only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException mentioning the quoted
    // field name.
    target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'mUserHeader'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSex'", TextView.class);
    target.mUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birth_day, "field 'mUserBirthday'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_family_address, "field 'tvUserFamilyAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind finds target null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserHeader = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserBirthday = null;
    target.tvUserPhone = null;
    target.tvUserFamilyAddress = null;
  }
}
