/*
 * Binds the ListView with id lst_news into the news activity's lstView field and sets it back to
 * null on unbind. The one-argument constructor searches the window's decor view. A missing or
 * wrongly typed view makes binding fail, and a second unbind throws IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class HospitalNewsActivity_ViewBinding implements Unbinder {
  private HospitalNewsActivity target;

  public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target, View source) {
    this.target = target;

    target.lstView = Utils.findRequiredViewAsType(source, R.id.lst_news, "field 'lstView'", ListView.class);
  }

  @Override
  public void unbind() {
    HospitalNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstView = null;
  }
}
