/*
 * ButterKnife view binding for NoticeActivity. The constructor looks up the checkbox, confirm
 * button and content text view in the given root and assigns them to the activity's fields. It
 * also sends debounced confirm clicks to the activity's onClick. unbind reverses this and may run
 * only once per binding.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View btnConfirmView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // With no explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBox'", CheckBox.class);
    // One lookup serves both the field and the click handler, and the view is kept in
    // btnConfirmView so unbind can remove the listener after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_confirm, "field 'btnNext'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.btnNext = null;
    target.content = null;

    // Detaching the listener stops a late click from calling onClick on an activity whose views
    // are gone.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
