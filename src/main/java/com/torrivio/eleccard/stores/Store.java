package com.torrivio.eleccard.stores;

import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.dispatcher.Dispatcher;

/**
 * Base of every store. A store receives actions through its @Subscribe onAction method and tells
 * its screen about changes by emitting a StoreChangeEvent through the same dispatcher.
 */
public abstract class Store {
    private final Dispatcher mDispatcher;

    protected Store(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    public abstract void onAction(Action action);

    protected void emitStoreChange(String type) {
        emitStoreChange(type, null);
    }

    protected void emitStoreChange(String type, Object data) {
        mDispatcher.emitChange(this, new StoreChangeEvent(type, data));
    }

    public static class StoreChangeEvent {
        private final String eventType;
        private final Object eventData;

        public StoreChangeEvent(String eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        public String getEventType() {
            return eventType;
        }

        public Object getEventData() {
            return eventData;
        }
    }
}
