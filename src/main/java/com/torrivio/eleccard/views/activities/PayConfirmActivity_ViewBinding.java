/*
 * Wires PayConfirmActivity's view fields to views looked up by id in a given source, and routes
 * clicks on the confirm view to the activity's onClick. unbind reverses this. Construction must
 * come after the activity's content view exists, since each view is required. unbind is valid only
 * once, and clears both the fields and the click listener.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PayConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect that bindings were
   * already cleared.
   */
  private PayConfirmActivity target;

  /**
   * Holds the confirm view so its listener can be detached in unbind.
   */
  private View view2131296456;

  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    // The decor view is the search root, so each id must sit inside the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // failing the whole binding.
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'mTopName'", TextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    target.mPayItemContainer = Utils.findRequiredViewAsType(source, R.id.pay_item_container, "field 'mPayItemContainer'", LinearLayout.class);
    target.mMedicalInstitution = Utils.findRequiredViewAsType(source, R.id.medical_institution, "field 'mMedicalInstitution'", TextView.class);
    target.mFeeAmount = Utils.findRequiredViewAsType(source, R.id.fee_total_amount, "field 'mFeeAmount'", TextView.class);
    target.mMedicalInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.medical_insurance_amount, "field 'mMedicalInsuranceAmount'", TextView.class);
    target.mAccountPay = Utils.findRequiredViewAsType(source, R.id.account_pay, "field 'mAccountPay'", TextView.class);
    target.mSelfPayAmount = Utils.findRequiredViewAsType(source, R.id.self_amount, "field 'mSelfPayAmount'", TextView.class);
    target.weichat = Utils.findRequiredViewAsType(source, R.id.weichat, "field 'weichat'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.xianxia = Utils.findRequiredViewAsType(source, R.id.xianxia, "field 'xianxia'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131296456 = view;
    // Repeated taps in quick succession are collapsed by the debouncing listener into a single
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayConfirmActivity target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mTopName = null;
    target.mPayAmount = null;
    target.mPayItemContainer = null;
    target.mMedicalInstitution = null;
    target.mFeeAmount = null;
    target.mMedicalInsuranceAmount = null;
    target.mAccountPay = null;
    target.mSelfPayAmount = null;
    target.weichat = null;
    target.alipay = null;
    target.xianxia = null;
    target.rg = null;
    target.llPay = null;
    target.backImg = null;
    target.llBack = null;

    // Clearing the listener removes the last reference the confirm view holds to the activity.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
