/*
 * Binds the social account screen: five TextViews for person code, id card, birthday, company and
 * balance, plus the query content view, are written into SocialAccountActivity's fields, and the
 * consume record and cost record views send clicks to its onClick. Lookups run in the order
 * written, so the first missing or mistyped view throws and leaves every later field unset. unbind
 * nulls the fields and detaches both listeners; a second call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class SocialAccountActivity_ViewBinding implements Unbinder {

    private SocialAccountActivity target;

    private View consumeRecordView;
    private View costRecordView;

    public SocialAccountActivity_ViewBinding(SocialAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SocialAccountActivity_ViewBinding(final SocialAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mPersonCode = Utils.findRequiredViewAsType(source, R.id.person_code, "field 'mPersonCode'", TextView.class);
        target.mIdCard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'mIdCard'", TextView.class);
        target.mBirthDay = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthDay'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
        // Plain findRequiredView, so no type is checked here, unlike the TextView lookups around
        // it.
        target.mQueryContent = Utils.findRequiredView(source, R.id.query_content, "field 'mQueryContent'");
        target.mCurrentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'mCurrentBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consume_record, "method 'onClick'");
        consumeRecordView = view;
        // Both click views share one onClick, which must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cost_record, "method 'onClick'");
        costRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SocialAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPersonCode = null;
        target.mIdCard = null;
        target.mBirthDay = null;
        target.mCompany = null;
        target.mQueryContent = null;
        target.mCurrentBalance = null;

        // The two click views are held only in this class, so their listeners are removed here
        // after the activity fields are cleared.
        consumeRecordView.setOnClickListener(null);
        consumeRecordView = null;
        costRecordView.setOnClickListener(null);
        costRecordView = null;
    }
}
