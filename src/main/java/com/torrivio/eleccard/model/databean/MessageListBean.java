/*
 * One page of messages: paging counts held as strings, plus that page's MessageItemBean rows.
 */
package com.torrivio.eleccard.model.databean;

import java.util.List;

public class MessageListBean {

    public String total;
    public String pageNumber;
    public String pageSize;

    public List<MessageItemBean> rows;


}
