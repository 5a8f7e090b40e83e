/*
 * Binds the views of a TbxbActivity layout to its fields and sends clicks on four of them
 * (tv_type, tv_area, btn_commit, btn_search) to the activity's single onClick method. The
 * constructor looks up each view by resource id under the source view, and each lookup fails if
 * the id is missing or the view has another type. The four clicked views are kept in this object's
 * own fields so that unbind can detach their listeners. unbind can succeed only once, because it
 * clears target first and throws on a later call.
 */
package com.torrivio.eleccard.views.activities;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class TbxbActivity_ViewBinding implements Unbinder {
  private TbxbActivity target;

  /**
   * Holds the tv_area view only so that unbind can remove its listener; the other three view
   * fields do the same for tv_type, btn_commit and btn_search.
   */
  private View view2131297227;

  private View view2131297395;

  private View view2131296356;

  private View view2131296382;

  /**
   * The search root is the window's decor view, so every id must be found somewhere in the
   * activity's whole window.
   */
  public TbxbActivity_ViewBinding(TbxbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TbxbActivity_ViewBinding(final TbxbActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    // tv_type is both a field and a click source, so it is found once as a plain View, then cast
    // for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131297395 = view;
    // The debouncing listener drops clicks that arrive before its reset runs, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must tell them apart by the id of the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_type_re = Utils.findRequiredViewAsType(source, R.id.tv_type_re, "field 'tv_type_re'", TextView.class);
    target.tv_area_re = Utils.findRequiredViewAsType(source, R.id.tv_area_re, "field 'tv_area_re'", TextView.class);
    target.tv_time_re = Utils.findRequiredViewAsType(source, R.id.tv_time_re, "field 'tv_time_re'", TextView.class);
    target.tv_status_re = Utils.findRequiredViewAsType(source, R.id.tv_status_re, "field 'tv_status_re'", TextView.class);
    target.tv_time_review_re = Utils.findRequiredViewAsType(source, R.id.tv_time_review_re, "field 'tv_time_review_re'", TextView.class);
    target.tv_review_opinoin_re = Utils.findRequiredViewAsType(source, R.id.tv_review_opinoin_re, "field 'tv_review_opinoin_re'", TextView.class);
    target.cl_search_result = Utils.findRequiredViewAsType(source, R.id.cl_search_result, "field 'cl_search_result'", ConstraintLayout.class);
    // btn_commit and btn_search have no field in the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before clearing, so a second unbind hits
    // the null check and throws.
    TbxbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id_card = null;
    target.tv_type = null;
    target.tv_area = null;
    target.tv_4 = null;
    target.tv_type_re = null;
    target.tv_area_re = null;
    target.tv_time_re = null;
    target.tv_status_re = null;
    target.tv_time_review_re = null;
    target.tv_review_opinoin_re = null;
    target.cl_search_result = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
