/*
 * Lists messages in a swipeable RecyclerView. Each onResume asks the message creator for the list,
 * so the screen reloads every time it comes to the front. The store answers with
 * action_get_msglist, and onStoreChange reads the rows back from mStore and installs them. Swiping
 * a row reveals a delete button that calls deleteMessage, and tapping a row calls readMessage,
 * each with that row's mess_id. Every request carries the same two string arguments, "0" and "1".
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MessageActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.MessageItemBean;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.adapters.RecyclerMessageListAdapter;
import com.torrivio.eleccard.views.widget.HeaderBar;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 系统消息
 */
public class MessageSystemActivity extends BaseActivity<MessageActionsCreator, MessageStore> {

    @BindView(R.id.message_list)
    SwipeMenuRecyclerView mMessageList;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    RecyclerMessageListAdapter mAdapter;
    /**
     * Runs for each view type and adds one delete item to the right-hand menu, full row height and
     * 300 wide; the left menu stays empty.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageSystemActivity.this);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(300);
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(android.R.color.white);
            deleteItem.setBackgroundColor(ContextCompat.getColor(MessageSystemActivity.this, R.color.tx_color_FF3B30));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("系统消息");
        initView();
    }

    private void initView() {
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageList.setSwipeMenuCreator(mSwipeMenuCreator);
        // Closes the open menu before looking up the row, then sends the delete for that row's
        // mess_id. The position indexes the adapter installed by the latest load.
        mMessageList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                swipeMenuBridge.closeMenu();
                int adapterPosition = swipeMenuBridge.getAdapterPosition();
                System.out.println("onDeleteClick pos:" + adapterPosition);
                MessageItemBean item = mAdapter.getItem(adapterPosition);
                mActions.deleteMessage(item.mess_id, "0", "1");
            }
        });
        // mAdapter is assigned in the same step that gives the list its rows, so any row that can
        // be tapped has an adapter behind it for getItem.
        mMessageList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MessageItemBean item = mAdapter.getItem(position);
                mActions.readMessage(item.mess_id, "0", "1");
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading("");
                break;
            // A failed request shows the empty-data view instead of an error dialog and leaves any
            // earlier adapter in place.
            case "common_fail":
                hideLoading();
                showNoDataView(MessageSystemActivity.this, rlNodata, true, "暂无数据");
                break;
            case "request_end":
                hideLoading();
                break;

            // An empty list also shows the empty-data view. Every load replaces the adapter with a
            // new one.
            case "action_get_msglist":
                // rows must be non-null, because size is read without a check. For example, 3 rows
                // hide rlNodata and show three items. 0 rows show rlNodata but still install an
                // empty adapter, which clears any earlier rows.
                List<MessageItemBean> rows = mStore.getMessageListBean().rows;
                if (rows.size() <= 0) {
                    showNoDataView(MessageSystemActivity.this, rlNodata, true, "暂无数据");
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
                mAdapter = new RecyclerMessageListAdapter();
                mAdapter.setData(rows);
                mMessageList.setAdapter(mAdapter);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActions.getMessageList("0", "1");
    }

    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MessageActionsCreator createAction(Dispatcher dispatcher) {
        return new MessageActionsCreator(dispatcher);
    }


}
