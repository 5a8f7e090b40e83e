/*
 * Binds LockSocialCardActivity's btn_complete and iv_card from its layout, and routes btn_complete
 * clicks to the activity's onClick. Clicks pass through ButterKnife's DebouncingOnClickListener,
 * which drops repeat clicks that arrive before the first one is handled. The button is kept in
 * view2131296357 so that unbind can remove its listener. unbind clears both fields and that
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class LockSocialCardActivity_ViewBinding implements Unbinder {
  private LockSocialCardActivity target;

  private View view2131296357;

  public LockSocialCardActivity_ViewBinding(LockSocialCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockSocialCardActivity_ViewBinding(final LockSocialCardActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and is used both for the cast field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onClick'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockSocialCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_complete = null;
    target.iv_card = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
