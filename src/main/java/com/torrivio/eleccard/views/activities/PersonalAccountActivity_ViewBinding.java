/*
 * Wires PersonalAccountActivity to its layout. The constructor finds ten TextViews by id and
 * stores them in the activity's fields. It then puts debouncing click listeners on four row views,
 * and all four forward to the activity's single onClick. Those four views are also kept here so
 * unbind can detach their listeners. Construction must come after the activity's content view is
 * set, and unbind may be called only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PersonalAccountActivity_ViewBinding implements Unbinder {
  private PersonalAccountActivity target;

  /**
   * Kept only so unbind can clear its listener; the activity itself gets no field for this row.
   */
  private View viewRlSocial;

  private View viewRlPensionAccount;

  private View viewRlUpRecord;

  private View viewRlDownRecord;

  public PersonalAccountActivity_ViewBinding(PersonalAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAccountActivity_ViewBinding(final PersonalAccountActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not a TextView. A layout change therefore breaks
    // construction at once instead of leaving a null field.
    target.txtPersonalCode = Utils.findRequiredViewAsType(source, R.id.txt_personalcode, "field 'txtPersonalCode'", TextView.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'txtIdCard'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txt_ybzhye = Utils.findRequiredViewAsType(source, R.id.txt_ybzhye, "field 'txt_ybzhye'", TextView.class);
    target.txt_zjjnyf = Utils.findRequiredViewAsType(source, R.id.txt_zjjnyf, "field 'txt_zjjnyf'", TextView.class);
    target.txt_zjylbxjfje = Utils.findRequiredViewAsType(source, R.id.txt_zjylbxjfje, "field 'txt_zjylbxjfje'", TextView.class);
    target.txt_zjgsbxjfje = Utils.findRequiredViewAsType(source, R.id.txt_zjgsbxjfje, "field 'txt_zjgsbxjfje'", TextView.class);
    target.txt_zjsybxjfje = Utils.findRequiredViewAsType(source, R.id.txt_zjsybxjfje, "field 'txt_zjsybxjfje'", TextView.class);
    target.txt_zjshiyebxjfje = Utils.findRequiredViewAsType(source, R.id.txt_zjshiyebxjfje, "field 'txt_zjshiyebxjfje'", TextView.class);
    viewRlSocial = Utils.findRequiredView(source, R.id.rl_social, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap reaches onClick once. onClick receives the
    // tapped view, which is the only way the four rows can be told apart there.
    viewRlSocial.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlPensionAccount = Utils.findRequiredView(source, R.id.rl_pension_account, "method 'onClick'");
    viewRlPensionAccount.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlUpRecord = Utils.findRequiredView(source, R.id.rl_up_record, "method 'onClick'");
    viewRlUpRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewRlDownRecord = Utils.findRequiredView(source, R.id.rl_down_record, "method 'onClick'");
    viewRlDownRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second call into the IllegalStateException above instead of a
    // repeat of the teardown.
    this.target = null;

    target.txtPersonalCode = null;
    target.txtIdCard = null;
    target.txtBirthday = null;
    target.txtUnit = null;
    target.txt_ybzhye = null;
    target.txt_zjjnyf = null;
    target.txt_zjylbxjfje = null;
    target.txt_zjgsbxjfje = null;
    target.txt_zjsybxjfje = null;
    target.txt_zjshiyebxjfje = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    viewRlSocial.setOnClickListener(null);
    viewRlSocial = null;
    viewRlPensionAccount.setOnClickListener(null);
    viewRlPensionAccount = null;
    viewRlUpRecord.setOnClickListener(null);
    viewRlUpRecord = null;
    viewRlDownRecord.setOnClickListener(null);
    viewRlDownRecord = null;
  }
}
