package com.torrivio.eleccard.base;

import com.torrivio.eleccard.dispatcher.Dispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the action creators. Requests are subscribed through addSubscription so that the
 * owning screen can cancel all of them with unSubscribe when it goes away.
 */
public class BaseRxAction {
    protected final Dispatcher mDispatcher;
    private CompositeDisposable mCompositeDisposable;

    public BaseRxAction(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher.forCreator();
    }

    /**
     * Subscribes observer (usually a MyCallBack) to observable on the IO scheduler, with results
     * delivered on the main thread.
     */
    protected <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Cancels every request added so far; their callbacks are not called any more.
     */
    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
