/*
 * Action names that the payment creators pass to the Dispatcher, so listeners can match on the
 * same strings.
 */
package com.torrivio.eleccard.actions.creator;

import com.torrivio.eleccard.actions.BaseActions;

/**
 *  支付订单
 *
 */

public interface PayOrderActions extends BaseActions {
    String ACTION_CREATE_PREPAY_ORDER = "prepay_order";//创建预支付订单

    String ACTION_SELECT_PAY_CHANNEL = "select_pay_channel";//选择支付渠道

    String ACTION_PAY_SUCCEED = "pay_succeed";
    String UNIQUE_ERROR_PAY_FAILED="pay_failed";
    String ACTION_QUERY_PAY_RESULT = "query_pay";
}
