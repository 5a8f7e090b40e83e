/*
 * Keeps one list of labels, mLetters, that onDraw and letterIndexAt both read with the same
 * geometry. The padded height is split into equal cells, each at most 1.8 times the text size, and
 * the column is centred vertically. A touch maps its y to a cell, highlights that index through
 * mChoose and tells the listener. setLetter swaps the labels and resets the highlight.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Vertical letter index bar (A to Z, "#" for other initials). Touching or sliding over a letter
 * reports it to the {@link OnTouchingLetterChangedListener}.
 */
public class LetterView extends View {

    private static final String OTHER = "#";

    /**
     * Starts as A to Z plus "#", 27 entries, until setLetter replaces it.
     */
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * Index into mLetters of the highlighted label, or -1 for none.
     */
    private int mChoose = -1;

    public LetterView(Context context) {
        super(context);
        init();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (char c = 'A'; c <= 'Z'; c++) {
            mLetters.add(String.valueOf(c));
        }
        mLetters.add(OTHER);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp is turned into pixels for this screen, so the cap on cell height follows the user's
        // font scale too.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shows the initials present in the list (one entry per item, in any order and repeated):
     * each letter once, A to Z, then "#" for initials that are not letters.
     */
    public void setLetter(List<String> letters) {
        // The TreeSet drops repeats and sorts, so ["b", "A", "b", "1"] gives A and B, then "#" for
        // "1".
        TreeSet<String> found = new TreeSet<>();
        boolean other = false;
        if (letters != null) {
            for (String letter : letters) {
                // Null, empty, multi-character and non-letter entries all count toward "#".
                String upper = letter == null ? "" : letter.trim().toUpperCase();
                if (upper.length() == 1 && upper.charAt(0) >= 'A' && upper.charAt(0) <= 'Z') {
                    found.add(upper);
                } else {
                    other = true;
                }
            }
        }
        mLetters.clear();
        mLetters.addAll(found);
        if (other) {
            mLetters.add(OTHER);
        }
        // Old indexes no longer match the new list.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLetters.size();
        if (count == 0) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 540px of padded height over 27 labels gives 20px cells; with 2000px the 74px
        // share is cut to the text size times 1.8.
        float cellHeight = Math.min((float) height / count, mPaint.getTextSize() * 1.8f);
        // Leftover height is split evenly above and below the column.
        float top = getPaddingTop() + (height - cellHeight * count) / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down to centre the glyphs in the cell.
        float baselineOffset = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2579FC") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(mLetters.get(i), x, top + cellHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling clears the highlight and the pressed background.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        int index = letterIndexAt(event.getY());
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(Color.parseColor("#22000000"));
        }
        // The listener fires only when the finger enters a different label, not on every move
        // inside one.
        if (index != -1 && index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters.get(index));
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private int letterIndexAt(float y) {
        int count = mLetters.size();
        if (count == 0) {
            return -1;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = Math.min((float) height / count, mPaint.getTextSize() * 1.8f);
        if (cellHeight <= 0) {
            return -1;
        }
        float top = getPaddingTop() + (height - cellHeight * count) / 2f;
        // Example: y 130 with top 100 and 20px cells gives index 1; a y above or below the column
        // is clamped to the first or last label.
        int index = (int) ((y - top) / cellHeight);
        return Math.max(0, Math.min(count - 1, index));
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
