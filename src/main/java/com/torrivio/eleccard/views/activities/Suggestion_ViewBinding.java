/*
 * Connects Suggestion to its layout: the constructor looks up et_suggestion and btn_confirm under
 * the given root view and sends confirm clicks to Suggestion.OnClick through ButterKnife's
 * debouncing listener. unbind clears those references and removes the listener.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class Suggestion_ViewBinding implements Unbinder {
  private Suggestion target;

  private View btnConfirm;

  public Suggestion_ViewBinding(Suggestion target) {
    // The one-argument form searches the activity's whole window decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Suggestion_ViewBinding(final Suggestion target, View view) {
    this.target = target;

    target.et_suggestion = Utils.findRequiredViewAsType(view, R.id.et_suggestion, "field 'et_suggestion'", EditText.class);
    btnConfirm = Utils.findRequiredView(view, R.id.btn_confirm, "method 'OnClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call OnClick twice.
    btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Suggestion target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_suggestion = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
