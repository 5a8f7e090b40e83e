package com.torrivio.eleccard.accounts;

import android.text.TextUtils;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.dispatcher.Dispatcher;

/** Logs a seed user in through the app's own login creator. */
final class SignIn {

    static final String ZHANG_MOBILE = "13800138000";
    static final String ZHANG_ID = "321002199001011234";
    static final String LI_MOBILE = "13900139000";

    private SignIn() {
    }

    static void as(String mobile, String password) {
        String before = MyApplication.getInstance().getToken();
        new LoginActionsCreator(Dispatcher.get()).login(mobile, password, "1");
        AppHost.waitFor(() -> !TextUtils.isEmpty(MyApplication.getInstance().getToken())
                && !MyApplication.getInstance().getToken().equals(before)
                && !TextUtils.isEmpty(MyApplication.getInstance().getLoginInfo().state));
    }

    static void zhang() {
        as(ZHANG_MOBILE, "abc123");
    }

    static void li() {
        as(LI_MOBILE, "xyz789");
    }
}
