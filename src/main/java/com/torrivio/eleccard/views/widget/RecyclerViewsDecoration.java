/*
 * Converts a fixed dp gap to pixels once and puts it to the right of each bound item except the
 * adapter's last.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the items of a horizontal RecyclerView (10dp after every item but the last).
 */
public class RecyclerViewsDecoration extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 10f;

    private final int mSpace;

    public RecyclerViewsDecoration(Context context) {
        // Example: at density 3 the gap is 30px.
        mSpace = Math.round(SPACE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position get no gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, mSpace, 0);
        }
    }
}
