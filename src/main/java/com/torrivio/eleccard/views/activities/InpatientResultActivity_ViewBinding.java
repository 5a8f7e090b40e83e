/*
 * Connects each view field of InpatientResultActivity to its view in the inflated layout, and
 * disconnects them again on unbind. The one-argument constructor uses the activity's window decor
 * view as the search root, so it must run after setContentView; the two-argument form accepts any
 * other root. Every lookup goes through findRequiredViewAsType, so a missing id or a view of
 * another class stops binding with an exception that names the field, rather than leaving that
 * field null.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class InpatientResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private InpatientResultActivity target;

  public InpatientResultActivity_ViewBinding(InpatientResultActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar views bound
    // below.
    this(target, target.getWindow().getDecorView());
  }

  public InpatientResultActivity_ViewBinding(InpatientResultActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error message when its view can't be found or
    // cast.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarHeadimg = Utils.findRequiredViewAsType(source, R.id.toolbar_headimg, "field 'toolbarHeadimg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.toolbarRightTx = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tx, "field 'toolbarRightTx'", TextView.class);
    target.toolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    // This is the support library Toolbar, so the layout's toolbar must be that class or a
    // subclass for the cast to pass.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.payErrorTextOne = Utils.findRequiredViewAsType(source, R.id.pay_error_text_one, "field 'payErrorTextOne'", TextView.class);
    target.payErrorText = Utils.findRequiredViewAsType(source, R.id.pay_error_text, "field 'payErrorText'", TextView.class);
    target.payFail = Utils.findRequiredViewAsType(source, R.id.pay_fail, "field 'payFail'", LinearLayout.class);
    target.payRightText = Utils.findRequiredViewAsType(source, R.id.pay_right_text, "field 'payRightText'", TextView.class);
    target.payRightTextOne = Utils.findRequiredViewAsType(source, R.id.pay_right_text_one, "field 'payRightTextOne'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", LinearLayout.class);
    target.payHis = Utils.findRequiredViewAsType(source, R.id.pay_his, "field 'payHis'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", TextView.class);
    target.payItemContainer = Utils.findRequiredViewAsType(source, R.id.pay_item_container, "field 'payItemContainer'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InpatientResultActivity target = this.target;
    // Guards against a double unbind: the second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer reaches its views through them, and any code
    // that uses the fields after unbind gets a NullPointerException.
    target.backImg = null;
    target.backText = null;
    target.llBack = null;
    target.toolbarTitle = null;
    target.toolbarHeadimg = null;
    target.headName = null;
    target.toolbarRightTx = null;
    target.toolbarRightImage = null;
    target.toolbar = null;
    target.payErrorTextOne = null;
    target.payErrorText = null;
    target.payFail = null;
    target.payRightText = null;
    target.payRightTextOne = null;
    target.payAmount = null;
    target.paySuccess = null;
    target.payHis = null;
    target.payTime = null;
    target.payType = null;
    target.payNum = null;
    target.payItemContainer = null;
    target.backBtn = null;
    target.rootView = null;
  }
}
