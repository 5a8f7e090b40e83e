/*
 * Wires the views of the outpatient payment-record detail screen into the activity's fields, and
 * clears them again. The one-argument constructor passes the activity's window decor view as the
 * search root to the two-argument constructor. That constructor finds each id under the root and
 * stores the typed view in the matching activity field. unbind nulls those same fields and may run
 * only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.MeasureListView;

public class OutpatientPayRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private OutpatientPayRecordDetailActivity target;

  public OutpatientPayRecordDetailActivity_ViewBinding(OutpatientPayRecordDetailActivity target) {
    // The decor view is the root of the whole window, so both the toolbar and the content ids are
    // found under it; the content layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OutpatientPayRecordDetailActivity_ViewBinding(OutpatientPayRecordDetailActivity target,
      View source) {
    // Stored first so that unbind can later reach the same activity to clear its fields.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is absent under source or the view is not of the given class, so one missing id fails
    // the whole binding here.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarHeadimg = Utils.findRequiredViewAsType(source, R.id.toolbar_headimg, "field 'toolbarHeadimg'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.toolbarRightTx = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tx, "field 'toolbarRightTx'", TextView.class);
    target.toolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPayRecordType = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_type, "field 'tvPayRecordType'", TextView.class);
    target.tvPayRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_money, "field 'tvPayRecordMoney'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientNameContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'tvPatientNameContent'", TextView.class);
    target.tvPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tvPatientCard'", TextView.class);
    target.tvPatientCardContent = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'tvPatientCardContent'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvHospitalContent = Utils.findRequiredViewAsType(source, R.id.tv_hospital_content, "field 'tvHospitalContent'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderIdContent = Utils.findRequiredViewAsType(source, R.id.tv_order_id_content, "field 'tvOrderIdContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateContent = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateContent'", TextView.class);
    // The layout's view for this id must be a MeasureListView, not a plain ListView, or the type
    // check above throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MeasureListView.class);
    target.llPayDetailItems = Utils.findRequiredViewAsType(source, R.id.ll_pay_detail_items, "field 'llPayDetailItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutpatientPayRecordDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the activity even though
    // the local copy is used below.
    this.target = null;

    // After this point every bound field on the activity is null, so code that touches these views
    // after unbind gets a NullPointerException.
    target.backImg = null;
    target.backText = null;
    target.llBack = null;
    target.toolbarTitle = null;
    target.toolbarHeadimg = null;
    target.headName = null;
    target.toolbarRightTx = null;
    target.toolbarRightImage = null;
    target.toolbar = null;
    target.tvPayRecordType = null;
    target.tvPayRecordMoney = null;
    target.tvPayStatus = null;
    target.tvPatientName = null;
    target.tvPatientNameContent = null;
    target.tvPatientCard = null;
    target.tvPatientCardContent = null;
    target.tvHospital = null;
    target.tvHospitalContent = null;
    target.tvOrderId = null;
    target.tvOrderIdContent = null;
    target.tvDate = null;
    target.tvDateContent = null;
    target.listview = null;
    target.llPayDetailItems = null;
  }
}
