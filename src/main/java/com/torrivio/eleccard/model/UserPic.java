/*
 * Response holding a result code, its message and a pic string.
 */
package com.torrivio.eleccard.model;

/**
 * {"code":0,"codeMessage":"dffd","pic":"dfsfdfdfsf"}
 */
public class UserPic {
    public String code;
    public String codeMessage;
    public String pic;
}
