/*
 * Callback that receives the password the user entered, as a single string.
 */
package com.torrivio.eleccard.views.listeners;

public interface OnPasswordInputListener {
    public void onPasswordInput(String password);
}
