/*
 * Connects PretrialTypeActivity to its layout by looking up each required view under a root view
 * and storing it in the activity's fields, and routes clicks on three buttons and one row to the
 * activity's single onClick. Binding happens once in the constructor. unbind() reverses it: it
 * clears the activity's view fields, removes the click listeners, and drops its own references.
 * Calling unbind() a second time throws, so each binding instance must be unbound exactly once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.ImagePatLoadViewFive;
import com.torrivio.eleccard.views.widget.ImageReportLoadView;
import com.torrivio.eleccard.views.widget.ImageUpLoadViewFive;
import com.torrivio.eleccard.views.widget.ImageUpLoadViewTenFive;

public class PretrialTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind call is detected.
   */
  private PretrialTypeActivity target;

  /**
   * These four views are kept only so unbind() can detach the listeners attached to them.
   */
  private View btnSubmit3View;

  private View btnSubmit1View;

  private View btnSubmit2View;

  private View rlDisTypeView;

  /**
   * With no explicit root, bindings are looked up under the window's decor view, so setContentView
   * must have run before this constructor.
   */
  public PretrialTypeActivity_ViewBinding(PretrialTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PretrialTypeActivity_ViewBinding(final PretrialTypeActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The view with id KKZ001 is stored in dis_type, so the field name and the layout id differ
    // here.
    target.dis_type = Utils.findRequiredViewAsType(source, R.id.KKZ001, "field 'dis_type'", TextView.class);
    target.img_out1 = Utils.findRequiredViewAsType(source, R.id.img_out1, "field 'img_out1'", ImageUpLoadViewTenFive.class);
    target.img_out2 = Utils.findRequiredViewAsType(source, R.id.img_out2, "field 'img_out2'", ImageUpLoadViewFive.class);
    target.img_pat = Utils.findRequiredViewAsType(source, R.id.img_pat, "field 'img_pat'", ImagePatLoadViewFive.class);
    target.img_report = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'img_report'", ImageReportLoadView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", LinearLayout.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", LinearLayout.class);
    // For a view that needs both a field and a click handler, the view is looked up once, then
    // cast to Button for the field, and the uncast view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_submit3, "field 'btn_submit3' and method 'onClick'");
    target.btn_submit3 = Utils.castView(view, R.id.btn_submit3, "field 'btn_submit3'", Button.class);
    btnSubmit3View = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has moved on,
    // so one fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit1, "field 'btn_submit1' and method 'onClick'");
    target.btn_submit1 = Utils.castView(view, R.id.btn_submit1, "field 'btn_submit1'", Button.class);
    btnSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit2, "field 'btn_submit2' and method 'onClick'");
    target.btn_submit2 = Utils.castView(view, R.id.btn_submit2, "field 'btn_submit2'", Button.class);
    btnSubmit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_dis_type has no field on the activity. It is looked up only to attach the click handler,
    // and a missing view still fails the lookup.
    view = Utils.findRequiredView(source, R.id.rl_dis_type, "method 'onClick'");
    rlDisTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PretrialTypeActivity target = this.target;
    // Guards against a second unbind. this.target is cleared before any field so the next call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.id_card = null;
    target.phone = null;
    target.dis_type = null;
    target.img_out1 = null;
    target.img_out2 = null;
    target.img_pat = null;
    target.img_report = null;
    target.type1 = null;
    target.type2 = null;
    target.btn_submit3 = null;
    target.btn_submit1 = null;
    target.btn_submit2 = null;

    // Removing the listeners stops the views from holding the anonymous classes, which in turn
    // hold the activity.
    btnSubmit3View.setOnClickListener(null);
    btnSubmit3View = null;
    btnSubmit1View.setOnClickListener(null);
    btnSubmit1View = null;
    btnSubmit2View.setOnClickListener(null);
    btnSubmit2View = null;
    rlDisTypeView.setOnClickListener(null);
    rlDisTypeView = null;
  }
}
