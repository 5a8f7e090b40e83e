/*
 * Wires WorkNoticeActivity's checkBox, btnNext and content fields to their layout views. It routes
 * clicks on btn_confirm to the activity's onClick through a debouncing listener. unbind() nulls
 * the fields and detaches that listener.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class WorkNoticeActivity_ViewBinding implements Unbinder {
  private WorkNoticeActivity target;

  /**
   * Holds the confirm button so unbind can remove its click listener after the target is cleared.
   */
  private View view2131296358;

  public WorkNoticeActivity_ViewBinding(WorkNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkNoticeActivity_ViewBinding(final WorkNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBox'", CheckBox.class);
    // One lookup serves both the btnNext field and the onClick method, so a missing btn_confirm
    // throws for both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_confirm, "field 'btnNext'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    WorkNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.btnNext = null;
    target.content = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
