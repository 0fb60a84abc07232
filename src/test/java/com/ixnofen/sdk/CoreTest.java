package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixnofen.sdk.impl.SimpleRecord;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.plugin.JZAnalytics;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CoreTest extends SdkTestCase {
    static final List<String> analytics = new ArrayList<>();

    @Test
    public void appStartLoadsConfigAndStartsListeners() {
        JZApplication app = (JZApplication) RuntimeEnvironment.getApplication();
        assertEquals("http://localhost:18765", JZSDK.getInstance().getSDKParams().getString("JZ_HOST"));
        assertEquals(".service.ServiceApplication", JZSDK.getInstance().getMetaData().getString("JZ_APPLICATION_PROXY_NAME"));
        assertTrue(HttpRequestPresenter.getInstance() != null);
        assertEquals("YOUR_XIAOMI_APP_ID", MiCommplatform.getInstance().getAppInfo().getAppId());
        assertEquals("YOUR_XIAOMI_APP_KEY", MiCommplatform.getInstance().getAppInfo().getAppKey());

        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        String logs = ShadowLog.getLogsForTag("ServiceApplication").toString();
        assertTrue(logs, logs.contains("onProxyConfigurationChanged") && logs.contains("onTerminate"));
    }

    @Test
    public void initGivesEachFacadeTheConfiguredPlugin() {
        JZSDK.getInstance().init(activity);

        assertTrue(JZUser.getInstance().isSupport("login"));
        assertFalse(JZUser.getInstance().isSupport("logout"));
        assertTrue(JZPay.getInstance().isSupport("pay"));
        assertTrue(JZRole.getInstance().isSupport("submitGameRoleInfo"));
        // 未配置数据统计插件：不支持，调用也什么都不做
        assertFalse(JZAnalytics.getInstance().isSupport("login"));
        assertFalse(JZAnalytics2.getInstance().isSupport("login"));
        JZAnalytics.getInstance().openGame();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lifecycleReachesEachCallbackOnceAndCounts() {
        List<String> calls = new ArrayList<>();
        IActivityCallback first = new ActivityCallbackAdapter() {
            @Override
            public void onResume() {
                calls.add("first.onResume");
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                calls.add("first.onKeyDown");
                return true;
            }
        };
        IActivityCallback second = new ActivityCallbackAdapter() {
            @Override
            public void onResume() {
                calls.add("second.onResume");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add("second.onActivityResult:" + requestCode);
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                calls.add("second.onKeyDown");
                return false;
            }
        };
        JZSDK sdk = JZSDK.getInstance();
        sdk.setActivityCallback(first);
        sdk.setActivityCallback(second);
        sdk.setActivityCallback(first);
        int resumes = SimpleRecord.onResume;
        int results = SimpleRecord.onActivityResult;
        int keys = SimpleRecord.onKeyDown;

        sdk.onResume();
        sdk.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, null));

        assertEquals(List.of("first.onResume", "second.onResume", "second.onActivityResult:7", "first.onKeyDown"), calls);
        assertEquals(resumes + 1, SimpleRecord.onResume);
        assertEquals(results + 1, SimpleRecord.onActivityResult);
        assertEquals(keys + 1, SimpleRecord.onKeyDown);
    }

    @Test
    public void sdkParamsAndMetaData() throws Exception {
        JZSDK sdk = JZSDK.getInstance();
        sdk.init(activity);
        assertEquals("YOUR_JZ_APP_ID", sdk.getAppID());
        assertEquals("YOUR_JZ_APP_KEY", sdk.getAppKey());
        assertEquals(1, sdk.getCurrChannel());
        assertTrue(sdk.enableLog());
        assertEquals(JZSDK.LANDSCAPE, sdk.getOrientation());
        assertEquals("103", sdk.getSDKVersionCode());
        assertEquals(1, sdk.getSubId());
        assertEquals("JZ1001", sdk.getSdkAppId());
        assertNull(sdk.getAuthURL());
        assertFalse(sdk.isAuth());
        assertNull(sdk.getOrderURL());
        assertEquals(103, sdk.getVersionCode());
        assertEquals(0, sdk.getLogicChannel());
        assertEquals(0, sdk.getADChannel());

        // 渠道号写在 apk 的 META-INF 中
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/jzchannel_12"));
            zip.putNextEntry(new ZipEntry("META-INF/ad_34"));
        }
        sdk.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        assertEquals(12, sdk.getLogicChannel());
        assertEquals(34, sdk.getADChannel());
    }

    @Test
    public void missingPluginsKeysAndHost() throws Exception {
        JZSDK.getInstance().init(activity);
        plugins().put(3, "com.ixnofen.sdk.NoSuchPlugin");
        plugins().put(4, Object.class.getName());
        assertNull(PluginFactory.getInstance().initPlugin(3));
        assertNull(PluginFactory.getInstance().initPlugin(4));
        assertNull(PluginFactory.getInstance().initPlugin(6));
        assertNull(SDKTools.getMetaData(activity, "JZ_AUTH_URL"));

        // 没有 assets 配置时：没有插件，getHost 抛出异常
        Context bare = new ContextWrapper(activity.getApplicationContext()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        JZSDK.getInstance().onAppAttachBaseContext(JZSDK.getInstance().getApplication(), bare);
        assertNull(PluginFactory.getInstance().initPlugin(1));
        try {
            JZSDK.getInstance().getHost();
            fail("getHost without JZ_HOST");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void analyticsEventsReachTheNamedPluginOnTheMainThread() throws Exception {
        plugins().put(5, RecordingAnalytics.class.getName());
        plugins().put(9, RecordingAnalytics2.class.getName());
        JZSDK.getInstance().init(activity);
        analytics.clear();

        JZAnalytics.getInstance().startLevel("L1");
        JZAnalytics.getInstance().login("u1", "1");
        JZAnalytics2.getInstance().login(new Bundle(), "u2");
        assertTrue(analytics.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("startLevel:L1", "login:u1:true", "login2:u2"), analytics);
        assertTrue(JZAnalytics.getInstance().isSupport("startLevel"));
    }

    public static class RecordingAnalytics extends AnalyticsCallbackAdapter {
        public RecordingAnalytics(Activity activity) {
        }

        @Override
        public void startLevel(String level) {
            analytics.add("startLevel:" + level + (Looper.myLooper() == Looper.getMainLooper() ? "" : ":off-main"));
        }

        @Override
        public void login(String userID, boolean islogined) {
            analytics.add("login:" + userID + ":" + islogined);
        }

        @Override
        public boolean isSupportMethod(String methodName) {
            return "startLevel".equals(methodName);
        }
    }

    public static class RecordingAnalytics2 extends Analytics2CallbackAdapter {
        public RecordingAnalytics2(Activity activity) {
        }

        @Override
        public void login(Bundle args, String username) {
            analytics.add("login2:" + username);
        }
    }
}
