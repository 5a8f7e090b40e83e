/*
 * Binds ModifyMobileActivity's txt_mobile label, its mobile, code and password inputs, and its
 * send-code label. Taps on the send-code label and the confirm button go to onClick(View). The
 * send-code label is both a field and a click target, while the confirm button is held only here.
 * Unbind nulls the fields first, then detaches both listeners.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  private ModifyMobileActivity target;

  private View sendCodeView;
  private View confirmBtnView;

  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // One lookup serves both the field and the listener, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.txt_sendcode, "field 'txtSendcode' and method 'onClick'");
    // castView throws IllegalStateException if txt_sendcode is not a TextView.
    target.txtSendcode = Utils.castView(view, R.id.txt_sendcode, "field 'txtSendcode'", TextView.class);
    sendCodeView = view;
    // Debounced, so fast repeated taps on send code produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // confirmBtnView keeps the only reference to this button for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMobile = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.txtSendcode = null;

    // sendCodeView and target.txtSendcode are the same view. The field was nulled above, and the
    // listener is cleared here.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
