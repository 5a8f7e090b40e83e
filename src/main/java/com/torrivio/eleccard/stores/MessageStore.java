/*
 * Relays message-list, document, mail and application actions as store-change events. Only the
 * message list is cached, from "action_get_msglist", for reading through getMessageListBean; other
 * results travel as the event payload.
 */
package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.MessageListBean;

public class MessageStore extends Store{
    MessageListBean messageListBean;

    public MessageStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Unlisted types produce no event.
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "action_get_msglist":
                // Replaced on each list action; null before the first one.
                messageListBean = (MessageListBean) action.getData().get("success_data");
                emitStoreChange("action_get_msglist");
                break;
            case "ACTION_GETPDFURL":
                // Not stored, so code that misses this event cannot fetch the result later from
                // this store.
                emitStoreChange("ACTION_GETPDFURL", action.getData().get("success_data"));
                break;
            case "ACTION_SEND_EMAIL":
                emitStoreChange("ACTION_SEND_EMAIL", action.getData().get("success_data"));
                break;

            case "ACTION_GETDAADDR":
                emitStoreChange("ACTION_GETDAADDR", action.getData().get("success_data"));
                break;
            case "ACTION_DATADICTIONARY":
                // This case and "ACTION_APPLYTBXB" pass the whole data object instead of its
                // "success_data" entry, so receivers extract the fields themselves.
                emitStoreChange("ACTION_DATADICTIONARY", action.getData());
                break;
            case "ACTION_APPLYTBXB":
                emitStoreChange("ACTION_APPLYTBXB", action.getData());
                break;
            case "ACTION_SEARCHTBXB":
                emitStoreChange("ACTION_SEARCHTBXB", action.getData().get("success_data"));
                break;
        }
    }
    public MessageListBean getMessageListBean() {
        return messageListBean;
    }
}
