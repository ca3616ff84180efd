/*
 * Singleton that opens a dialog activity and passes authentication events to a caller's callback
 * and to an optional progress listener. show() stores the callback and requires a non-empty token
 * from DeviceInfo. It then starts CCADialogActivity with three string extras and the theme accent
 * color, and sets dialogState to 1. startWithListener() registers a listener with
 * DeviceInfo.authenticate under the stored tag, so it relies on show() having set callback first.
 * The listener's onReset returns the state and progress to 0, which lets show() succeed again.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.lormeto.cyfsecurity.CCADialogActivity;

import resources.ThemeAttrs;

public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private final Object stateLock = new Object();
	/**
	 * Set only by show() with a non-null value; the listener's onStart, onComplete and onFailure
	 * call it without a null check.
	 */
	private DialogApi.Dialog.DialogCallback callback;
	/**
	 * 1 while a dialog is up, 0 when idle; written under stateLock but read without it.
	 */
	private int dialogState;
	private String dialogTag = "";
	/**
	 * Last reported progress, replayed to the progress listener right after authenticate is
	 * called.
	 */
	private float progress;
	private ProgressListener progressListener;


	/**
	 * Each callback catches its own exceptions and reports them, so a throwing caller callback
	 * does not propagate into DeviceInfo.
	 */
	private void startAuthentication() {
		try {
			DeviceInfo.Listener listener = new DeviceInfo.Listener() {
				@Override
				public void onStart() {
					try {
						//关联函数
						callback.onStart();
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
				}

				@Override
				public void onReset() {
					try {
						// A reset while idle is ignored, so the progress listener sees at most one
						// reset per shown dialog.
						if (dialogState == 0) {
							return;
						}
						//重置进度条
						if (progressListener != null) {
							progressListener.onReset();
						}
						//设置状态——1表示已启动对话框，0表示空闲
						synchronized (stateLock) {
							dialogState = 0;
							progress = 0.0F;
						}
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
				}

				@Override
				public void onProgress(float value) {
					try {
						progress = value;
						if (progressListener != null) {
							//进度条改变
							progressListener.onProgress(progress);
						}
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
				}

				@Override
				public void onComplete() {
					try {
						callback.onComplete();
						return;
					} catch (Exception e) {
						ErrorReporter.report(e);
						return;
					}
				}

				@Override
				public void onFailure(String message) {
					try {
						//调用方的callback.onFailure
						callback.onFailure(message);
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
				}
			};
			DeviceInfo.instance().authenticate(listener, dialogTag);
			if (progressListener != null)
				//通知当前进度
				progressListener.onProgress(progress);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}

	public static DialogManager getInstance() {
		return instance;
	}

	public void cancel() {
		try {
			DeviceInfo.instance().cancel();
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}

	public void clearProgressListener() {
		progressListener = null;
	}

	/**
	 * Replaces any earlier listener; null is accepted because every use checks for null.
	 */
	public void startWithListener(ProgressListener listener) {
		progressListener = listener;
		startAuthentication();
	}

	public boolean show(Context context, String firstExtra, String secondExtra, String thirdExtra, DialogApi.Dialog.DialogCallback callback, String tag) {
		// A second show while a dialog is active returns false and keeps the earlier callback.
		if (dialogState == 1) {
			return false;
		}
		if (callback == null) {
			return false;
		}
		this.callback = callback;
		try {
			// A null or empty token sends a resolved message to onFailure and returns false with
			// the state left at 0.
			if (DeviceInfo.instance().getToken() != null && !DeviceInfo.instance().getToken().equals("")) {
				this.dialogTag = tag;
				Intent intent = new Intent(context, CCADialogActivity.class);
				//读取主题属性中的颜色
				TypedArray arr = context.obtainStyledAttributes(new TypedValue().data, new int[]{ThemeAttrs.colorAccent});
				// Falls back to 0 when the theme does not define the attribute.
				int accentColor = arr.getColor(0, 0);
				arr.recycle();
				//写入了固定的启动参数
				intent.putExtra(StringResolver.resolve(""), firstExtra);
				intent.putExtra(StringResolver.resolve(""), secondExtra);
				intent.putExtra(StringResolver.resolve(""), thirdExtra);
				intent.putExtra(StringResolver.resolve(""), accentColor);
				context.startActivity(intent);
				// The state changes only after startActivity returns; an exception before this
				// reports the error and returns false with the state unchanged.
				synchronized (stateLock) {
					dialogState = 1;
					return true;
				}
			}
			this.callback.onFailure(StringResolver.resolve(""));
			return false;
		} catch (Exception e) {
			ErrorReporter.report(e);
			return false;
		}
	}

	public interface ProgressListener {
		void onProgress(float progress);

		void onReset();
	}
}
