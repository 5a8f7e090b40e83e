/*
 * Shows a fixed queue page with no data behind it. onCreateView only inflates the layout. The base
 * fragment gets an EmptyStore and a MainActionsCreator from the two factory methods, each built on
 * the dispatcher it is handed.
 */
package com.torrivio.eleccard.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.actions.creator.MainActionsCreator;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.EmptyStore;

/**
 * The queue reminder tab of IntelligentWaitActivity. No request feeds it, so it shows a fixed
 * page saying there is no queue.
 */
public class MyQueueFragment extends BaseFragment<MainActionsCreator, EmptyStore> {

    /**
     * Takes no arguments and sets no Bundle, so every instance is the same.
     */
    public static MyQueueFragment newInstance() {
        return new MyQueueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.widget_my_queue, container, false);
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }
}
