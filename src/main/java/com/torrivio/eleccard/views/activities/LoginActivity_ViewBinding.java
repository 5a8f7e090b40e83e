/*
 * Binds LoginActivity's phone and password inputs. Taps on the login button, the register link and
 * the forgot-password link all go to one onClick(View). Only the inputs become activity fields.
 * The three clickable views are held here only so unbind can remove their listeners. Each listener
 * is debounced against rapid repeat taps.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;
  private View registerTvView;
  private View forgotPasswordTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Inputs are looked up as TextInputEditText, so a plain EditText at these ids would fail the
    // cast with IllegalStateException.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'edtPhone'", TextInputEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPwd'", TextInputEditText.class);
    // The description says only 'method' because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginBtnView = view;
    // All three listeners call the same onClick and pass the tapped view, which lets one handler
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    forgotPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;

    // Removing each listener stops taps after unbind from reaching the activity and drops the
    // captured reference.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgotPasswordTvView.setOnClickListener(null);
    forgotPasswordTvView = null;
  }
}
