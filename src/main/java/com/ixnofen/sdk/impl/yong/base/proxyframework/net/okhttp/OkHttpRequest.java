package com.ixnofen.sdk.impl.yong.base.proxyframework.net.okhttp;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的网络请求
 */
public class OkHttpRequest {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private OkHttpClient client = new OkHttpClient();

    public void post(String url, String body, ICallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, TEXT)).build();
        enqueue(request, callback);
    }

    public void get(String url, Map<String, String> params, ICallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    private void enqueue(Request request, final ICallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = body.string();
                } catch (IOException e) {
                    callback.onFailure(response.code(), e);
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }
}
