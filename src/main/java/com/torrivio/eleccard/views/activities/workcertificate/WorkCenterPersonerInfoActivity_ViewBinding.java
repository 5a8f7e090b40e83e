/*
 * Finds the personal-info form's views under a root view, stores them in the activity's fields,
 * and sends clicks on seven of the input fields and on the confirm button to the activity's one
 * onClick(View). Each lookup is required and throws when the id is missing or the view has another
 * type, so binding must happen after the layout is set. unbind() undoes this once: it clears the
 * activity's fields, detaches every listener it added and drops the views it kept.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class WorkCenterPersonerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect that it was
   * already called.
   */
  private WorkCenterPersonerInfoActivity target;

  /**
   * Clickable views are also kept in this class, apart from the activity's fields, so unbind() can
   * still detach their listeners after it has nulled those fields.
   */
  private View etIdTypeView;

  private View etBrithdayView;

  private View etMzView;

  private View etHkView;

  private View etJkView;

  private View etLtxView;

  private View etEductionView;

  private View btnConfirmView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * first required lookup throws.
   */
  public WorkCenterPersonerInfoActivity_ViewBinding(WorkCenterPersonerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCenterPersonerInfoActivity_ViewBinding(final WorkCenterPersonerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_sbno = Utils.findRequiredViewAsType(source, R.id.et_sbno, "field 'et_sbno'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // Fetched as a plain View first because the same view both fills the field and gets a
    // listener; castView then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.et_id_type, "field 'et_id_type' and method 'onClick'");
    target.et_id_type = Utils.castView(view, R.id.et_id_type, "field 'et_id_type'", EditText.class);
    etIdTypeView = view;
    // DebouncingOnClickListener passes a click on only if no other debounced click is still
    // pending, so a quick double tap reaches onClick once; every listener passes the tapped view,
    // which the activity tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_id_no = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'et_id_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_brithday, "field 'et_brithday' and method 'onClick'");
    target.et_brithday = Utils.castView(view, R.id.et_brithday, "field 'et_brithday'", EditText.class);
    etBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_sex_m = Utils.findRequiredViewAsType(source, R.id.cb_sex_m, "field 'cb_sex_m'", RadioButton.class);
    target.cb_sex_f = Utils.findRequiredViewAsType(source, R.id.cb_sex_f, "field 'cb_sex_f'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_mz, "field 'et_mz' and method 'onClick'");
    target.et_mz = Utils.castView(view, R.id.et_mz, "field 'et_mz'", EditText.class);
    etMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hk, "field 'et_hk' and method 'onClick'");
    target.et_hk = Utils.castView(view, R.id.et_hk, "field 'et_hk'", EditText.class);
    etHkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_jk, "field 'et_jk' and method 'onClick'");
    target.et_jk = Utils.castView(view, R.id.et_jk, "field 'et_jk'", EditText.class);
    etJkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ltx, "field 'et_ltx' and method 'onClick'");
    target.et_ltx = Utils.castView(view, R.id.et_ltx, "field 'et_ltx'", EditText.class);
    etLtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_hjno = Utils.findRequiredViewAsType(source, R.id.et_hjno, "field 'et_hjno'", EditText.class);
    target.et_hjstr = Utils.findRequiredViewAsType(source, R.id.et_hjstr, "field 'et_hjstr'", EditText.class);
    target.et_addrno = Utils.findRequiredViewAsType(source, R.id.et_addrno, "field 'et_addrno'", EditText.class);
    target.et_addrstr = Utils.findRequiredViewAsType(source, R.id.et_addrstr, "field 'et_addrstr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_eduction, "field 'et_eduction' and method 'onClick'");
    target.et_eduction = Utils.castView(view, R.id.et_eduction, "field 'et_eduction'", EditText.class);
    etEductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field in the activity, so this class holds the only reference,
    // kept just to remove the listener later.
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
    WorkCenterPersonerInfoActivity target = this.target;
    // Because target is cleared right after this check, a second unbind() throws instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sbno = null;
    target.et_name = null;
    target.et_id_type = null;
    target.et_id_no = null;
    target.et_brithday = null;
    target.cb_sex_m = null;
    target.cb_sex_f = null;
    target.et_mz = null;
    target.et_hk = null;
    target.et_state = null;
    target.et_phone = null;
    target.et_jk = null;
    target.et_ltx = null;
    target.et_tel = null;
    target.et_hjno = null;
    target.et_hjstr = null;
    target.et_addrno = null;
    target.et_addrstr = null;
    target.et_eduction = null;

    // The anonymous listeners capture the activity, so each one is detached before the view
    // reference is dropped.
    etIdTypeView.setOnClickListener(null);
    etIdTypeView = null;
    etBrithdayView.setOnClickListener(null);
    etBrithdayView = null;
    etMzView.setOnClickListener(null);
    etMzView = null;
    etHkView.setOnClickListener(null);
    etHkView = null;
    etJkView.setOnClickListener(null);
    etJkView = null;
    etLtxView.setOnClickListener(null);
    etLtxView = null;
    etEductionView.setOnClickListener(null);
    etEductionView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
