package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the rows of a vertical RecyclerView, with optional left and right
 * margins.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    /** A full-width 1px light grey line. */
    public static final RecyclerViewDecoration DEFAULT = new RecyclerViewDecoration(0, 0, 1, 0xFFF0F0F0);

    private final int mMarginLeft;
    private final int mMarginRight;
    private final int mHeight;
    private final Paint mPaint = new Paint();

    /**
     * Resources give each size; -1 for a margin means none.
     *
     * @param marginLeftRes  dimension of the left margin, or -1
     * @param marginRightRes dimension of the right margin, or -1
     * @param heightRes      dimension of the line height
     * @param colorRes       colour of the line
     */
    public RecyclerViewDecoration(Context context, int marginLeftRes, int marginRightRes, int heightRes, int colorRes) {
        this(pixels(context, marginLeftRes), pixels(context, marginRightRes),
                Math.max(1, pixels(context, heightRes)), ContextCompat.getColor(context, colorRes));
    }

    protected RecyclerViewDecoration(int marginLeft, int marginRight, int height, int color) {
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mHeight = height;
        mPaint.setColor(color);
    }

    private static int pixels(Context context, int dimenRes) {
        return dimenRes == -1 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
