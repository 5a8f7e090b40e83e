/*
 * Binds RegistUserInfoActivity's name and ID-card inputs and a forget-password text into its
 * fields. Clicks on that text, on txt_regist and on btn_next go to the activity's onClick through
 * debouncing listeners. The forget-password view is both a field and a click source, so it is
 * found once and cast. The three clickable views are held here for unbind, which clears fields and
 * listeners and refuses a second call.
 */
package com.torrivio.eleccard.views.activities;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  private RegistUserInfoActivity target;

  private View viewTxtForgetPassword;

  private View viewTxtRegist;

  private View viewBtnNext;

  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    // Relies on setContentView having run, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edtName'", TextInputEditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", TextInputEditText.class);
    // These are the same R.id constants RegistActivity binds, so an onClick that switches on view
    // ids sees the same values on both screens.
    viewTxtForgetPassword = Utils.findRequiredView(source, R.id.txt_forget_password, "field 'txt_forget_password' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.txt_forget_password = Utils.castView(viewTxtForgetPassword, R.id.txt_forget_password, "field 'txt_forget_password'", TextView.class);
    viewTxtForgetPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTxtRegist = Utils.findRequiredView(source, R.id.txt_regist, "method 'onClick'");
    viewTxtRegist.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_next has no activity field; only this binding holds it, for unbind.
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
    RegistUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIdCard = null;
    target.txt_forget_password = null;

    // Clearing each listener drops the target captured by its anonymous handler.
    viewTxtForgetPassword.setOnClickListener(null);
    viewTxtForgetPassword = null;
    viewTxtRegist.setOnClickListener(null);
    viewTxtRegist = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
