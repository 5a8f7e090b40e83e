/*
 * Builder collects text, title gravity and button listeners in mutable fields. create() turns the
 * current values into a new CommonDialog inflated from dialog_common. Each part of the layout is
 * hidden or filled depending on whether its text was set, and bindButton wires each button to
 * close the dialog before its listener runs. The dialog has no title bar of its own and does not
 * close when the user touches outside it.
 */
package com.torrivio.eleccard.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * The app's prompt dialog: a title (often the whole prompt), an optional message and up to two
 * buttons. Built with {@link Builder}; a button closes the dialog and then runs its listener, if
 * any.
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so dialogs can come only from Builder.create.
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Default title placement, left-aligned and vertically centred, used unless
         * setTitleTextAlignment changes it.
         */
        private int mTitleGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        private String mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Gravity of the title text, e.g. Gravity.CENTER.
         */
        public Builder setTitleTextAlignment(int gravity) {
            mTitleGravity = gravity;
            return this;
        }

        public Builder setTitleCenter() {
            return setTitleTextAlignment(Gravity.CENTER);
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * A null listener makes the button just close the dialog.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        /**
         * A null listener makes the button just close the dialog.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * Each call builds a separate dialog from the values set so far; later setter calls do not
         * affect dialogs that were already created.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(mContext);
            // Must come before setContentView, because Android refuses window features once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);

            TextView title = (TextView) dialog.findViewById(R.id.common_dialog_title);
            // Null and empty titles both hide the title view, and the gravity is applied only when
            // a title is shown.
            if (TextUtils.isEmpty(mTitle)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(mTitle);
                title.setGravity(mTitleGravity);
            }

            TextView message = (TextView) dialog.findViewById(R.id.common_dialog_message);
            if (!TextUtils.isEmpty(mMessage)) {
                message.setText(mMessage);
                message.setVisibility(View.VISIBLE);
                if (title.getVisibility() == View.GONE) {
                    // The message alone takes the title's top spacing.
                    message.setPadding(message.getPaddingLeft(), title.getPaddingTop(),
                            message.getPaddingRight(), message.getPaddingBottom());
                }
            }

            bindButton(dialog, (TextView) dialog.findViewById(R.id.common_dialog_positive),
                    mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.common_dialog_negative),
                    mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider is shown only when both buttons are. A button set with empty text still
            // counts as shown, because bindButton and this check only test for null.
            if (mPositiveText != null && mNegativeText != null) {
                dialog.findViewById(R.id.common_dialog_button_divider).setVisibility(View.VISIBLE);
            }
            return dialog;
        }

        private static void bindButton(final CommonDialog dialog, TextView button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A null text hides the button even if a listener was given, so that listener never
            // runs.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and which tells a listener
                    // set on both buttons which one was pressed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
