/*
 * Carries a token string together with the channel number it belongs to.
 */
package com.torrivio.eleccard.model;

public class SignTokenBean {
    public String token;
    public String channel_no;
}
