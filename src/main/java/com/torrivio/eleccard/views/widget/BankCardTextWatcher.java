/*
 * Keeps an EditText's text in four-character groups while the user types, and moves the cursor so
 * it stays after the same characters. bind installs a length filter and the watcher, then formats
 * whatever text is already present. afterTextChanged rewrites the text through format and uses a
 * flag to ignore the callback caused by its own rewrite.
 */
package com.torrivio.eleccard.views.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four characters separated by spaces
 * ("6222 0212 3456 7890 123") while it is typed.
 */
public class BankCardTextWatcher implements TextWatcher {

    private static final int GROUP = 4;

    private final EditText mEditText;
    private final int mMaxLength;
    /**
     * True only while afterTextChanged replaces the text, so the nested callback that the replace
     * triggers returns at once.
     */
    private boolean mFormatting;

    private BankCardTextWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        mMaxLength = maxLength;
    }

    /**
     * Formats the field's current text and keeps formatting it; maxLength caps the shown text,
     * spaces included (23 holds 19 digits).
     */
    public static void bind(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        BankCardTextWatcher watcher = new BankCardTextWatcher(editText, maxLength);
        editText.addTextChangedListener(watcher);
        watcher.afterTextChanged(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting || s == null) {
            return;
        }
        String current = s.toString();
        String formatted = format(current);
        // Cuts the text to the limit and drops a trailing space: with maxLength 10, "6222 0212 3"
        // becomes "6222 0212".
        if (formatted.length() > mMaxLength) {
            formatted = formatted.substring(0, mMaxLength).trim();
        }
        // Text that is already formatted is left alone, and its cursor is not touched.
        if (formatted.equals(current)) {
            return;
        }
        // Keep the cursor after the same number of non-space characters.
        int selection = mEditText.getSelectionEnd();
        int charsBefore = 0;
        for (int i = 0; i < Math.min(Math.max(selection, 0), current.length()); i++) {
            if (current.charAt(i) != ' ') {
                charsBefore++;
            }
        }
        mFormatting = true;
        // The filters would cut the text while it is replaced; they are restored afterwards.
        InputFilter[] filters = s.getFilters();
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), formatted);
        s.setFilters(filters);
        mFormatting = false;

        // Walks the new text to the position after charsBefore non-space characters. Typing a
        // fifth digit after "6222" gives "62220" and charsBefore 5, so the cursor lands at 6, the
        // end of "6222 0".
        int cursor = 0;
        int seen = 0;
        while (cursor < formatted.length() && seen < charsBefore) {
            if (formatted.charAt(cursor) != ' ') {
                seen++;
            }
            cursor++;
        }
        // A negative selection means there is no cursor to restore.
        if (selection >= 0) {
            mEditText.setSelection(Math.min(cursor, mEditText.getText().length()));
        }
    }

    private static String format(String text) {
        StringBuilder builder = new StringBuilder(text.length() + text.length() / GROUP);
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            // A space goes before every fourth non-space character after the first group. Because
            // of this, spaces already in the text are dropped wherever they were and then rebuilt.
            if (count > 0 && count % GROUP == 0) {
                builder.append(' ');
            }
            builder.append(c);
            count++;
        }
        return builder.toString();
    }
}
