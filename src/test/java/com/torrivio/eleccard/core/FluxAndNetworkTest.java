/*
 * Tests the dispatcher and stores without any screen. A dispatched action reaches LoginStore,
 * which keeps its data and emits a change event that a registered Screen records by type and
 * payload. One test checks that a double registration still delivers each event once and that
 * unregistering stops delivery. Another checks that with two creator, store and screen stacks
 * registered, each screen hears only its own creator's actions. The third points the server at a
 * closed port and checks start, fail and end events in that order.
 */
package com.torrivio.eleccard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrivio.eleccard.actions.creator.LoginActionsCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.app.NetPathConstants;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.model.LoginInfoBean;
import com.torrivio.eleccard.stores.EmptyStore;
import com.torrivio.eleccard.stores.LoginStore;
import com.torrivio.eleccard.stores.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The rules every job rests on: creator -> Dispatcher -> Store -> screen, and MyCallBack's failure path. */
@RunWith(RobolectricTestRunner.class)
public class FluxAndNetworkTest {

    static {
        // The app reads its settings once per run: point them at the backend replacement first.
        com.torrivio.eleccard.AppHost.backend();
    }

    /** Stands where a screen stands: registered with the dispatcher, told of store changes. */
    public static class Screen {
        /**
         * Event types in arrival order; data holds each event's payload at the same index.
         */
        final List<String> events = new ArrayList<>();
        final List<Object> data = new ArrayList<>();

        @Subscribe
        protected void onStoreChange(Store.StoreChangeEvent event) {
            events.add(event.getEventType());
            data.add(event.getEventData());
        }
    }

    /**
     * Dispatcher.get() is shared across tests, so every registration made here is undone in
     * unregister.
     */
    private final Dispatcher dispatcher = Dispatcher.get();
    private final Screen screen = new Screen();
    private final LoginStore store = new LoginStore(dispatcher);

    @After
    public void unregister() {
        dispatcher.unRegister(screen);
        dispatcher.unRegister(store);
    }

    @Test
    public void actionReachesStoreAndItsChangeReachesTheScreen() {
        dispatcher.register(screen);
        dispatcher.register(store);
        // A second registration of the same screen, on purpose: the two-entry list below shows
        // each event still arrives once.
        dispatcher.register(screen);
        LoginInfoBean bean = new LoginInfoBean();

        // The store keeps the bean as its login info and passes each type on; the error text
        // arrives as data at index 1.
        dispatcher.dispatch("login_success", "success_data", bean);
        dispatcher.dispatch("common_fail", "error_msg", "密码错误");

        assertSame(bean, store.getLoginInfoBean());
        assertEquals(List.of("login_success", "common_fail"), screen.events);
        assertEquals("密码错误", screen.data.get(1));

        dispatcher.unRegister(screen);
        // After unRegister the screen hears nothing more, so the count stays at 2.
        dispatcher.dispatch("request_end");
        assertEquals(2, screen.events.size());
    }

    @Test
    public void eachScreenHearsItsOwnStoreOnceForItsOwnCreatorsActions() {
        // joined as BaseActivity joins them: the creator, the store, then the screen and its store
        Screen beneath = new Screen();
        // The beneath creator is made before its store; the order follows the comment above.
        LoginActionsCreator beneathCreator = new LoginActionsCreator(dispatcher);
        EmptyStore passOn = new EmptyStore(dispatcher);
        dispatcher.register(beneath);
        dispatcher.register(passOn);
        LoginActionsCreator creator = new LoginActionsCreator(dispatcher);
        dispatcher.register(screen);
        dispatcher.register(store);
        try {
            // An empty mobile is refused as common_fail with no request_start before it, so no
            // request was sent. Only this screen hears it.
            creator.login("", "abc123", "1");
            assertEquals(List.of("common_fail"), screen.events);
            assertEquals("请输入手机号", screen.data.get(0));
            assertEquals(List.of(), beneath.events);

            // A blank password through the lower creator reaches the lower screen only; the upper
            // screen keeps its single event.
            beneathCreator.login("13800000001", "", "1");
            assertEquals(List.of("common_fail"), beneath.events);
            assertEquals("请输入密码", beneath.data.get(0));
            assertEquals(1, screen.events.size());
        } finally {
            dispatcher.unRegister(beneath);
            dispatcher.unRegister(passOn);
        }
    }

    @Test
    public void failedRequestReachesOnFailureThenOnFinish() throws Exception {
        // Binding port 0 takes a free port; closing the socket leaves nothing listening, so the
        // login request fails to connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // SERVER_URL is a mutable static, so it is saved and restored in finally for the tests
        // that follow.
        String saved = NetPathConstants.SERVER_URL;
        NetPathConstants.SERVER_URL = "http://127.0.0.1:" + closedPort + "/eHospitalArea/";
        try {
            dispatcher.register(screen);
            dispatcher.register(store);
            new LoginActionsCreator(dispatcher).login("13800000001", "abc123", "1");

            // The callback is posted from a network thread, so the loop idles the main looper and
            // sleeps, up to 20 seconds, until request_end arrives.
            long end = System.currentTimeMillis() + 20000;
            while (!screen.events.contains("request_end") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Start, fail and end must arrive in this order, with the failure carrying a String
            // message.
            assertEquals(List.of("request_start", "common_fail", "request_end"), screen.events);
            assertTrue(screen.data.get(1) instanceof String);
        } finally {
            NetPathConstants.SERVER_URL = saved;
        }
    }
}
