/*
 * Implements the update framework's HTTP proxy interface on top of OkHttpUtils. The constructor
 * gives OkHttpUtils a client with fixed timeouts, and every request here is then issued through
 * that library's static builders. GET sends the params map as string query parameters, POST
 * serializes it to a JSON body, and download streams the response into targetPath/fileName. Every
 * call is asynchronous, and each library callback is passed straight to the framework's Callback
 * or DownloadCallback, so no state is kept between calls.
 */
package com.ixnonia.publiclib.utlis.appupdate;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.Proxy;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OKHttpUpdateHttpService implements IUpdateHttpService {
    public OKHttpUpdateHttpService(){
        // Connections and writes time out after 10 seconds and reads after 30. In debug builds a
        // null proxy makes OkHttp fall back to the system proxy selector, while release builds use
        // Proxy.NO_PROXY and connect directly.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10,TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .proxy(AppUtils.isAppDebug() ? null : Proxy.NO_PROXY)
                .build();
        // Registers the configured client with OkHttpUtils, whose static get() and postString()
        // builders issue the requests below.
        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    public void asyncGet(
            String url,
            Map<String, Object> params,
            Callback callback
    ) {
        // Values are turned into strings by transform before being sent as query parameters, and
        // the raw response body reaches the callback as a string.
        OkHttpUtils.get()
                .url(url)
                .params(transform(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void asyncPost(
            String url,
            Map<String, Object> params,
            Callback callback
    ) {
        // The whole params map becomes one JSON string body rather than form fields, so
        // {version=3} is sent as {"version":3}.
        OkHttpUtils.postString()
                .url(url)
                .content(GsonUtils.toJson(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void download(
            String url,
            String targetPath,
            String fileName,
            DownloadCallback callback
    ) {
        // FileCallBack writes the body into targetPath/fileName. onStart fires from onBefore
        // before the request runs, followed by progress updates and then onError or onSuccess with
        // the written File.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(targetPath, fileName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Copies into a TreeMap, so parameters come out sorted by key: {v=2, app=x} yields app=x and
     * then v=2. Keys and values go through toString, so a null key or value throws
     * NullPointerException, and an empty map gives an empty result.
     */
    private Map<String, String> transform(Map<String, Object> origin) {
        Map<String, String> target = new TreeMap<>();
        for (Map.Entry entry : origin.entrySet()) {
            target.put(entry.getKey().toString(), entry.getValue().toString());
        }
        return target;
    }

    @Override
    public void cancelDownload(String url) {

    }
}
