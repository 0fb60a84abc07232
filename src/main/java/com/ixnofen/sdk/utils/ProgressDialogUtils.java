/*
 * Keeps one spinner ProgressDialog for the whole process. show and dismiss can be called from any
 * thread: they store their arguments in fields and post a FLAG_SHOW or FLAG_DISMISS message to a
 * handler bound to the main looper. handleUIMessage then builds or closes the dialog on the UI
 * thread. The fields are read when the message is handled, not when it is posted, so settings or a
 * later show that arrive before then also apply to a pending dialog.
 */
package com.ixnofen.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class ProgressDialogUtils {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ProgressDialogUtils _instance;
    /**
     * Message "what" codes that handleUIMessage switches on; a message with any other code does
     * nothing.
     */
    private static final int FLAG_SHOW = 0x1001;
    private static final int FLAG_DISMISS = 0x1002;
    private ProgressDialog mProgressDialog;
    private String mMessage;
    private String mTitle;
    /**
     * Both cancel flags default to false and, because the object is a singleton, stay set for
     * every later dialog until changed.
     */
    private boolean mCancelable = false;
    private boolean mCanceledOnTouchOutside = false;
    /**
     * Holds the context passed to the most recent show or dismiss; FLAG_SHOW builds the dialog
     * from it.
     */
    private Context mContext;
    /**
     * Created with the instance; its main looper makes every dialog call run on the UI thread.
     */
    private UIHandler mUiHandler = new UIHandler(this);

    private ProgressDialogUtils() {
    }

    public static ProgressDialogUtils getInstance() {
        if (_instance == null) {
            synchronized (ProgressDialogUtils.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (_instance == null) {
                    _instance = new ProgressDialogUtils();
                }
            }
        }
        return _instance;
    }

    /**
     * 显示进度条通知
     *
     * @param context context
     */
    public void show(Context context) {
        // Empty title and message fall back to the defaults chosen in the three-argument show.
        show(context, "", "");
    }

    /**
     * 显示进度条通知
     *
     * @param context context
     * @param message message
     */
    public void show(Context context, String message) {
        show(context, "", message);
    }

    /**
     * 设置是否可以响应Back键
     * 默认是关闭
     *
     * @param cancelable
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * 设置是否可以响应点击ProgressDialog外部关闭事件
     * 默认是关闭
     *
     * @param canceledOnTouchOutside
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * 显示进度条通知
     *
     * @param context context
     * @param title   title
     * @param message message
     */
    public void show(Context context, String title, String message) {
        // A second show posted before the first message runs overwrites these fields, so the
        // dialog built for the first message already shows the second text.
        mContext = context;
        mMessage = message;
        mTitle = title;
        // The check accepts null without throwing, because "".equals(null) is false. For example,
        // show(ctx, null) arrives here with a null message and ends with "请稍等...".
        if ("".equals(mMessage)
                || TextUtils.isEmpty(mMessage)
                || mMessage == null) {
            mMessage = "请稍等...";
        }
        if ("".equals(mTitle)
                || TextUtils.isEmpty(mTitle)
                || mTitle == null) {
            // A null title becomes "", so setTitle always receives a string.
            mTitle = "";
        }

        Message msg;
        msg = mUiHandler.obtainMessage(FLAG_SHOW);
        mUiHandler.sendMessage(msg);
    }

    /**
     * 关闭
     *
     * @param context context
     */
    public void dismiss(Context context) {
        mContext = context;
        Message msg;
        msg = mUiHandler.obtainMessage(FLAG_DISMISS);
        mUiHandler.sendMessage(msg);
    }

    /**
     * Runs only on the main thread, through UIHandler.
     */
    private void handleUIMessage(Message msg) {
        switch (msg.what) {
            case FLAG_SHOW:
                // Closes any previous dialog before a new one is created, so at most one dialog
                // from this class is on screen.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                // A new dialog on each show picks up the current cancel flags and the latest
                // context.
                mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(mCancelable);
                mProgressDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                mProgressDialog.setTitle(mTitle);
                mProgressDialog.setMessage(mMessage);
                mProgressDialog.show();
                break;
            case FLAG_DISMISS:
                // The reference is kept after dismiss; the next FLAG_SHOW dismisses it again and
                // then replaces it.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }


    /**
     * Static nested class, so it reaches its owner only through mOwner.
     */
    private static class UIHandler extends Handler {

        private ProgressDialogUtils mOwner = null;

        UIHandler(ProgressDialogUtils owner) {
            super(Looper.getMainLooper());
            mOwner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mOwner != null) {
                mOwner.handleUIMessage(msg);
            }
        }
    }

    /**
     * 主线程上处理消息
     */
    private static class MainThreadHandler extends Handler {
        private ProgressDialogUtils mOwner = null;

        MainThreadHandler(ProgressDialogUtils owner) {
            super(Looper.getMainLooper());
            mOwner = owner;
        }

        @Override
        public void handleMessage(Message message) {
            if (mOwner != null) {
                mOwner.handleUIMessage(message);
            }
        }
    }
}
