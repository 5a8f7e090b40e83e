package com.torrivio.eleccard.views.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters in upper case (e.g. the "x" of an ID number). Only the display
 * changes; the text itself keeps what was typed.
 */
public class AutoCaseTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
