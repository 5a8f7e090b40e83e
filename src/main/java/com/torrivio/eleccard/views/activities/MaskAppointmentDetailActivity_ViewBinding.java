/*
 * Binds the five TextViews of MaskAppointmentDetailActivity and routes clicks on btn_submit3 to
 * its onClick. Each lookup is required: a missing id or a wrong view type throws while the screen
 * is being set up. The button view is kept so that unbind can detach its listener as well as null
 * the fields.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class MaskAppointmentDetailActivity_ViewBinding implements Unbinder {
  private MaskAppointmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the TextViews need no such reference.
   */
  private View viewBtnSubmit3;

  @UiThread
  public MaskAppointmentDetailActivity_ViewBinding(MaskAppointmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaskAppointmentDetailActivity_ViewBinding(final MaskAppointmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.pharmacy = Utils.findRequiredViewAsType(source, R.id.pharmacy, "field 'pharmacy'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit3, "method 'onClick'");
    viewBtnSubmit3 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClick once and sends a single applyMask request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaskAppointmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;
    target.num = null;
    target.pharmacy = null;
    target.address = null;

    // The anonymous listener captures target, so detaching it stops the button from keeping the
    // activity reachable after unbind.
    viewBtnSubmit3.setOnClickListener(null);
    viewBtnSubmit3 = null;
  }
}
