package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that asks its listener for the next page when the user scrolls to the last row.
 * One request is asked for at a time: the next one waits for setLoadCompleted() or a new adapter.
 */
public class LoadMoreListView extends ListView {

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoading;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE && isAtLastRow()) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only a scroll made by the user asks for more, not the first layout of a short
                // list.
                if (mScrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Marks the current page as received, so reaching the end loads the next one.
     */
    public void setLoadCompleted() {
        mLoading = false;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // New data has arrived.
        mLoading = false;
    }

    private boolean isAtLastRow() {
        int count = getCount();
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    private void loadMore() {
        if (mLoading || mOnLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mOnLoadMoreListener.onloadMore();
    }

    public interface OnLoadMoreListener {
        void onloadMore();
    }
}
