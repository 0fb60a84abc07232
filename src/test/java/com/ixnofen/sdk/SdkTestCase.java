package com.ixnofen.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnofen.sdk.impl.SimpleFloatView;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.ProgressDialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import jzserver.JZServerStub;

/**
 * 游戏一方：JZApplication 由 Robolectric 按 manifest 创建，Activity 调 JZSDK；九尊服务器替身在 JZ_HOST 端口上
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
    protected JZServerStub server;
    protected Activity activity;
    /** 各 notifier 收到的回调，如 "login.onSuccess:10001" */
    protected final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = JZServerStub.start(JZSDK.getInstance().getHost());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // 单例在同一个 Robolectric 沙箱里跨测试存活，下一个测试的 Application 要重新创建它们
        for (Class<?> c : new Class<?>[]{JZSDK.class, IxnoFenLoginImp.class, ConfigWrapper.class,
                SimpleFloatView.class, ProgressDialogUtils.class, HttpRequestPresenter.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field canShowFloat = FloatTool.class.getDeclaredField("canShowFloat");
        canShowFloat.setAccessible(true);
        canShowFloat.set(null, false);
    }

    /** 游戏的 onCreate：init、设置 notifier、转发 onCreate */
    protected void startGame() {
        JZSDK sdk = JZSDK.getInstance();
        sdk.init(activity);
        sdk.setInitNotifier(new InitNotifier() {
            public void onSuccess() { events.add("init.onSuccess"); }
            public void onFailed(String message, String trace) { events.add("init.onFailed"); }
        });
        sdk.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) { events.add("login.onSuccess:" + userInfo.getUserid()); }
            public void onCancel() { events.add("login.onCancel"); }
            public void onFailed(String message, String trace) { events.add("login.onFailed"); }
        });
        sdk.setSwitchAccountNotifier(new SwitchAccountNotifier() {
            public void onSuccess(UserInfo userInfo) { events.add("switch.onSuccess:" + userInfo.getUserid()); }
            public void onFailed(String message, String trace) { events.add("switch.onFailed"); }
            public void onCancel() { events.add("switch.onCancel"); }
        });
        sdk.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { events.add("logout.onSuccess"); }
            public void onFailed(String message, String trace) { events.add("logout.onFailed"); }
        });
        sdk.setPayNotifier(new PayNofitier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) { events.add("pay.onSuccess:" + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { events.add("pay.onFailed:" + cpOrderID); }
            public void onCancel(String cpOrderID) { events.add("pay.onCancel:" + cpOrderID); }
        });
        sdk.setExitNotifier(new ExitNotifier() {
            public void onSuccess() { events.add("exit.onSuccess"); }
            public void onFailed(String message, String trace) { events.add("exit.onFailed"); }
        });
        sdk.onCreate();
    }

    /** 跑主线程消息，直到条件成立(网络回调在 OkHttp 线程，再切回主线程) */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out, events=" + events, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void awaitEvent(String event) {
        await(() -> events.contains(event));
    }

    protected void awaitReceived(String path, int count) {
        await(() -> server.received(path).size() >= count);
    }

    /** 点对话框中写着 text 的按钮 */
    protected static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no view '" + text + "' in dialog", view != null);
        view.performClick();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static Map<Integer, String> plugins() throws Exception {
        Field field = PluginFactory.class.getDeclaredField("supportedPlugins");
        field.setAccessible(true);
        return (Map<Integer, String>) field.get(PluginFactory.getInstance());
    }
}
