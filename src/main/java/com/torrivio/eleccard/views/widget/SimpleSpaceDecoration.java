package com.torrivio.eleccard.views.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space above every item of a vertical RecyclerView, so the cards stand apart.
 */
public class SimpleSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    /**
     * @param space the space in pixels
     */
    public SimpleSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, mSpace, 0, 0);
    }
}
