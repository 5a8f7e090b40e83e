/*
 * Connects ElectronicSocialCardActivity's fields to views found in a source view tree, and sends
 * touch events on the card container to onTouch and clicks on the barcode and hint views to
 * onClick. unbind() reverses this: it clears the fields and removes the listeners, and may be
 * called only once.
 */
package com.torrivio.eleccard.views.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class ElectronicSocialCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it is set to null in unbind(), which is how a second unbind() call
     * is detected.
     */
    private ElectronicSocialCardActivity target;

    /**
     * The three views that carry listeners are kept here, because unbind() clears the activity's
     * fields first and still needs these views to remove their listeners.
     */
    private View view2131296410;
    private View view2131296326;
    private View view2131296444;

    public ElectronicSocialCardActivity_ViewBinding(ElectronicSocialCardActivity target) {
        // With no source view given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ElectronicSocialCardActivity_ViewBinding(final ElectronicSocialCardActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup fails with an exception that names the field if the id is
        // missing from the layout or the view has the wrong type, so a layout change fails as soon
        // as the screen is bound.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
        target.tv_banktel = Utils.findRequiredViewAsType(source, R.id.tv_banktel, "field 'tv_banktel'", TextView.class);
        target.mSocialNumber = Utils.findRequiredViewAsType(source, R.id.social_number, "field 'mSocialNumber'", TextView.class);
        target.mPersonNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'mPersonNumber'", TextView.class);
        target.mCardDate = Utils.findRequiredViewAsType(source, R.id.card_date, "field 'mCardDate'", TextView.class);
        target.mCardContent = Utils.findRequiredView(source, R.id.card_content, "field 'mCardContent'");
        target.mCardBackground = Utils.findRequiredView(source, R.id.card_background, "field 'mCardBackground'");
        view = Utils.findRequiredView(source, R.id.card_container, "field 'mCardContainer' and method 'onTouch'");
        target.mCardContainer = view;
        view2131296410 = view;
        // The touch listener passes the handler's boolean result straight back, so the activity
        // decides whether the event is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        target.tv_carderror = Utils.findRequiredViewAsType(source, R.id.tv_carderror, "field 'tv_carderror'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bar_code, "field 'mBarCode' and method 'onClick'");
        target.mBarCode = Utils.castView(view, R.id.bar_code, "field 'mBarCode'", ImageView.class);
        view2131296326 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so one
        // quick double tap does not run the dialog logic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
        target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'mUserHeader'", ImageView.class);
        target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
        target.ll_eCard = Utils.findRequiredViewAsType(source, R.id.ll_eCard, "field 'll_eCard'", LinearLayout.class);
        target.mContent = Utils.findRequiredView(source, R.id.content_view, "field 'mContent'");
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.click_hint, "field 'clickHint' and method 'onClick'");
        target.clickHint = Utils.castView(view, R.id.click_hint, "field 'clickHint'", TextView.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        ElectronicSocialCardActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;
        target.mCardNum = null;
        target.tv_banktel = null;
        target.mSocialNumber = null;
        target.mPersonNumber = null;
        target.mCardDate = null;
        target.mCardContent = null;
        target.mCardBackground = null;
        target.mCardContainer = null;
        target.tv_carderror = null;
        target.mBarCode = null;
        target.mQrCode = null;
        target.mUserHeader = null;
        target.iv_bank = null;
        target.ll_eCard = null;
        target.mContent = null;
        target.ivImg = null;
        target.clickHint = null;
        target.tvUpdate = null;

        // Removing the listeners breaks their references back to the activity, so these views no
        // longer reach it after unbinding.
        view2131296410.setOnTouchListener(null);
        view2131296410 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
