/*
 * Connects the activity's view fields to views in its layout by resource ID, and later releases
 * them. The one-argument constructor searches the whole window, while the other searches any given
 * root view. Each lookup is required, so the layout must contain every ID listed, including the
 * toolbar ones the activity never reads. `unbind` nulls the same fields the constructor set, in
 * the same order, and can run only once.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class FlexibleEmploymentItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value means the bindings are cleared.
   */
  private FlexibleEmploymentItemActivity target;

  public FlexibleEmploymentItemActivity_ViewBinding(FlexibleEmploymentItemActivity target) {
    // The decor view is the root of the window, so IDs anywhere in the content layout set by
    // `setContentView` are found. This is why the activity binds after inflating.
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleEmploymentItemActivity_ViewBinding(FlexibleEmploymentItemActivity target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws `IllegalStateException` if the ID is missing or the view is
    // not of the given class. The description string names the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.stateTime = Utils.findRequiredViewAsType(source, R.id.state_time, "field 'stateTime'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarHeadimg = Utils.findRequiredViewAsType(source, R.id.toolbar_headimg, "field 'toolbarHeadimg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.toolbarRightTx = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tx, "field 'toolbarRightTx'", TextView.class);
    target.toolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.stateTime2 = Utils.findRequiredViewAsType(source, R.id.state_time2, "field 'stateTime2'", TextView.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.stateTime3 = Utils.findRequiredViewAsType(source, R.id.state_time3, "field 'stateTime3'", TextView.class);
    target.llLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'llLayout3'", LinearLayout.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    target.stateTime4 = Utils.findRequiredViewAsType(source, R.id.state_time4, "field 'stateTime4'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.state_jump = Utils.findRequiredViewAsType(source, R.id.state_jump, "field 'state_jump'", TextView.class);
    target.llLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'llLayout4'", LinearLayout.class);
    // The `bean` field is not touched because it is data rather than a view.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlexibleEmploymentItemActivity target = this.target;
    // A second call fails immediately instead of silently nulling fields on an already-released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a later call hits the check above.
    this.target = null;

    // Dropping these references means the binding no longer keeps the views reachable.
    target.tv_title = null;
    target.state = null;
    target.status = null;
    target.stateTime = null;
    target.backImg = null;
    target.backText = null;
    target.llBack = null;
    target.toolbarTitle = null;
    target.toolbarHeadimg = null;
    target.headName = null;
    target.toolbarRightTx = null;
    target.toolbarRightImage = null;
    target.toolbar = null;
    target.ivIcon1 = null;
    target.llLayout1 = null;
    target.ivIcon2 = null;
    target.state2 = null;
    target.stateTime2 = null;
    target.llLayout2 = null;
    target.ivIcon3 = null;
    target.state3 = null;
    target.stateTime3 = null;
    target.llLayout3 = null;
    target.ivIcon4 = null;
    target.state4 = null;
    target.stateTime4 = null;
    target.tips = null;
    target.state_jump = null;
    target.llLayout4 = null;
    target.bottom = null;
  }
}
