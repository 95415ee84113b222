/* Stand-in for AgentWeb (com.just.agentweb, not served): a WebView with a progress line and an error view in
   the given parent, the caller's settings and clients, JS objects, history back and life cycle. */
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    final Activity activity;
    private final WebView webView;
    private final View errorView;

    private AgentWeb(Builder b) {
        activity = b.activity;
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, -1, -1);
        View line = new View(activity);
        line.setBackgroundColor(b.color);
        line.setPivotX(0);
        // The indicator height is used as pixels here, while AgentWeb's useDefaultIndicator takes
        // it in dp.
        frame.addView(line, -1, b.height);
        errorView = LayoutInflater.from(activity).inflate(b.errorLayout, frame, false);
        errorView.setVisibility(View.GONE);
        frame.addView(errorView, -1, -1);
        View reload = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
        reload.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        });
        b.parent.addView(frame, b.index, b.params);

        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        }
        b.settings.toSetting(webView);
        webView.setWebViewClient(new DefaultWebClient(this, b.viewClient, b.ways, b.intercept));
        WebChromeClient chrome = b.chromeClient;
        // Only progress and title reach the caller's chrome client here; AgentWeb passes the
        // client's other callbacks on as well.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                line.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                line.setScaleX(progress / 100f);
                chrome.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chrome.onReceivedTitle(view, title);
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    void showError() {
        webView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns at once, since the constructor has already built and attached everything; in
     * AgentWeb, createAgentWeb gives a PreAgentWeb whose ready sets the web view up.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class JsInterfaceHolder {
        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams params;
        private int color;
        private int height;
        private IAgentWebSettings settings;
        private WebViewClient viewClient = new WebViewClient();
        private WebChromeClient chromeClient = new WebChromeClient();
        private int errorLayout;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays ways;
        private boolean intercept;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator(int color, int height) {
            this.color = color;
            this.height = height;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        // The WebView exposes only @JavascriptInterface methods, which is the strict check.
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.ways = ways;
            return this;
        }

        public Builder interceptUnkownUrl() {
            intercept = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
