/*
 * Builds a titleless dialog with a transparent window background from its layout and wires two
 * buttons: cancel dismisses it, and confirm trims the typed code, rejects an empty one with a
 * toast, and passes any other code to the listener.
 */
package com.torrivio.eleccard.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;

/**
 * Asks for the SMS verification code. Confirming hands the code to the listener and leaves the
 * dialog open (so a wrong code can be typed again); the caller dismisses it.
 */
public class InputSMSDialog extends Dialog {

    public InputSMSDialog(Context context, final OnPasswordInputListener listener) {
        super(context);
        // The window feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_sms);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not close it; the cancel button or back does.
        setCanceledOnTouchOutside(false);

        final EditText code = (EditText) findViewById(R.id.input_sms_code);
        findViewById(R.id.input_sms_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.input_sms_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a code of only spaces count as empty.
                String text = code.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener, confirming only checks the input.
                if (listener != null) {
                    listener.onPasswordInput(text);
                }
            }
        });
    }
}
