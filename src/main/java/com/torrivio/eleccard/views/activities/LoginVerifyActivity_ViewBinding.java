/*
 * Binds LoginVerifyActivity's verify_mobile label and makes taps on start_verify call the
 * activity's no-argument onClick(). The tapped view is not passed on, and unbind clears both the
 * field and the listener.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
  private LoginVerifyActivity target;

  private View startVerifyView;

  public LoginVerifyActivity_ViewBinding(LoginVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileTx = Utils.findRequiredViewAsType(source, R.id.verify_mobile, "field 'mMobileTx'", TextView.class);
    // Found but never cast, since only the listener needs it.
    view = Utils.findRequiredView(source, R.id.start_verify, "method 'onClick'");
    startVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped because this onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileTx = null;

    // Detaching the listener stops taps after unbind from reaching the activity.
    startVerifyView.setOnClickListener(null);
    startVerifyView = null;
  }
}
