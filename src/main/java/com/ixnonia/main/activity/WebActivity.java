/*
 * Shows a routed web page inside the activity's content container through AgentWeb, with url,
 * title and textZoom filled in as route arguments. initView builds the AgentWeb with a custom
 * settings object, a progress indicator, a title-tracking chrome client and a JavaScript bridge,
 * and then loads url. The chrome client rewrites the title bar on every received title and uses
 * the shared isFirstLoad flag to reveal the close button from the second title onward. Back
 * presses walk the web history before finishing, and the activity's pause, resume and destroy are
 * forwarded to the web lifecycle.
 */
package com.ixnonia.main.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixnonia.main.R;
import com.ixnonia.main.databinding.MainActivityWebBinding;
import com.ixnonia.publiclib.base.BaseActivity;
import com.ixnonia.publiclib.base.dagger.BaseComponent;
import com.ixnonia.publiclib.widget.webview.AndroidInterfaceWeb;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * describe：web页面
 */
@Route(path = "/main/webActivity")
public class WebActivity extends BaseActivity<MainActivityWebBinding> {

    //传递的参数
    @Autowired
    String url;
    @Autowired
    String title;
    /**
     * Starts at 100 and is passed to setTextZoom as a percentage, so 100 keeps text at normal size
     * and 150 makes it half again as large.
     */
    @Autowired
    int textZoom = 100;

    //url跳转操作封装
    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);

            // StringUtils.isEmpty is true for both null and "", so the page's own title is used
            // whenever the route gave no title; a non-empty route title always overrides the page
            // title.
            if (StringUtils.isEmpty(title)) {
                titleBar.setTitleText(pageTitle);
            } else {
                titleBar.setTitleText(title);
            }

            // The first title callback only clears the flag, and every later title, such as one
            // after following a link, shows the close button; the flag is never set back to true.
            if (isFirstLoad) {
                isFirstLoad = false;
            } else {
                //显示关闭按钮
                vb.closeIv.setVisibility(View.VISIBLE);
            }
        }
    };

    //web操作工具类
    private AgentWeb agentWeb;
    //是否是第一次加载
    private boolean isFirstLoad = true;

    @Override
    public MainActivityWebBinding attachViewBinding() {
        return MainActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // getSettings() is evaluated here and its toSetting reads textZoom, so the route arguments
        // have to be injected before this chain runs; the chain ends with ready().go(url), which
        // starts loading the page.
        agentWeb = AgentWeb.with(this)//传入Activity
        .setAgentWebParent(vb.contentLl, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
        .useDefaultIndicator(ColorUtils.getColor(R.color.ui_main), ConvertUtils.dp2px(1))//使用默认进度条
        .setAgentWebWebSettings(getSettings())//设置 AgentWebSettings。
        .setWebViewClient(mWebViewClient)//WebViewClient
        .setWebChromeClient(mWebChromeClient) //WebChromeClient
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
        .setMainFrameErrorView(R.layout.public_base, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
        .interceptUnkownUrl() //拦截找不到相关页面的Scheme
        .createAgentWeb()//创建AgentWeb。
        .ready()
        .go(url);

        // The bridge is added after go(url) has been called, and page scripts reach the
        // AndroidInterfaceWeb object by the name obj.
        agentWeb.getJsInterfaceHolder().addJavaObject("obj", new AndroidInterfaceWeb(mContext));

    }

    @Override
    public void setListener() {

        // Unlike onBack, the close button finishes the activity at once, without stepping back
        // through the web history.
        vb.closeIv.setOnClickListener(v -> finish());

    }

    /**
     * Each call returns a new settings object; its toSetting applies the overrides below to
     * whichever WebView it is given.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb mAgentWeb) {
                // Stores the bound AgentWeb in the inherited field instead of calling the base
                // implementation.
                this.mAgentWeb = mAgentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Begins from the base class's settings, so only the viewport, zoom and text size
                // options below differ from those defaults.
                IAgentWebSettings mIAgentWebSettings = super.toSetting(webView);
                //自适应大小
                mIAgentWebSettings.getWebSettings().setUseWideViewPort(true);
                // Together with the wide viewport, overview mode loads a page that is wider than
                // the screen zoomed out to fit its width.
                mIAgentWebSettings.getWebSettings().setLoadWithOverviewMode(true);
                //支持缩放
                mIAgentWebSettings.getWebSettings().setSupportZoom(true);
                //设置自定义缩放
                mIAgentWebSettings.getWebSettings().setTextZoom(textZoom);
                // LAYER_TYPE_NONE, passed with a null paint, takes the WebView off any hardware or
                // software layer.
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
                return mIAgentWebSettings;
            }
        };
    }

    /**
     * 返回键物理按钮
     */
    @Override
    public void onBack() {
        // agentWeb.back() returns true when it has handled the press itself; the activity finishes
        // only when it returns false.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause runs; onResume below resumes
        // the activity first and then the web view.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web lifecycle is destroyed only after the activity's own onDestroy has run.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * The body is empty, so this screen takes nothing from the component.
     */
    @Override
    public void setupActivityComponent(BaseComponent component) {

    }

}
