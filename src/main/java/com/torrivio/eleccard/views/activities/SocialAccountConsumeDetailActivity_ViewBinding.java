/*
 * Looks up each of the fourteen views of the consumption-detail screen under a root view and
 * assigns it to the activity's package-visible fields. unbind sets the same fields back to null.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Otherwise the first required lookup throws. Each binding can be unbound only
 * once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SocialAccountConsumeDetailActivity_ViewBinding implements Unbinder {
  private SocialAccountConsumeDetailActivity target;

  public SocialAccountConsumeDetailActivity_ViewBinding(SocialAccountConsumeDetailActivity target) {
    // Uses the decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public SocialAccountConsumeDetailActivity_ViewBinding(SocialAccountConsumeDetailActivity target,
      View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, the lookup throws, and the quoted text
    // names the field in that message.
    target.fyze = Utils.findRequiredViewAsType(source, R.id.fyze, "field 'fyze'", TextView.class);
    target.top_name = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'top_name'", TextView.class);
    target.jzdw = Utils.findRequiredViewAsType(source, R.id.jzdw, "field 'jzdw'", TextView.class);
    target.bke022 = Utils.findRequiredViewAsType(source, R.id.bke022, "field 'bke022'", TextView.class);
    target.yllx = Utils.findRequiredViewAsType(source, R.id.yllx, "field 'yllx'", TextView.class);
    target.grzhzf = Utils.findRequiredViewAsType(source, R.id.grzhzf, "field 'grzhzf'", TextView.class);
    target.tczf = Utils.findRequiredViewAsType(source, R.id.tczf, "field 'tczf'", TextView.class);
    target.selfAmount = Utils.findRequiredViewAsType(source, R.id.self_amount, "field 'selfAmount'", TextView.class);
    target.grxjzf = Utils.findRequiredViewAsType(source, R.id.grxjzf, "field 'grxjzf'", TextView.class);
    target.txtGrzhzf = Utils.findRequiredViewAsType(source, R.id.txt_grzhzf, "field 'txtGrzhzf'", TextView.class);
    target.txtTczf = Utils.findRequiredViewAsType(source, R.id.txt_tczf, "field 'txtTczf'", TextView.class);
    target.txtSelfAmount = Utils.findRequiredViewAsType(source, R.id.txt_self_amount, "field 'txtSelfAmount'", TextView.class);
    target.txtGrxjzf = Utils.findRequiredViewAsType(source, R.id.txt_grxjzf, "field 'txtGrxjzf'", TextView.class);
    // Unlike the other lookups, this one is typed as RelativeLayout, so the layout element with
    // this id must be one.
    target.rlSelfAmount = Utils.findRequiredViewAsType(source, R.id.rl_self_amount, "field 'rlSelfAmount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SocialAccountConsumeDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity stop holding the views of its destroyed layout.
    target.fyze = null;
    target.top_name = null;
    target.jzdw = null;
    target.bke022 = null;
    target.yllx = null;
    target.grzhzf = null;
    target.tczf = null;
    target.selfAmount = null;
    target.grxjzf = null;
    target.txtGrzhzf = null;
    target.txtTczf = null;
    target.txtSelfAmount = null;
    target.txtGrxjzf = null;
    target.rlSelfAmount = null;
  }
}
