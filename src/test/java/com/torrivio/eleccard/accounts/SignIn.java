package com.torrivio.eleccard.accounts;


import com.torrivio.eleccard.AppHost;

/** Logs a seed user in through the app's own login creator. */
final class SignIn {

    static final String ZHANG_MOBILE = "13800138000";
    static final String ZHANG_ID = "321002199001011234";
    static final String LI_MOBILE = "13900139000";

    private SignIn() {
    }

    static void as(String mobile, String password) {
        AppHost.logIn(mobile, password);
    }

    static void zhang() {
        as(ZHANG_MOBILE, "abc123");
    }

    static void li() {
        as(LI_MOBILE, "xyz789");
    }
}
