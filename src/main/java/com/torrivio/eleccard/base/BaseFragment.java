package com.torrivio.eleccard.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.LoadingDialog;

/**
 * Base fragment, the counterpart of BaseActivity: creates its action creator and store in
 * onCreate, registers itself and the store on the dispatcher, and unregisters both in onDestroy.
 * It also reports when it becomes visible to the user (onVisible) or stops being so (onHidden),
 * both as a ViewPager page and through show/hide transactions.
 *
 * @param <K> action creator type
 * @param <T> store type
 */
public abstract class BaseFragment<K extends BaseRxAction, T extends Store> extends Fragment {

    protected K mActions;
    protected T mStore;
    protected Dispatcher mDispatcher;

    private LoadingDialog mLoadingDialog;
    /** True between onActivityCreated and onDestroyView. */
    private boolean mViewReady;
    /** Last state reported through onVisible/onHidden. */
    private boolean mShownToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so that onCreateView can already send requests through mActions.
        mDispatcher = Dispatcher.get();
        mActions = createAction(mDispatcher);
        mStore = createStore(mDispatcher);
        mDispatcher.register(this);
        mDispatcher.register(mStore);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewReady = true;
        initData();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        if (mShownToUser) {
            mShownToUser = false;
            onHidden();
        }
        mViewReady = false;
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDispatcher.unRegister(this);
        mDispatcher.unRegister(mStore);
        mActions.unSubscribe();
    }

    private void updateVisibility() {
        boolean shown = mViewReady && getUserVisibleHint() && !isHidden();
        if (shown == mShownToUser) {
            return;
        }
        mShownToUser = shown;
        if (shown) {
            onVisible();
        } else {
            onHidden();
        }
    }

    /**
     * Called once, when the fragment's view and its activity are ready, before the first
     * onVisible.
     */
    public void initData() {
    }

    /** The fragment has become visible to the user. */
    protected void onVisible() {
    }

    /** The fragment is no longer visible to the user. */
    protected void onHidden() {
    }

    protected void showLoading(final String loadingStr) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(getActivity(), R.style.LoadingStyle, loadingStr);
                }
                mLoadingDialog.show();
            }
        });
    }

    protected void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * A dialog with the message and one "确定" button that only closes it.
     */
    public void showDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog.Builder(getActivity()).setTitle(message)
                .setPositiveButton("确定", null).create();
        dialog.show();
    }

    /**
     * Called from onCreate; must not return null, because onDestroy calls unSubscribe on it.
     */
    protected abstract K createAction(Dispatcher dispatcher);

    protected abstract T createStore(Dispatcher dispatcher);
}
