/*
 * Sends GET and form POST requests through one shared OkHttp client, optionally redirected to
 * another server. Each answer becomes a Response that is delivered on the main thread. Gson parses
 * the body into the type found by reflection as the generic argument of the callback's anonymous
 * subclass. Each enqueued request ends in one call to onSuccess or onError, followed by onFinish.
 */
package com.alrovio.tf.base.xxbase.http;

import android.os.Handler;
import android.os.Looper;

import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Requests to the shop server. The body is parsed with Gson into the callback's type argument.
 */
public class OKHttp {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * With the system property tf.server set (e.g. http://127.0.0.1:8080), the url goes to that
     * scheme, host and port, keeping its path and query; otherwise it stays as written.
     */
    public static String toServer(String url) {
        String server = System.getProperty("tf.server");
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        // With no property set, or a null or unparseable url, the url is returned exactly as
        // given.
        if (server == null || u == null) return url;
        // HttpUrl.get throws IllegalArgumentException if tf.server is not a valid http or https
        // url.
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build().toString();
    }

    public static <T> void get(String url, StringCallBack<T> callBack) {
        get(new HashMap<>(), url, callBack);
    }

    public static <T> void get(Map<String, ?> params, String url, StringCallBack<T> callBack) {
        // An invalid url throws here, on the caller's thread, before anything is enqueued, so no
        // callback runs.
        HttpUrl.Builder b = HttpUrl.get(toServer(url)).newBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Entries with null values are skipped. Other values are stringified, for example the
            // Integer 3 becomes "3".
            if (e.getValue() != null) b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(new Request.Builder().url(b.build()).build(), callBack);
    }

    public static <T> void post(Map<String, ?> params, String url, StringCallBack<T> callBack) {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) b.add(e.getKey(), String.valueOf(e.getValue()));
        }
        send(new Request.Builder().url(toServer(url)).post(b.build()).build(), callBack);
    }

    private static <T> void send(Request request, StringCallBack<T> callBack) {
        // The callback must be an instance of a direct subclass with a concrete type argument,
        // such as new StringCallBack<HttpRoot<User>>(ctx){}. A subclass without a parameterized
        // superclass throws ClassCastException here.
        Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callBack, 0, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // try-with-resources closes the response and its body on every path.
                try (okhttp3.Response r = response) {
                    // A non-2xx status goes down the error path and keeps its status code.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    // Gson turns an empty body into a null, which still counts as success. Read
                    // errors and JSON errors are caught below.
                    answer(callBack, r.code(), new Gson().<T>fromJson(r.body().string(), type), null);
                } catch (Exception e) {
                    // The code is still readable after the response has been closed, so errors
                    // report the real HTTP status.
                    answer(callBack, response.code(), null, e);
                }
            }
        });
    }

    /**
     * Packs the result into OkGo's Response on the network thread, then switches to the main
     * thread to call back.
     */
    private static <T> void answer(StringCallBack<T> callBack, int code, T body, Throwable e) {
        Response<T> response = new Response<>();
        response.setCode(code);
        response.setBody(body);
        response.setException(e);
        // Posting to the main looper lets callbacks touch views directly.
        main.post(() -> {
            if (e == null) callBack.onSuccess(response);
            else callBack.onError(response);
            callBack.onFinish();
        });
    }
}
