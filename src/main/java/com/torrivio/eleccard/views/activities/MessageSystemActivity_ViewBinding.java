/*
 * Assigns MessageSystemActivity's message list and empty-data layout from the given root view; the
 * one-argument constructor takes that root from the window's decor view. Both lookups are
 * required, so a layout lacking message_list or rl_nodata, or holding another view type under
 * those ids, throws during binding. unbind nulls both fields and rejects a second call with
 * IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessageSystemActivity_ViewBinding implements Unbinder {
  private MessageSystemActivity target;

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target, View source) {
    this.target = target;

    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", SwipeMenuRecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageList = null;
    target.rlNodata = null;
  }
}
