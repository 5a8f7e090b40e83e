/*
 * Fills ReportDetailActivity's ten view fields, two LinearLayouts, a ListView and seven TextViews,
 * by id from the activity's view tree. unbind nulls them again. No click listeners are attached,
 * so unbind only clears fields. Construction must follow setContentView, and a second unbind
 * throws.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // The decor view is the root searched, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws IllegalStateException naming the quoted field.
    target.layoutType2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layoutType2'", LinearLayout.class);
    target.lvReportList = Utils.findRequiredViewAsType(source, R.id.lv_report_list, "field 'lvReportList'", ListView.class);
    // layoutType1 is looked up under include_jyd rather than an id matching its name, so the view
    // with that id must be a LinearLayout.
    target.layoutType1 = Utils.findRequiredViewAsType(source, R.id.include_jyd, "field 'layoutType1'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'sample'", TextView.class);
    target.inspectDate = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspectDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.layoutType2 = null;
    target.lvReportList = null;
    target.layoutType1 = null;
    target.realName = null;
    target.age = null;
    target.sample = null;
    target.inspectDate = null;
    target.content = null;
    target.message = null;
    target.result = null;
  }
}
