/*
 * The touch handler follows one gesture from down to release. While the last row is showing,
 * upward movement stretches the footer by raising its bottom margin, and the footer's state shows
 * whether releasing would load. On release it may call onRefresh or start a load, then hands the
 * margin to a Scroller that computeScroll replays back to zero. mPullLoading blocks a second load
 * until stopLoadMore, setAdapter or setPullLoadEnable(true) clears it.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Scroller;

/**
 * An ExpandableListView with pull-up "load more" through a {@link Footer}: pulling the last row
 * up past a threshold, or tapping the footer, calls
 * {@link IXExpandableListViewListener#onLoadMore()}. A pull down at the top calls onRefresh when
 * refreshing is enabled. A load in progress ends with stopLoadMore() or a new adapter.
 */
public class MyExpandableListView extends ExpandableListView {

    /** Pull distance (px) past which releasing loads more. */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /** Pull distance (px) past which releasing at the top refreshes. */
    private static final int PULL_REFRESH_DELTA = 100;
    /** Finger movement is divided by this to give the footer's stretch. */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;

    private IXExpandableListViewListener mListener;
    private Footer mFooter;
    private boolean mFooterAdded;
    private boolean mEnablePullLoad;
    private boolean mEnablePullRefresh;
    private boolean mPullLoading;
    private Scroller mScroller;
    /**
     * -1 means no gesture is being tracked; mLastY gives each move's step and mDownY the distance
     * from the start.
     */
    private float mLastY = -1;
    private float mDownY = -1;
    /**
     * A refresh needs the gesture to start with the list at its top, not just to reach it.
     */
    private boolean mDownAtTop;

    public MyExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mFooter = new Footer(context);
        mFooter.hide();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // The footer goes in once, before the first adapter, so it stays the last row.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooter);
        }
        super.setAdapter(adapter);
        // A new adapter carries the page that was asked for.
        if (mPullLoading) {
            stopLoadMore();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Turning loading on also drops a load in progress and returns the footer to its
            // resting state; a tap on the footer starts a load as well.
            mPullLoading = false;
            mFooter.show();
            mFooter.setState(Footer.STATE_NORMAL);
            mFooter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            mFooter.hide();
            // startLoadMore also checks mEnablePullLoad, so no load starts while it is off.
            mFooter.setOnClickListener(null);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setXListViewListener(IXExpandableListViewListener listener) {
        mListener = listener;
    }

    /**
     * Ends the load in progress; the footer offers loading again.
     */
    public void stopLoadMore() {
        // Calling it again, or with nothing loading, changes nothing.
        if (mPullLoading) {
            mPullLoading = false;
            mFooter.setState(Footer.STATE_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownY = mLastY;
                mDownAtTop = isAtTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // If no down was recorded, the first move starts the gesture.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                    mDownY = mLastY;
                    mDownAtTop = isAtTop();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The footer grows when the finger moves up at the bottom, and once stretched it
                // follows the finger both ways. Example: an upward move of 90px makes it 50px
                // taller.
                if (isAtBottom() && (mFooter.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            // Runs for up, cancel and any action other than down and move, and ends the gesture.
            default:
                // Example: a gesture that started at the top and is released 120px below its down
                // point is past the 100px limit, so onRefresh is called.
                if (mDownAtTop && mEnablePullRefresh && mListener != null && mDownY != -1
                        && ev.getRawY() - mDownY > PULL_REFRESH_DELTA) {
                    mListener.onRefresh();
                }
                if (isAtBottom() && mEnablePullLoad
                        && mFooter.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                    startLoadMore();
                }
                // Runs even when a load has just started, so the footer always springs back.
                resetFooterHeight();
                mLastY = -1;
                mDownY = -1;
                mDownAtTop = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mFooter.setBottomMargin(mScroller.getCurrY());
            // Keeps computeScroll coming each frame until the Scroller reaches zero.
            postInvalidate();
        }
        super.computeScroll();
    }

    private boolean isAtTop() {
        if (getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = getChildAt(0);
        // Having no child view counts as being at the top.
        return first == null || first.getTop() >= getPaddingTop();
    }

    private boolean isAtBottom() {
        int count = getCount();
        // The count includes the footer row, so this is true when the footer itself is in view.
        return count > 0 && getLastVisiblePosition() == count - 1;
    }

    private void updateFooterHeight(float delta) {
        // Example: margin 40 plus a step of 15 gives 55, past 50, so the state turns ready; a
        // result below zero is held at 0.
        int height = mFooter.getBottomMargin() + (int) delta;
        if (height < 0) {
            height = 0;
        }
        // While loading, the footer keeps its loading state however far it is pulled.
        if (mEnablePullLoad && !mPullLoading) {
            mFooter.setState(height > PULL_LOAD_MORE_DELTA ? Footer.STATE_READY : Footer.STATE_NORMAL);
        }
        mFooter.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooter.getBottomMargin();
        if (bottomMargin > 0) {
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // One load at a time, and none while loading is turned off.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooter.setState(Footer.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * Receives the pull actions of the list.
     */
    public interface IXExpandableListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
