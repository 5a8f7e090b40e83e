/*
 * Holds a code and message pair as two public strings set by its constructor.
 */
package com.torrivio.eleccard.actions.creator;

public class ErrorBean {
    public String code;
    public String message;

    public ErrorBean(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
