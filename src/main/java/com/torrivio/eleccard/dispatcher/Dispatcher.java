package com.torrivio.eleccard.dispatcher;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.stores.Store;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide event bus. Creators dispatch actions, stores receive them and emit store changes,
 * screens receive the changes. An action goes to each @Subscribe method, of every registered
 * object, whose single parameter accepts it, or only to its screen's store when a screen's creator
 * sent it (see forCreator); a store's change goes only to the screen the store was registered for
 * (BaseActivity and BaseFragment register themselves, then their store). So each screen hears
 * its own store's change once, for its own creator's actions, whatever screens lie beneath it.
 * Delivery is synchronous, on the calling thread, in registration order. A store change emitted
 * while an action is being dispatched reaches its screen once every store has had that action,
 * so a screen never reads a store that has not yet seen it.
 */
public class Dispatcher {

    private static Dispatcher sInstance;

    /** Registered objects, compared by identity. */
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    /** @Subscribe methods of each class, its superclasses included. */
    private final Map<Class<?>, List<Method>> mMethodCache = new ConcurrentHashMap<>();

    /** The screen each registered store belongs to: the object registered just before it. */
    private final Map<Store, Object> mOwners = new IdentityHashMap<>();

    /** The creator's dispatcher made last and not yet given a store (see forCreator). */
    private CreatorDispatcher mNewCreator;

    /**
     * How deep this thread is in dispatching actions, and the store changes held until then, each
     * after the screen it goes to.
     */
    private final ThreadLocal<int[]> mDepth = ThreadLocal.withInitial(() -> new int[1]);
    private final ThreadLocal<List<Object>> mPending = ThreadLocal.withInitial(ArrayList::new);

    private Dispatcher() {
    }

    public static synchronized Dispatcher get() {
        if (sInstance == null) {
            sInstance = new Dispatcher();
        }
        return sInstance;
    }

    /**
     * A dispatcher for one action creator (BaseRxAction takes one). BaseActivity and BaseFragment
     * make their creator, then their store, then register themselves and the store: the actions
     * the creator sends go only to that store. Those of a creator made for no screen go to every
     * store.
     */
    public synchronized Dispatcher forCreator() {
        mNewCreator = new CreatorDispatcher(this);
        return mNewCreator;
    }

    /**
     * Registering an object that is already registered, or null, does nothing.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || indexOf(subscriber) >= 0) {
            return;
        }
        findSubscriberMethods(subscriber.getClass());
        if (subscriber instanceof Store && !mSubscribers.isEmpty()) {
            mOwners.put((Store) subscriber, mSubscribers.get(mSubscribers.size() - 1));
        }
        if (subscriber instanceof Store && mNewCreator != null) {
            mNewCreator.mStore = (Store) subscriber;
            mNewCreator = null;
        }
        mSubscribers.add(subscriber);
    }

    /**
     * Unregistering an object that is not registered, or null, does nothing.
     */
    public synchronized void unRegister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) {
            mSubscribers.remove(index);
            mOwners.remove(subscriber);
        }
    }

    /**
     * Sends an action of the given type. keyValuePairs alternate a String key and its value:
     * dispatch("login_success", "success_data", bean).
     */
    public void dispatch(String type, Object... keyValuePairs) {
        send(null, type, keyValuePairs);
    }

    /** Sends an action to store only, or to every store when store is null. */
    private void send(Store store, String type, Object... keyValuePairs) {
        if (type == null || type.isEmpty()) {
            throw new IllegalArgumentException("Action type must not be empty");
        }
        if (keyValuePairs == null) {
            keyValuePairs = new Object[0];
        }
        if (keyValuePairs.length % 2 != 0) {
            throw new IllegalArgumentException("Action data must be key/value pairs: " + type);
        }
        HashMap<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValuePairs.length; i += 2) {
            if (!(keyValuePairs[i] instanceof String)) {
                throw new IllegalArgumentException("Action data key must be a String: " + type);
            }
            data.put((String) keyValuePairs[i], keyValuePairs[i + 1]);
        }
        int[] depth = mDepth.get();
        depth[0]++;
        boolean done = false;
        try {
            if (store == null) {
                post(new Action(type, data));
            } else {
                post(store, new Action(type, data));
            }
            done = true;
        } finally {
            depth[0]--;
            if (!done && depth[0] == 0) {
                mPending.get().clear();
            }
        }
        if (depth[0] == 0) {
            List<Object> pending = mPending.get();
            while (!pending.isEmpty()) {
                post(pending.remove(0), pending.remove(0));
            }
        }
    }

    /**
     * Sends a store's change to the screen the store was registered for. Called by
     * Store.emitStoreChange.
     */
    public void emitChange(Store store, Store.StoreChangeEvent event) {
        if (event == null) {
            throw new IllegalArgumentException("Store change event must not be null");
        }
        Object screen;
        synchronized (this) {
            screen = mOwners.get(store);
        }
        if (screen == null) {
            return;
        }
        if (mDepth.get()[0] > 0) {
            mPending.get().add(screen);
            mPending.get().add(event);
        } else {
            post(screen, event);
        }
    }

    private void post(Object event) {
        // Iterates over a snapshot, so subscribers may register or unregister while handling.
        for (Object subscriber : mSubscribers) {
            post(subscriber, event);
        }
    }

    private void post(Object subscriber, Object event) {
        for (Method method : findSubscriberMethods(subscriber.getClass())) {
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            // An object unregistered by an earlier subscriber of this event gets nothing more.
            if (indexOf(subscriber) < 0) {
                break;
            }
            invoke(method, subscriber, event);
        }
    }

    /** The dispatcher of one creator: it sends through the app's dispatcher to its screen's store. */
    private static final class CreatorDispatcher extends Dispatcher {
        private final Dispatcher mApp;
        /** The store of the creator's screen, once registered. */
        private Store mStore;

        CreatorDispatcher(Dispatcher app) {
            mApp = app;
        }

        @Override
        public void dispatch(String type, Object... keyValuePairs) {
            mApp.send(mStore, type, keyValuePairs);
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception is rethrown as it is, so faults are not hidden.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i) == subscriber) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the class and its superclasses. A method overridden in a subclass is kept once, as the
     * most derived one (invoking it calls the override anyway); it counts as a subscriber when it
     * or a method it overrides carries @Subscribe.
     */
    private List<Method> findSubscriberMethods(Class<?> clazz) {
        List<Method> methods = mMethodCache.get(clazz);
        if (methods != null) {
            return methods;
        }
        Map<String, Method> mostDerived = new LinkedHashMap<>();
        Set<String> annotated = new HashSet<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || method.isSynthetic()
                        || Modifier.isStatic(method.getModifiers())
                        || method.getParameterTypes().length != 1
                        || method.getParameterTypes()[0].isPrimitive()) {
                    continue;
                }
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (Modifier.isPrivate(method.getModifiers())) {
                    key = c.getName() + "#" + key;
                }
                if (!mostDerived.containsKey(key)) {
                    mostDerived.put(key, method);
                }
                if (method.isAnnotationPresent(Subscribe.class)) {
                    annotated.add(key);
                }
            }
        }
        methods = new ArrayList<>();
        for (Map.Entry<String, Method> entry : mostDerived.entrySet()) {
            if (annotated.contains(entry.getKey())) {
                Method method = entry.getValue();
                method.setAccessible(true);
                methods.add(method);
            }
        }
        methods = Collections.unmodifiableList(methods);
        mMethodCache.put(clazz, methods);
        return methods;
    }
}
