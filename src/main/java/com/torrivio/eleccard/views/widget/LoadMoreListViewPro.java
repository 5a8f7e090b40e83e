/*
 * ListView that adds a status footer and asks its listener for more data once the list is scrolled
 * to the bottom. The scroll listener set in init forwards every scroll event to the
 * OnLoadMoreListener. It fires onLoadMoreData only while mLoadMore is armed. The caller arms a
 * load with setLoadMore(true), gets onLoadMoreData, then calls loadMoreComplete or setLoadMore
 * again. The footer is added at most once, on the first setLoadMore or loadMoreComplete call.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.eleccard.R;

/**
 * @描述 listview上拉加载更多
 */
public class LoadMoreListViewPro extends ListView {
    public LoadMoreListViewPro(Context context) {
        super(context);
        init();
    }
    /**
     * Inflated with no parent in init and attached later as the list footer.
     */
    private View mLoadMoreFooter;
    private TextView tip_message;
    public LoadMoreListViewPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListViewPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Guards addFooterView so the footer is added only once.
     */
    private boolean mAddedFooter;


    /**
     * Allows one load. setLoadMore(true) sets it, and it is cleared when the load is posted and
     * again after onLoadMoreData runs.
     */
    private boolean mLoadMore;
    /**
     * The footer is only inflated here; nothing is added until setLoadMore or loadMoreComplete
     * runs.
     */
    private void init() {
        mLoadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.load_more_view, null);
        tip_message = (TextView) mLoadMoreFooter.findViewById(R.id.tip_message);
        //适配器在后添加footview

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onScrollStateChanged(view, scrollState);
                }

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    // True when the last item, the footer included, is on screen. Example: first
                    // 10, visible 5 and total 15 means bottom.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        Log.i("nun",firstVisibleItem+"---------------"+visibleItemCount);
                        // Clearing the flag before posting stops later onScroll calls at the
                        // bottom from queuing a second load.
                        if (mLoadMore) {
                            mLoadMore = false;
                            // Runs the load callback after the current scroll callback returns, on
                            // the view's message queue.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mLoadMoreListener.onLoadMoreData();
                                    //数据已经拉取过了；防止重复加载数据
                                    mLoadMore = false;
                                }
                            });
                        }
                    }
                }
            }
        });

    }
    /**
     * Disarms loading and ensures the footer is attached; after this call the footer text reads
     * "加载中..." whatever setLoadMore wrote.
     */
    public void loadMoreComplete(){
        //通知刷新
        deferNotifyDataSetChanged();
        setLoadMore(false);
        tip_message.setText("加载中...");

        showLoadMoreView();

    }
    /**
     * true arms one load; false writes the finished text. The first call also adds the footer and
     * overwrites the text, so a first setLoadMore(false) still shows "加载中...".
     */
    public void setLoadMore(boolean b) {
        mLoadMore = b;
        if (!b) {
            tip_message.setText("已经完全加载完毕");
        }
        if (!mAddedFooter) {
            tip_message.setText("加载中...");
            addFooterView(mLoadMoreFooter);
            mAddedFooter = true;

        }
    }
    private void showLoadMoreView() {
        if (!mAddedFooter) {
            tip_message.setText("加载中...");
            addFooterView(mLoadMoreFooter);
            mAddedFooter = true;
        }

    }
    private OnLoadMoreListener mLoadMoreListener;




    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener){
        this.mLoadMoreListener=loadMoreListener;

    }

    /**
     * Extends OnScrollListener so the same listener also gets the raw scroll events forwarded from
     * init.
     */
    public interface OnLoadMoreListener extends OnScrollListener {
        public void onLoadMoreData();
    }


}
