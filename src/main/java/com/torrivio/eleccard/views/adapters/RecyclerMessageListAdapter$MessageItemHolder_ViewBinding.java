/*
 * Connects a message row's views to the fields of a RecyclerMessageListAdapter.MessageItemHolder,
 * and later disconnects them. The constructor looks up five views in the row by id and stores them
 * in the holder. unbind clears them again and succeeds only once.
 */
package com.torrivio.eleccard.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class RecyclerMessageListAdapter$MessageItemHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as already cleared.
   */
  private RecyclerMessageListAdapter.MessageItemHolder target;

  @UiThread
  public RecyclerMessageListAdapter$MessageItemHolder_ViewBinding(
      RecyclerMessageListAdapter.MessageItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.mMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'mMessageType'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mMessageTime'", TextView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mMessageIcon'", ImageView.class);
    target.mMessageNoRead = Utils.findRequiredViewAsType(source, R.id.tv_no_read_total, "field 'mMessageNoRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMessageListAdapter.MessageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageType = null;
    target.mMessage = null;
    target.mMessageTime = null;
    target.mMessageIcon = null;
    target.mMessageNoRead = null;
  }
}
