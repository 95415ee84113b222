/* Stand-in for OkHttpUtils (com.zhy, not served): GET with query params and POST of a JSON string through
   the OkHttp client given to initClient; every callback runs on the main thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /** Replaces the shared client. */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        // This replaces the shared instance on every call and keeps a null client as given, unlike
        // OkHttpUtils, which builds its instance only once and falls back to a new OkHttpClient
        // when given null.
        instance = new OkHttpUtils(client);
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils(new OkHttpClient());
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public Handler getDelivery() {
        return delivery;
    }

    <T> void execute(Request request, Callback<T> callback) {
        // The request id is always 0 here, because these builders have no id setter as the
        // library's builders do.
        int id = 0;
        delivery.post(() -> callback.onBefore(request, id));
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    T result = callback.parseNetworkResponse(r, id);
                    delivery.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    delivery.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }

    public static class GetBuilder {

        private String url;
        private Map<String, String> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            if (params != null) params.forEach(b::addQueryParameter);
            return new RequestCall(new Request.Builder().url(b.build()).build());
        }
    }

    public static class PostStringBuilder {

        private String url;
        private String content;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            // The body type is always JSON here, while the library's postString defaults to plain
            // text and lets a media type be set.
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), content);
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    public static class RequestCall {

        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(Callback<?> callback) {
            getInstance().execute(request, callback);
        }
    }
}
