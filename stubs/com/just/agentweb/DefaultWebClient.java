/* Stand-in for AgentWeb's DefaultWebClient (library not served): passes page events to the caller's client,
   shows the error view on a failed main frame, sends other schemes to the app that handles them. */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Only four callbacks reach the caller's client here; AgentWeb's default client passes the others
 * on too.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays { ASK }

    private final AgentWeb agentWeb;
    private final WebViewClient client;
    private final OpenOtherPageWays ways;
    private final boolean intercept;

    DefaultWebClient(AgentWeb agentWeb, WebViewClient client, OpenOtherPageWays ways, boolean intercept) {
        this.agentWeb = agentWeb;
        this.client = client;
        this.ways = ways;
        this.intercept = intercept;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        Activity activity = agentWeb.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return intercept;
        }
        if (ways == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否离开当前页面，前往其他应用？")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(intent))
                    .show();
        } else {
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        client.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        client.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            agentWeb.showError();
        }
    }
}
