/*
 * Binds ReportActivity's layout. rl_select is both a field and a click source, and btn_report only
 * triggers onClick. The remaining fields are report_type, the ll_hos_body container with its
 * tv_hos_body label and txt_hos_body EditText, and patient name and ID-card labels. Both clickable
 * views forward to the activity's single onClick through debouncing listeners, and both are kept
 * here so unbind can detach them. unbind may run once; a second call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewRlSelect;

  private View viewBtnReport;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches from the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // Found once and cast, so rl_select must be a RelativeLayout or castView throws naming
    // relativeLayout.
    viewRlSelect = Utils.findRequiredView(source, R.id.rl_select, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = Utils.castView(viewRlSelect, R.id.rl_select, "field 'relativeLayout'", RelativeLayout.class);
    viewRlSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.report_type = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'report_type'", TextView.class);
    target.ll_hos_body = Utils.findRequiredViewAsType(source, R.id.ll_hos_body, "field 'll_hos_body'", LinearLayout.class);
    target.tv_hos_body = Utils.findRequiredViewAsType(source, R.id.tv_hos_body, "field 'tv_hos_body'", TextView.class);
    // txt_hos_body is bound as an EditText, unlike the TextView labels around it; a layout that
    // declares it otherwise fails here.
    target.txtHosBody = Utils.findRequiredViewAsType(source, R.id.txt_hos_body, "field 'txtHosBody'", EditText.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPatientName'", TextView.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'txtIdCard'", TextView.class);
    // btn_report has no activity field; only the binding holds it.
    viewBtnReport = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    viewBtnReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw.
    this.target = null;

    target.relativeLayout = null;
    target.report_type = null;
    target.ll_hos_body = null;
    target.tv_hos_body = null;
    target.txtHosBody = null;
    target.txtPatientName = null;
    target.txtIdCard = null;

    // Detaching both listeners releases the target each anonymous handler captured.
    viewRlSelect.setOnClickListener(null);
    viewRlSelect = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}
