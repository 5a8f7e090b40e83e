/*
 * Binds QrySocialCardStatusActivity's two status text views by id, and clears them in unbind().
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class QrySocialCardStatusActivity_ViewBinding implements Unbinder {
  private QrySocialCardStatusActivity target;

  public QrySocialCardStatusActivity_ViewBinding(QrySocialCardStatusActivity target) {
    // Uses the decor view as the lookup root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QrySocialCardStatusActivity_ViewBinding(QrySocialCardStatusActivity target, View source) {
    this.target = target;

    // Both ids are required, so the layout must contain tv_entity_card and tv_elc_card.
    target.tv_entity_card = Utils.findRequiredViewAsType(source, R.id.tv_entity_card, "field 'tv_entity_card'", TextView.class);
    target.tv_elc_card = Utils.findRequiredViewAsType(source, R.id.tv_elc_card, "field 'tv_elc_card'", TextView.class);
  }

  @Override
  public void unbind() {
    QrySocialCardStatusActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_entity_card = null;
    target.tv_elc_card = null;
  }
}
