/*
 * Shows a draggable 45dp square label as an overlay window, built once per process by getInstance.
 * The constructor builds the WindowManager.LayoutParams that the touch listener edits in place and
 * pushes with updateViewLayout, both while dragging and when snapping to an edge. show adds the
 * view on its first call and afterwards only makes it visible. hide only sets it GONE, and destroy
 * detaches it so the next show adds it again.
 */
package com.ixnofen.sdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleFloatView extends TextView {
    private static final String TAG = "SimpleFloatView";

    private SimpleFloatView(Context context) {
        super(context);

        // dp is pixels per dp rounded to the nearest int: density 2.75 gives (int)(2.75 + 0.5) =
        // 3, making the window 135 px square. midWith is half the screen width, the line that
        // decides which edge to snap to.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        midWith = dm.widthPixels / 2;
        float density = dm.density;
        dp = (int) (density * 1 + 0.5f);

        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        wmParams = new WindowManager.LayoutParams();
        // Not touch-modal lets touches outside this small window reach what lies below it, and not
        // focusable leaves key input with the underlying app.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With START and CENTER_VERTICAL gravity, x is measured from the left edge and y from the
        // vertical center, and these are the values the drag code adds its deltas to.
        wmParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        wmParams.width = dp * 45;
        wmParams.height = dp * 45;
        wmParams.format = PixelFormat.RGBA_8888;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        initBackground();

        initText();

        initOnTouchListener();
    }

    private void initBackground() {

        // setBackground exists only from API 16, so older devices get a flat white color instead
        // of the rounded drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            int roundRadius = 5;
            int strokeWidth = 1;
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.WHITE);
            gd.setCornerRadius(dp * roundRadius);
            gd.setStroke(dp * strokeWidth, Color.WHITE);
            this.setBackground(gd);
        } else {
            this.setBackgroundColor(Color.WHITE);
        }
    }

    private void initText() {
        this.setText("JIU\nZUN");
        this.setTextColor(Color.GRAY);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    private void initOnTouchListener() {
        this.setOnTouchListener(new View.OnTouchListener() {
            // Drag state kept between events: the finger's raw screen position at ACTION_DOWN and
            // the window's x and y at that moment.
            int lastX = 0;
            int lastY = 0;
            int paramX = 0;
            int paramY = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = wmParams.x;
                        paramY = wmParams.y;
                        break;
                    case MotionEvent.ACTION_UP:
                        float offsetValue;
                        int dx;
                        int dy;

                        /**
                         * 手动拖动NavBar后检测位置，并自动吸附
                         * */
                        offsetValue = event.getRawX();
                        dx = (int)event.getRawX() - lastX;
                        dy = (int)event.getRawY() - lastY;
                        // A release that moved less than 5 raw pixels on both axes counts as a
                        // tap. For example, dx = 3 and dy = -2 calls the click listener and leaves
                        // the window where it is, while any larger move snaps instead.
                        if( (Math.abs(dx) < 5) && (Math.abs(dy) < 5) ) {
                            clickListener.onClick();
                        } else {
                            // Snapping uses the release x. On a 1080 px wide screen midWith is
                            // 540, so a release at 700 sets x to 1080 and one at 300 sets it to 0;
                            // y stays where the drag left it.
                            if (offsetValue > midWith) {
                                lastX = (int) (midWith * 2);
                            } else {
                                lastX = 0;
                            }

                            wmParams.x = lastX;
                            wm.updateViewLayout(v, wmParams);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        dx = (int) event.getRawX() - lastX;
                        dy = (int) event.getRawY() - lastY;

                        // Offsets come from the ACTION_DOWN snapshot rather than adding up per
                        // event, so a finger 40 px right of its press point puts the window 40 px
                        // right of where it started.
                        wmParams.x = paramX + dx;
                        wmParams.y = paramY + dy;

                        wm.updateViewLayout(v, wmParams);
                        break;
                }
                // Returning true consumes every event, so taps reach clickListener only through
                // the ACTION_UP test.
                return true;
            }
        });
    }

    private int dp;

    public static SimpleFloatView getInstance() {
        if (null == instance) {

            // Double-checked locking on the volatile field builds the view once with the SDK's
            // context; later calls return that same view.
            synchronized (SimpleFloatView.class) {
                if (null == instance) {
                    instance = new SimpleFloatView(JZSDK.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public static volatile SimpleFloatView instance;

    private WindowManager.LayoutParams wmParams;
    private float midWith;

    private WindowManager wm;

    private AtomicBoolean isAdd = new AtomicBoolean(false);

    public void setClickListener(ClickListener l) {
        this.clickListener = l;
    }

    private ClickListener clickListener;

    public interface ClickListener {
        void onClick();
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    public void show() {
        // Nothing is added while FloatTool.canShowFloat() returns false; only a warning is logged.
        if(!FloatTool.canShowFloat()) {
            LogUtils.w(TAG, "没有获取权限，无法使用悬浮窗功能");
            return;
        }

        if(!isAdd.get()) {
            wm.addView(this, wmParams);
            isAdd.set(true);
        } else {
            this.setVisibility(View.VISIBLE);
        }
    }

    public void destroy() {
        // getAndSet clears the flag and reports its old value in one step, so removeView runs once
        // per addView and a later show adds the view again.
        if (isAdd.getAndSet(false))
            wm.removeView(this);
    }
}
