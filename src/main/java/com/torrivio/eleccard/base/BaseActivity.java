/*
 * Base class for the app's screens. It forces portrait orientation and ties a Dispatcher-based
 * action and store to the activity lifecycle. It also offers shared helpers for centred toasts,
 * confirm dialogs, a loading dialog, an empty-state view, the soft keyboard and image compression.
 * onCreate gets the action and store from the subclass through createAction and createStore, then
 * registers the activity and the store with the dispatcher. onDestroy unregisters both and
 * unsubscribes the action.
 */
package com.torrivio.eleccard.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.OfflineNotifyActivity;
import com.torrivio.eleccard.views.widget.CommonDialog;
import com.torrivio.eleccard.views.widget.LoadingDialog;

import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 基础Activity，负责创建并注册Action和Store
 * @param <K> Action类型
 * @param <T> Store类型
 */
public abstract class BaseActivity<K extends BaseRxAction, T extends Store> extends AppCompatActivity {

	/**
	 * Static, so one list serves every instance. addList creates it on first use, and
	 * removeActivity and clearActivity do nothing while it is still null.
	 */
	private static ArrayList<Activity> list;
	
	protected K mActions;
	protected T mStore;
	/**
	 * eventbus
	 */
	public Dispatcher mDispatcher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//强制为竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mDispatcher = Dispatcher.get();
		// Both factory results must be non-null, because they are used without checks below and
		// again in onDestroy.
		mActions = createAction(mDispatcher);
		mStore = createStore(mDispatcher);
		mDispatcher.register(this);
		mDispatcher.register(mStore);

		PushAgent.getInstance(this).onAppStart();
   }
	
	/**
	 * Reset on every resume; nothing else in this class sets it.
	 */
	boolean animSet = false;
	@Override
	protected void onResume() {
		super.onResume();
		animSet = false;

		// 展示推送信息
		if(MyApplication.sShouldShowOfflineNotify){
			// 启动OfflineNotifyActivity
			Intent intent = new Intent(this, OfflineNotifyActivity.class);
			// The flag isn't cleared here, so while it stays set, every resume of any screen built
			// on this class launches the notice again with the current message.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("push_msg",MyApplication.sUPushMsg);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		mDispatcher.unRegister(this);
		mDispatcher.unRegister(mStore);
		mActions.unSubscribe();
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	public void showToast(int resid) {
		Toast toast = Toast.makeText(this, resid, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void showToast(String text) {
		// Null or empty text shows nothing; the resource-id version has no such check.
		if(TextUtils.isEmpty(text)){
			return;
		}
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	/**
	 * 对话框
	 */
	public void showDialog(String message) {
		CommonDialog dialog = new CommonDialog.Builder(this).setTitle(message)
				.setPositiveButton("确定", null).create();
		dialog.show();
	}

	/**
	 * 对话框  标题居中显示
	 */
	public void showDialogCenter(String message) {
		CommonDialog dialog = new CommonDialog.Builder(this).setTitle(message).setTitleCenter()
				.setPositiveButton("确定", null).create();
		dialog.show();
	}

	/**
	 * 对话框    点确定后关闭当前页面
	 */
	public void showDialogListener(String message) {
		CommonDialog dialog = new CommonDialog.Builder(this).setTitle(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create();
		dialog.show();
	}

	/**
	 * 对话框    点确定后的函数处理
	 */
	public void showDialog(String message, DialogInterface.OnClickListener dialogInterface) {
		CommonDialog dialog = new CommonDialog.Builder(this).setTitle(message)
				.setPositiveButton("确定", dialogInterface).create();
		dialog.show();
	}


	/**
	 * 显示进度条
	 * @param loadingStr
     */
	protected void showLoading(String loadingStr) {
		System.out.println("loading...................................");
		// Posted to the UI thread so background callers can use it; on the UI thread it runs at
		// once.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is built once and then reused, so only the first call's loadingStr is
				// shown.
				if (mLoadingDialog == null) {
					mLoadingDialog = new LoadingDialog(BaseActivity.this,R.style.LoadingStyle,loadingStr);
				}
				mLoadingDialog.show();
			}
		});
	}


	public void showNoDataView(Context context,RelativeLayout rlayout,boolean isShow,String empty){
		// A fresh view is inflated on each call. With isShow true, its text is set and it is
		// appended to the layout. With isShow false, the layout is hidden and all its children are
		// removed, not just this view.
		View noDataView = View.inflate(context,R.layout.view_nodata,null);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_empty);
        if(isShow){
            textView.setText(empty);
            rlayout.setVisibility(View.VISIBLE);
			rlayout.addView(noDataView);
		}else{
			rlayout.setVisibility(View.GONE);
			rlayout.removeAllViews();
        }

	}

	/**
	 * 隐藏进度条
	 */
	protected void hideLoading() {
		System.out.println("hideLoading--------------------------------");
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing if the dialog was never created or is already hidden.
				if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
			}
		});
	}


	/**
	 * 加载对话框
	 */
	private LoadingDialog mLoadingDialog;

	/**
	 * The contains check keeps each activity in the list at most once.
	 */
	protected void addList(Activity activity) {
		if (list == null) {
			list = new ArrayList<Activity>();
		}
		if (!list.contains(activity)) {
			list.add(activity);
		}
	}

	protected void removeActivity(Activity activity) {
		if (list != null) {
			list.remove(activity);
		}
	}

	/**
	 * Finishes every tracked activity but leaves them in the list; entries leave it only through
	 * removeActivity.
	 */
	protected void clearActivity() {
		if (list != null) {
			for (Activity a : list) {
				a.finish();
			}
		}
	}


	/**
	 * 隐藏键盘
	 * @param editView
	 */
	protected void hideInputKeyboard(View editView){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editView.getWindowToken(), 0); //强制隐藏键盘
	}

	/**
	 * 显示键盘
	 * @param editView
	 */
	protected void showInputKeyboard(View editView) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editView, 0);
	}



	protected abstract K createAction(Dispatcher dispatcher);
	protected abstract T createStore(Dispatcher dispatcher);

	/**
	 * 用Luban压缩图片，跳过空路径和gif
	 */
	protected void compressImgWithLuban(String srcImg,String destDir,int duration,OnCompressListener listener) {
		// Luban compresses in the background and reports through listener. duration goes to
		// ignoreBy, the size threshold under which Luban leaves a file uncompressed.
		Luban.with(this)
				.load(srcImg)
				.ignoreBy(duration)
				.setTargetDir(destDir)
				.filter(new CompressionPredicate() {
					@Override
					public boolean apply(String path) {
						// Returns false for a null or empty path and for any .gif ending
						// regardless of case, for example scan.GIF, so those files are not
						// compressed.
						return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
					}
				})
				.setCompressListener(listener).launch();
	}
}
