/*
 * Shows a sheet at the bottom of the screen where one EditText collects the digits and six boxes
 * built in code mirror them. A TextWatcher redraws every box after each edit and, at exactly six
 * characters, passes the text to the listener. clearPassword empties the input, which makes the
 * same watcher blank the boxes, and onStart does this before every showing.
 */
package com.torrivio.eleccard.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.listeners.OnPasswordInputListener;

/**
 * Bottom dialog for the six-digit pay password. Each digit shows as a dot in its box; the sixth
 * digit hands the password to the listener. The dialog stays open: the caller dismisses it, or
 * clears the password to ask again.
 */
public class PayPasswordDialog extends Dialog {

    /**
     * Sets both the number of boxes and the length that completes the password.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final OnPasswordInputListener mListener;
    private final EditText mInput;
    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];

    public PayPasswordDialog(Context context, OnPasswordInputListener listener) {
        super(context);
        mListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_password);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to be shown whenever the window gets input focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        LinearLayout boxes = (LinearLayout) findViewById(R.id.pay_password_boxes);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.WHITE);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(20);
            // Width 0 with weight 1 shares the row equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                // A 1px gap before every box but the first separates them.
                params.leftMargin = 1;
            }
            boxes.addView(box, params);
            mBoxes[i] = box;
        }

        mInput = (EditText) findViewById(R.id.pay_password_input);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Example: after three digits, boxes 0 to 2 show a dot and 3 to 5 are blank;
                    // deleting a digit blanks its box again.
                    mBoxes[i].setText(i < length ? "●" : "");
                }
                // Fires again each time the text comes back to six, such as after deleting and
                // retyping the last digit.
                if (length == PASSWORD_LENGTH && mListener != null) {
                    mListener.onPasswordInput(s.toString());
                }
            }
        });

        findViewById(R.id.pay_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empties the boxes so the password can be typed again.
     */
    public void clearPassword() {
        // Goes through afterTextChanged with length 0, so all boxes blank and no password is sent.
        mInput.setText("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every showing starts empty, also when the dialog is reused.
        clearPassword();
        // Focus on the input lets the keyboard type into it.
        mInput.requestFocus();
    }
}
