/*
 * Looks up the four views that TreatmentInfoActivity uses by resource id, assigns them to its
 * fields, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's decor view, and each lookup fails if the id is missing or the view has another type.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.widget.LoadMoreListView;

public class TreatmentInfoActivity_ViewBinding implements Unbinder {
  private TreatmentInfoActivity target;

  public TreatmentInfoActivity_ViewBinding(TreatmentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreatmentInfoActivity_ViewBinding(TreatmentInfoActivity target, View source) {
    this.target = target;

    // lst_treatment must be a LoadMoreListView, because the activity sets a load-more listener on
    // it.
    target.lstTreatment = Utils.findRequiredViewAsType(source, R.id.lst_treatment, "field 'lstTreatment'", LoadMoreListView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'tvDate'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TreatmentInfoActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstTreatment = null;
    target.tvDate = null;
    target.rlNodata = null;
    target.llLine = null;
  }
}
