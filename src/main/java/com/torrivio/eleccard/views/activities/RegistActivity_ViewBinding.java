/*
 * Connects RegistActivity to its layout. Five fields are filled with views found by id, and four
 * views get debouncing click listeners that all call the activity's one onClick with the tapped
 * view. The verify-code button and the forget-password text are both fields and click sources, so
 * each is looked up once and then cast. unbind nulls the fields, detaches all four listeners, and
 * throws if called again.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View viewTvVerifyCode;

  private View viewTxtForgetPassword;

  private View viewTxtRegist;

  private View viewBtnNext;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Lookups start at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // The lookup's description names both the field and the method, so a failure message covers
    // either use of tv_verify_code.
    viewTvVerifyCode = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'btnCode' and method 'onClick'");
    // castView throws IllegalStateException naming btnCode if tv_verify_code was found but is not
    // a Button.
    target.btnCode = Utils.castView(viewTvVerifyCode, R.id.tv_verify_code, "field 'btnCode'", Button.class);
    viewTvVerifyCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code input is a plain EditText, while the phone and password inputs below must be
    // TextInputEditText; a class mismatch in the layout throws here.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'edtCode'", EditText.class);
    viewTxtForgetPassword = Utils.findRequiredView(source, R.id.txt_forget_password, "field 'txt_forget_password' and method 'onClick'");
    target.txt_forget_password = Utils.castView(viewTxtForgetPassword, R.id.txt_forget_password, "field 'txt_forget_password'", TextView.class);
    viewTxtForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtPhone'", TextInputEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPwd'", TextInputEditText.class);
    // txt_regist and btn_next only trigger onClick; the activity gets no field for them.
    viewTxtRegist = Utils.findRequiredView(source, R.id.txt_regist, "method 'onClick'");
    viewTxtRegist.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewBtnNext = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.edtCode = null;
    target.txt_forget_password = null;
    target.edtPhone = null;
    target.edtPwd = null;

    // Listeners are cleared through the views this binding kept, which are still reachable after
    // the activity's own fields were nulled above.
    viewTvVerifyCode.setOnClickListener(null);
    viewTvVerifyCode = null;
    viewTxtForgetPassword.setOnClickListener(null);
    viewTxtForgetPassword = null;
    viewTxtRegist.setOnClickListener(null);
    viewTxtRegist = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
