/*
 * Shows a non-cancelable dialog whose single centred button counts down three seconds, relabelling
 * itself each second with the tip text and the seconds left. onCreate builds the view before it
 * creates and starts the timer, so onTick already has a button to update. If the countdown runs
 * out, the listener's onFinish fires and the dialog closes. Tapping the button closes it early,
 * calls onClick and, when a listener is set, cancels the timer so onFinish is not also delivered.
 */
package com.ixnofen.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * 切换账号对话框
 */
public class CancelAutoLoginDialog extends AlertDialog {
    private onCancelAutoLoginDialogListener mListener;
    private String mTipsMessage = "切换账号";
    private Button mButton;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in seconds; the timer runs for 3000 ms with 1000 ms ticks.
     */
    private static final int TOTAL_TIME_SEC = 3;

    public interface onCancelAutoLoginDialogListener {
        void onClick();
        void onFinish();
    }

    public CancelAutoLoginDialog(Context context, String tipsMessage, onCancelAutoLoginDialogListener listener) {
        super(context);
        // Only an empty string keeps the default label; any other value, including null, replaces
        // it.
        mTipsMessage = "".equals(tipsMessage) ? mTipsMessage : tipsMessage;
        mListener = listener;
    }

    public CancelAutoLoginDialog(Context context, onCancelAutoLoginDialogListener listener) {
        this(context, "", listener);
    }

    private void initDialogTimerListener() {
        mCountDownTimer = new CountDownTimer(TOTAL_TIME_SEC * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining, zero-padded to two digits: with 2400 ms left this gives
                // "2", and the button shows 切换账号(02s).
                String secondStr = millisUntilFinished / 1000 + "";
                if (secondStr.length() == 1) {
                    secondStr = "0" + secondStr;
                }
                if (mButton != null) {
                    mButton.setText(mTipsMessage + "(" + secondStr + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onFinish();
                }
                dismiss();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDialogTimerListener();
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    private void initView() {
        // The back key and outside touches cannot close it, so only the button or the timer ends
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        FrameLayout layout = new FrameLayout(getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mButton = new Button(getContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(dip2px(getContext(), 10));
        gd.setColor(Color.parseColor("#FFFFFF"));
        mButton.setBackgroundDrawable(gd);
        // With alpha on a 0 to 255 scale, 200 leaves the white background about 78% opaque.
        mButton.getBackground().setAlpha(200);//0~255透明度值
        mButton.setTextSize(12);
        mButton.setGravity(Gravity.CENTER);
        mButton.setPadding(dip2px(getContext(), 10), dip2px(getContext(), 10), dip2px(getContext(), 10), dip2px(getContext(), 10));
        layout.addView(mButton, buttonParams);
        setContentView(layout);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick();
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }
            }
        });
    }

    public static int dip2px(Context context, int dipValue) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // Scales by densityDpi/160 and adds 0.5 before truncating, which rounds: 10 dip at 480 dpi
        // is 10*3+0.5=30.5, giving 30 px.
        return (int) (dipValue * (metrics.densityDpi / 160f) + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Divides by the font scaled density and rounds the same way: 36 px at a scaled density of
        // 3 gives 12.5, truncated to 12 sp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


}
