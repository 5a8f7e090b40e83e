/*
 * Binds PayConfirmActivitySecond's view fields to views found by id in a source view, and sends
 * clicks on the confirm view to the activity's onClick. unbind undoes this. The constructor must
 * run after the activity's layout is set, because every lookup is required. unbind may run once;
 * it clears the target's fields and the listener so the views are no longer held through them.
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

public class PayConfirmActivitySecond_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is the marker unbind checks to
   * detect a second call.
   */
  private PayConfirmActivitySecond target;

  /**
   * Keeps the confirm view so unbind can remove the click listener installed on it.
   */
  private View view2131296456;

  public PayConfirmActivitySecond_ViewBinding(PayConfirmActivitySecond target) {
    // Searches from the window's decor view, so every id below must be in the hierarchy the
    // activity has already inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PayConfirmActivitySecond_ViewBinding(final PayConfirmActivitySecond target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class. A layout change that drops or retypes any of these views therefore
    // breaks construction.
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
    // The debouncing listener suppresses clicks that follow too closely after one already handled,
    // so fast repeated taps on confirm reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayConfirmActivitySecond target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbinding.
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

    // Removing the listener drops the anonymous class's reference to the activity captured in the
    // constructor.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
