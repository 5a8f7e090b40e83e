/*
 * Binds the certificate application form: two ImageReportLoadViewComm image widgets, text fields,
 * two TextViews and a CheckBox go into the activity's fields. Six of the EditTexts and the confirm
 * button forward clicks to the activity's single onClick(View). Lookups are required and
 * type-checked, so a missing or wrongly typed view throws during construction. unbind() may run
 * only once and reverses the field assignments and listeners.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImageReportLoadViewComm;

public class WorkCertificateApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null and throws if it finds it already null.
   */
  private WorkCertificateApplyActivity target;

  /**
   * These references exist so unbind() can remove the click listeners; the activity's own fields
   * are nulled first.
   */
  private View etMzView;

  private View etXlView;

  private View etJkinfoView;

  private View etAddeView;

  private View etHkxzView;

  private View etStreetView;

  private View btnConfirmView;

  /**
   * Uses the decor view as the lookup root, which requires the activity's layout to be in place
   * already.
   */
  public WorkCertificateApplyActivity_ViewBinding(WorkCertificateApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCertificateApplyActivity_ViewBinding(final WorkCertificateApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageReportLoadViewComm.class);
    target.img_photo_byz = Utils.findRequiredViewAsType(source, R.id.img_photo_byz, "field 'img_photo_byz'", ImageReportLoadViewComm.class);
    // The view is fetched once and used twice, cast into et_mz and given a listener; castView
    // throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_mz, "field 'et_mz' and method 'onClick'");
    target.et_mz = Utils.castView(view, R.id.et_mz, "field 'et_mz'", EditText.class);
    etMzView = view;
    // Each debounced listener ignores a click while another debounced click is pending and passes
    // the clicked view on, so onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_xl, "field 'et_xl' and method 'onClick'");
    target.et_xl = Utils.castView(view, R.id.et_xl, "field 'et_xl'", EditText.class);
    etXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jkinfo, "field 'et_jkinfo' and method 'onClick'");
    target.et_jkinfo = Utils.castView(view, R.id.et_jkinfo, "field 'et_jkinfo'", EditText.class);
    etJkinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain input fields only get assigned; typing in them is not routed through onClick.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_addrs = Utils.findRequiredViewAsType(source, R.id.et_addrs, "field 'et_addrs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_adde, "field 'et_adde' and method 'onClick'");
    target.et_adde = Utils.castView(view, R.id.et_adde, "field 'et_adde'", EditText.class);
    etAddeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hkxz, "field 'et_hkxz' and method 'onClick'");
    target.et_hkxz = Utils.castView(view, R.id.et_hkxz, "field 'et_hkxz'", EditText.class);
    etHkxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_street, "field 'et_street' and method 'onClick'");
    target.et_street = Utils.castView(view, R.id.et_street, "field 'et_street'", EditText.class);
    etStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", CheckBox.class);
    // Bound for its click only; no activity field receives the confirm button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkCertificateApplyActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind() fail fast instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_photo = null;
    target.img_photo_byz = null;
    target.et_mz = null;
    target.et_xl = null;
    target.et_jkinfo = null;
    target.et_phone_number = null;
    target.et_addrs = null;
    target.et_adde = null;
    target.et_hkxz = null;
    target.et_street = null;
    target.name = null;
    target.id_card = null;
    target.check_btn = null;

    // Listeners hold the activity through their captured target, so each is removed before its
    // view reference is dropped.
    etMzView.setOnClickListener(null);
    etMzView = null;
    etXlView.setOnClickListener(null);
    etXlView = null;
    etJkinfoView.setOnClickListener(null);
    etJkinfoView = null;
    etAddeView.setOnClickListener(null);
    etAddeView = null;
    etHkxzView.setOnClickListener(null);
    etHkxzView = null;
    etStreetView.setOnClickListener(null);
    etStreetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
