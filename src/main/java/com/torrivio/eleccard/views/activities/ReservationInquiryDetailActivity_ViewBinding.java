/*
 * Connects ReservationInquiryDetailActivity's nine view fields to their views by id and clears
 * them again. Both constructors end in the two-argument form, which looks up each view under the
 * given root and fails on a missing or mistyped view. unbind drops the target and nulls every
 * field; a second call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ReservationInquiryDetailActivity_ViewBinding implements Unbinder
{
    private ReservationInquiryDetailActivity target;

    @UiThread
    public ReservationInquiryDetailActivity_ViewBinding(ReservationInquiryDetailActivity target)
    {
        // With only the activity given, its decor view serves as the root, so any view in the
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationInquiryDetailActivity_ViewBinding(ReservationInquiryDetailActivity target, View source)
    {
        this.target = target;

        // The quoted field name is put into the error message if this lookup fails.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy, "field 'tvPharmacy'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ReservationInquiryDetailActivity target = this.target;
        // target is null only after an earlier unbind, so this check makes a second call fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field removes the activity's references to these views.
        target.icon = null;
        target.tvStatus = null;
        target.tvDetail = null;
        target.tvName = null;
        target.tvIdCard = null;
        target.tvPharmacy = null;
        target.tvAddress = null;
        target.tvNum = null;
        target.tvTime = null;
    }
}
