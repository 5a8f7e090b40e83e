/*
 * Connects FlexibleEmploymentApplyActivity's form fields to their views and routes clicks on six
 * views to the activity's single onClick(View). Views that both fill a field and take a click are
 * looked up once, cast for the field, and kept in a view… member. unbind later uses those members
 * to remove the listeners. Because all clicks share one method, onClick has to tell the sources
 * apart by view id. A missing required view makes the lookup fail at bind time rather than leaving
 * a null field.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;

public class FlexibleEmploymentApplyActivity_ViewBinding implements Unbinder {
  private FlexibleEmploymentApplyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the other view…
   * members.
   */
  private View view2131296574;

  private View view2131296546;

  private View view2131296566;

  private View view2131296535;

  private View view2131296568;

  private View view2131296358;

  public FlexibleEmploymentApplyActivity_ViewBinding(FlexibleEmploymentApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleEmploymentApplyActivity_ViewBinding(final FlexibleEmploymentApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageReportLoadViewComm.class);
    target.img_photo_idcard = Utils.findRequiredViewAsType(source, R.id.img_photo_idcard, "field 'img_photo_idcard'", ImageReportLoadViewComm.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_no = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'et_id_no'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the et_xsqx field and its
    // click binding.
    view = Utils.findRequiredView(source, R.id.et_xsqx, "field 'et_xsqx' and method 'onClick'");
    target.et_xsqx = Utils.castView(view, R.id.et_xsqx, "field 'et_xsqx'", EditText.class);
    view2131296574 = view;
    // DebouncingOnClickListener forwards to target.onClick, so rapid repeat taps do not reach the
    // activity as separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'et_start_date' and method 'onClick'");
    target.et_start_date = Utils.castView(view, R.id.et_start_date, "field 'et_start_date'", EditText.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onClick'");
    target.et_end_date = Utils.castView(view, R.id.et_end_date, "field 'et_end_date'", EditText.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_adde, "field 'et_adde' and method 'onClick'");
    target.et_adde = Utils.castView(view, R.id.et_adde, "field 'et_adde'", EditText.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_street, "field 'et_street' and method 'onClick'");
    target.et_street = Utils.castView(view, R.id.et_street, "field 'et_street'", EditText.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_addrs = Utils.findRequiredViewAsType(source, R.id.et_addrs, "field 'et_addrs'", EditText.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", CheckBox.class);
    // btn_confirm has a click binding but no field, so the activity only sees it as the argument
    // to onClick.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlexibleEmploymentApplyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code after unbind detect that the views are gone.
    target.img_photo = null;
    target.img_photo_idcard = null;
    target.et_name = null;
    target.et_id_no = null;
    target.et_xsqx = null;
    target.et_start_date = null;
    target.et_end_date = null;
    target.et_bank = null;
    target.et_bank_account = null;
    target.et_phone_number = null;
    target.et_adde = null;
    target.et_street = null;
    target.et_addrs = null;
    target.check_btn = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // target.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
