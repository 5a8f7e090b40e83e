/*
 * Binds nine TextViews of PensionAccountActivity, the person's code, ID card, birthday and unit
 * plus five amount fields, into the activity, and nulls them on unbind(). The lookups run once at
 * construction against a root view whose layout is already inflated; any missing id or a view of
 * another class stops the binding with an IllegalStateException. The binding keeps only its
 * target, which unbind() clears first so the call cannot be repeated.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class PensionAccountActivity_ViewBinding implements Unbinder {

    private PensionAccountActivity target;

    public PensionAccountActivity_ViewBinding(PensionAccountActivity target) {
        // Delegates with the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public PensionAccountActivity_ViewBinding(PensionAccountActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception message if R.id.txt_personalcode
        // cannot be bound.
        target.txtPersonalCode = Utils.findRequiredViewAsType(source, R.id.txt_personalcode, "field 'txtPersonalCode'", TextView.class);
        target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_id_card, "field 'txtIdCard'", TextView.class);
        target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        // The five amount views below are all plain TextViews, so the activity sets their text
        // itself.
        target.txtPerSaleLeft = Utils.findRequiredViewAsType(source, R.id.txt_per_sale_left, "field 'txtPerSaleLeft'", TextView.class);
        target.txtMonthSaled = Utils.findRequiredViewAsType(source, R.id.txt_month_saled, "field 'txtMonthSaled'", TextView.class);
        target.txtLastMonthSaled = Utils.findRequiredViewAsType(source, R.id.txt_last_month_saled, "field 'txtLastMonthSaled'", TextView.class);
        target.txtPerSaled = Utils.findRequiredViewAsType(source, R.id.txt_per_saled, "field 'txtPerSaled'", TextView.class);
        target.txtUnitSaled = Utils.findRequiredViewAsType(source, R.id.txt_unit_saled, "field 'txtUnitSaled'", TextView.class);
    }

    @Override
    public void unbind() {
        PensionAccountActivity target = this.target;
        // A null target means unbind() already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity without references to its views after unbinding.
        target.txtPersonalCode = null;
        target.txtIdCard = null;
        target.txtBirthday = null;
        target.txtUnit = null;
        target.txtPerSaleLeft = null;
        target.txtMonthSaled = null;
        target.txtLastMonthSaled = null;
        target.txtPerSaled = null;
        target.txtUnitSaled = null;
    }
}
