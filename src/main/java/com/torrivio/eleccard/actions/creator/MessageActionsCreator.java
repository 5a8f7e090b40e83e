/*
 * Fetches, deletes and marks read the user's messages, reporting results as dispatcher events.
 * Each call wraps its request in request_start and request_end; the list request dispatches the
 * bean as action_get_msglist without checking msg, and failures become common_fail with the error
 * text. Deleting or reading a message dispatches no result of its own: on success it calls
 * getMessageList again with the same type and isgroup, so listeners receive a fresh list instead.
 */
package com.torrivio.eleccard.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.eleccard.base.BaseRxAction;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.databean.MessageListBean;

public class MessageActionsCreator extends BaseRxAction {

    public MessageActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }



    /**
     * 获取消息列表
     */
    public void getMessageList(final String type,final String isgroup) {
        mDispatcher.dispatch("request_start");
        // Always requests page 1 with 50 entries, so the list reloaded after a delete or read is
        // that same first page.
        addSubscription(ApiWrapper.getInstance().queryMessageList(1,50,type,isgroup), new MyCallBack<MessageListBean>() {
            @Override
            public void onSuccess(String msg, String responseCode, MessageListBean data) {
                mDispatcher.dispatch("action_get_msglist","success_data",data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 删除消息列表
     */
    public void deleteMessage(String msgId,final String type,final String isgroup) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().deleteMessage(msgId), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String msg, String responseCode, Object data) {
                // The refresh runs its own request_start and request_end pair, so a listener sees
                // two such pairs for one successful delete.
                getMessageList(type,isgroup);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 阅读消息列表
     */
    public void readMessage(String msgId,final String type,final String isgroup) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().readMessage(msgId), new MyCallBack<Object>() {
            @Override
            public void onSuccess(String msg, String responseCode, Object data) {
                // No read-specific event is dispatched; listeners learn of the change only through
                // the next action_get_msglist.
                getMessageList(type,isgroup);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg",errMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
