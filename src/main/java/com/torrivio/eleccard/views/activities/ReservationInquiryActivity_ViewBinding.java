/*
 * Connects ReservationInquiryActivity's tvEmpty and lstDeclare fields to their views and clears
 * them again. The one-argument constructor searches the activity's decor view. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ReservationInquiryActivity_ViewBinding implements Unbinder
{
    private ReservationInquiryActivity target;

    @UiThread
    public ReservationInquiryActivity_ViewBinding(ReservationInquiryActivity target)
    {
        // Uses the whole window's view tree as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationInquiryActivity_ViewBinding(ReservationInquiryActivity target, View source)
    {
        this.target = target;

        // A missing view, or one of the wrong type, fails here; the quoted field name goes into
        // the error.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.lstDeclare = Utils.findRequiredViewAsType(source, R.id.lst_declare, "field 'lstDeclare'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ReservationInquiryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the null check above.
        this.target = null;

        target.tvEmpty = null;
        target.lstDeclare = null;
    }
}
