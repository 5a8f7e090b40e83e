/*
 * Fills PayResultActivity's view fields from views found by id in a source view, and nulls them
 * again on unbind. Because every lookup is required, the constructor fails if the layout lacks any
 * of these ids. unbind may be called only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Looks up from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", TextView.class);
    target.mPayItemContainer = Utils.findRequiredViewAsType(source, R.id.pay_item_container, "field 'mPayItemContainer'", LinearLayout.class);
    // Looked up as a plain View with no class check; the activity only changes this view's
    // visibility and background.
    target.mPayFailView = Utils.findRequiredView(source, R.id.pay_fail, "field 'mPayFailView'");
    target.mPaySuccessView = Utils.findRequiredView(source, R.id.pay_success, "field 'mPaySuccessView'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mPayErrorText = Utils.findRequiredViewAsType(source, R.id.pay_error_text, "field 'mPayErrorText'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", TextView.class);
    target.payRightText = Utils.findRequiredViewAsType(source, R.id.pay_right_text, "field 'payRightText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mPayAmount = null;
    target.mPayItemContainer = null;
    target.mPayFailView = null;
    target.mPaySuccessView = null;
    target.mRootView = null;
    target.mPayErrorText = null;
    target.mBackBtn = null;
    target.payRightText = null;
    target.llBack = null;
  }
}
