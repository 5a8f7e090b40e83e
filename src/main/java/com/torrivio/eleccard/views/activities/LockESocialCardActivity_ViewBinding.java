/*
 * Binds LockESocialCardActivity's lock and unlock buttons, card-status label and content label.
 * Taps on both buttons go to the same onClick(View), which receives the clicked view so one
 * handler serves both. Each button is stored in an activity field and also kept here, so unbind
 * can clear the field and detach the listener. Unbind clears the fields before the listeners and
 * may run only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class LockESocialCardActivity_ViewBinding implements Unbinder {
  private LockESocialCardActivity target;

  private View lockBtnView;
  private View unlockBtnView;

  public LockESocialCardActivity_ViewBinding(LockESocialCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockESocialCardActivity_ViewBinding(final LockESocialCardActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused. castView types it for the field, while the raw view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'btn_lock' and method 'onClick'");
    target.btn_lock = Utils.castView(view, R.id.btn_lock, "field 'btn_lock'", Button.class);
    lockBtnView = view;
    // Debounced, so a quick double tap on lock triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lockBtnView already holds the first button, so the local view can be reassigned here.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btn_unlock' and method 'onClick'");
    target.btn_unlock = Utils.castView(view, R.id.btn_unlock, "field 'btn_unlock'", Button.class);
    unlockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_cardstatus = Utils.findRequiredViewAsType(source, R.id.tv_cardstatus, "field 'tv_cardstatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LockESocialCardActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_lock = null;
    target.btn_unlock = null;
    target.tv_cardstatus = null;
    target.tvContent = null;

    // Removing the listeners releases the anonymous classes that capture the activity and stops
    // later taps from reaching it.
    lockBtnView.setOnClickListener(null);
    lockBtnView = null;
    unlockBtnView.setOnClickListener(null);
    unlockBtnView = null;
  }
}
