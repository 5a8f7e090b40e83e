/*
 * Connects LoginVerifyInputCodeActivity to its views. The constructor looks up the confirm button,
 * hint text, resend link and code field under the given root view and stores them in the
 * activity's fields. Clicks on confirm and resend go to the activity's onClick(View) through
 * debouncing listeners. unbind reverses all of this, and a second call throws
 * IllegalStateException.
 */
package com.torrivio.eleccard.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class LoginVerifyInputCodeActivity_ViewBinding implements Unbinder {
    private LoginVerifyInputCodeActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View view2131296457;
    private View view2131297108;

    public LoginVerifyInputCodeActivity_ViewBinding(LoginVerifyInputCodeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginVerifyInputCodeActivity_ViewBinding(final LoginVerifyInputCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
        view2131296457 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSendMessageHint = Utils.findRequiredViewAsType(source, R.id.mobile_hint, "field 'mSendMessageHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCodeView' and method 'onClick'");
        target.mSendCodeView = Utils.castView(view, R.id.send_code, "field 'mSendCodeView'", TextView.class);
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginVerifyInputCodeActivity target = this.target;
        // target doubles as the bound flag: nulling it first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfirmBtn = null;
        target.mSendMessageHint = null;
        target.mSendCodeView = null;
        target.mCode = null;

        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
    }
}
