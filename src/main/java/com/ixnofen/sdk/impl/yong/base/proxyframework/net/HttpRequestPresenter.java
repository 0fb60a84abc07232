package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp.OkHttpRequest;

import java.util.Map;

/**
 * 网络请求入口，由 ServiceApplication 初始化
 */
public class HttpRequestPresenter {

    private static volatile HttpRequestPresenter instance;
    private OkHttpRequest httpRequest;

    private HttpRequestPresenter(OkHttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public static void init(OkHttpRequest httpRequest) {
        instance = new HttpRequestPresenter(httpRequest);
    }

    public static HttpRequestPresenter getInstance() {
        return instance;
    }

    public void post(String url, String body, ICallback callback) {
        httpRequest.post(url, body, callback);
    }

    public void get(String url, Map<String, String> params, ICallback callback) {
        httpRequest.get(url, params, callback);
    }
}
