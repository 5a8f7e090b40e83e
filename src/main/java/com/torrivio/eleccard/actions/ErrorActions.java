/*
 * Keys for the two login errors, login name and password.
 */
package com.torrivio.eleccard.actions;

public interface ErrorActions {
    String ERROR_LOGIN_NAME = "login_name_error";
    String ERROR_PASSWORD = "password_error";
}
