/*
 * Binds the activity's views by id into its package-visible fields and sends clicks on the confirm
 * view to its onClick through a debouncing listener. The one-argument constructor looks views up
 * in the window's decor view, so it must run after setContentView. unbind clears every field it
 * set and removes the click listener, and it can succeed only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PayConfirmActivityFirst_ViewBinding implements Unbinder {
  private PayConfirmActivityFirst target;

  /**
   * Keeps the confirm view so that unbind can remove its listener.
   */
  private View view7f0900c8;

  public PayConfirmActivityFirst_ViewBinding(PayConfirmActivityFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayConfirmActivityFirst_ViewBinding(final PayConfirmActivityFirst target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and quotes the
    // field name in the message.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'mTopName'", TextView.class);
    target.mPayItemContainer = Utils.findRequiredViewAsType(source, R.id.pay_item_container, "field 'mPayItemContainer'", LinearLayout.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    target.mFeeAmount = Utils.findRequiredViewAsType(source, R.id.fee_total_amount, "field 'mFeeAmount'", TextView.class);
    target.mMedicalInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.medical_insurance_amount, "field 'mMedicalInsuranceAmount'", TextView.class);
    target.mAccountPay = Utils.findRequiredViewAsType(source, R.id.account_pay, "field 'mAccountPay'", TextView.class);
    target.mSelfPayAmount = Utils.findRequiredViewAsType(source, R.id.self_amount, "field 'mSelfPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayConfirmActivityFirst target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.llBack = null;
    target.mTopName = null;
    target.mPayItemContainer = null;
    target.mPayAmount = null;
    target.mFeeAmount = null;
    target.mMedicalInsuranceAmount = null;
    target.mAccountPay = null;
    target.mSelfPayAmount = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
