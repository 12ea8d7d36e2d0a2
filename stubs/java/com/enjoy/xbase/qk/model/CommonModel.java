// Stand-in for the com.enjoy.xbase library's CommonModel, written for this project: one request built with
// setMethod/setUrl/put, sent on OkHttp, its body parsed with Gson into the RequestBack's type argument.
// The system property tf.server (e.g. http://127.0.0.1:8080) sends it to that scheme, host and port instead.
package com.enjoy.xbase.qk.model;

import android.os.Handler;
import android.os.Looper;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonModel implements NetApi {
    public enum Method {GET, POST, DELETE}

    public enum ContentType {form, json}

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> PENDING = new HashMap<>();

    private Method method = Method.GET;
    private ContentType contentType = ContentType.form;
    private String url;
    private String tag;
    private int tagMs;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void setMethod(Method method) { this.method = method; }

    public void setContentType(ContentType contentType) { this.contentType = contentType; }

    public void setUrl(String url) { this.url = url; }

    public void put(String key, Object value) { params.put(key, value); }

    /** A later request with the same tag within ms replaces this one before it is sent. */
    public void setTag(String tag, int ms) {
        this.tag = tag;
        this.tagMs = ms;
    }

    @Override
    public <T> void submit(RequestBack<T> back) {
        if (tag == null) {
            send(back);
            return;
        }
        Runnable old = PENDING.remove(tag);
        if (old != null) MAIN.removeCallbacks(old);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (PENDING.get(tag) == this) PENDING.remove(tag);
                send(back);
            }
        };
        PENDING.put(tag, r);
        MAIN.postDelayed(r, tagMs);
    }

    private <T> void send(RequestBack<T> back) {
        Type type = ((ParameterizedType) back.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        onMain(back::onStart);
        Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            onMain(() -> back.onFailed(new ERR(e.toString())));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> back.onFailed(new ERR(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        String msg = "HTTP " + r.code();
                        onMain(() -> back.onFailed(new ERR(msg)));
                        return;
                    }
                    T data = GSON.fromJson(r.body().string(), type);
                    onMain(() -> back.onSuccess(data));
                } catch (Exception e) {
                    onMain(() -> back.onFailed(new ERR(e.toString())));
                }
            }
        });
    }

    private Request build() {
        String u = url;
        if (method == Method.GET) {
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                q.append(q.length() > 0 ? "&" : "").append(enc(e.getKey())).append('=').append(enc(text(e.getValue())));
            }
            if (q.length() > 0) {
                u += (!u.contains("?") ? "?" : u.endsWith("?") || u.endsWith("&") ? "" : "&") + q;
            }
        }
        HttpUrl http = HttpUrl.get(u);
        String server = System.getProperty("tf.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl s = HttpUrl.get(server);
            http = http.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        Request.Builder b = new Request.Builder().url(http);
        if (method == Method.GET) return b.get().build();
        RequestBody body;
        if (contentType == ContentType.json) {
            body = RequestBody.create(GSON.toJson(params), MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) f.add(e.getKey(), text(e.getValue()));
            }
            body = f.build();
        }
        return b.method(method.name(), body).build();
    }

    /** Plain values as text, anything else (lists, beans) as JSON. */
    private static String text(Object v) {
        return v instanceof CharSequence || v instanceof Number || v instanceof Boolean ? String.valueOf(v) : GSON.toJson(v);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
