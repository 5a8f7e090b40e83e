/*
 * Holds the title and content text of one configured message.
 */
package com.torrivio.eleccard.model.databean;

public class MessageConfigBean {
    public String message_title;
    public String message_content;
}
