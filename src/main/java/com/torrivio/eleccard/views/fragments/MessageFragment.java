/*
 * Shows the user's message list in a swipeable list and requests it through the action creator as
 * soon as the view is built. The store's "action_get_msglist" event rebuilds the adapter from the
 * store's rows, and other store events show or hide a loading indicator. Swiping a row reveals a
 * delete button that sends a delete action for that row's message id. Tapping a row sends a read
 * action, and a view with id rl_system opens the system message screen.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MessageActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.MessageItemBean;
import com.torrivio.eleccard.stores.MessageStore;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.MessageSystemActivity;
import com.torrivio.eleccard.views.adapters.RecyclerMessageListAdapter;
import com.torrivio.eleccard.views.widget.RecyclerViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class MessageFragment extends BaseFragment<MessageActionsCreator, MessageStore> {

    /**
     * Null until the first "action_get_msglist" event arrives, and each such event replaces it
     * with a new adapter. Both row click listeners look rows up through whichever adapter is
     * current.
     */
    RecyclerMessageListAdapter mAdapter;

    /**
     * Builds the same menu for every row view type: a single delete button added only to the
     * right-side menu, so nothing is added to the left side. MATCH_PARENT height makes the button
     * as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(300);
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(android.R.color.white);
            deleteItem.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.tx_color_FF3B30));
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    SwipeMenuRecyclerView mMessageList;

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    protected MessageStore createStore(Dispatcher dispatcher) {
        return new MessageStore(dispatcher);
    }

    @Override
    protected MessageActionsCreator createAction(Dispatcher dispatcher) {
        return new MessageActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this,rootView);
        initView(rootView);
        return rootView;
    }

    /**
     * Only the rl_system id is handled; any other view id falls through the switch and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_system: {
                startActivity(new Intent(getActivity(), MessageSystemActivity.class));
            }
            break;
        }
    }

    private void initView(View rootView) {
        // The list is requested before the list view is configured, and its result is applied in
        // onStoreChange, not here.
        mActions.getMessageList("1", "1");

        mMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageList.addItemDecoration(RecyclerViewDecoration.DEFAULT);

        mMessageList.setSwipeMenuCreator(mSwipeMenuCreator);
        mMessageList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                int index = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

                System.out.println("onDeleteClick pos:" + index);

                // The adapter position is used directly as the index into the current adapter's
                // data, so it must refer to the list held by mAdapter.
                MessageItemBean messageItemBean = mAdapter.getItem(index);
                mActions.deleteMessage(messageItemBean.mess_id,"1","1");
            }
        });

        mMessageList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MessageItemBean messageItemBean = mAdapter.getItem(position);
                // Tapping the row itself, as opposed to its swipe button, sends a read action for
                // that row's message id, using the same fixed arguments as the list and delete
                // requests.
                mActions.readMessage(messageItemBean.mess_id,"1","1");
            }
        });

    }



    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // The event type string selects the reaction, and unknown types are ignored.
        switch (event.getEventType()) {
            case "action_get_msglist": {
                List<MessageItemBean> rows = mStore.getMessageListBean().rows;
                // A new adapter is built for every list result instead of refreshing the old one,
                // and assigning it here also changes which data the click listeners read.
                mAdapter = new RecyclerMessageListAdapter();
                mAdapter.setData(rows);
                mMessageList.setAdapter(mAdapter);
            }
            break;
            case "request_start": {
                showLoading("");
            }
            break;
            case "request_end": {
                hideLoading();
            }
            break;

            // A failure hides the loader just as request_end does, so a failed request does not
            // leave the loading indicator shown.
            case "common_fail": {
                hideLoading();
            }
            break;
            default:
                break;
        }

    }


}
