/*
 * Base for bottom popups that load data. onCreate builds the view binding, finds the shared
 * loading frame, refresh layout and title bar in it, registers on the BusUtils bus, and then calls
 * the subclass's initView and setListener. As an IBaseView it answers BasePresenter's error
 * routing: it shows a failure or no-network page, stops refresh and load-more with a toast, or
 * dismisses the tip dialog. Both silent-request callbacks do nothing. requestPage is rolled back
 * to currentPage whenever a refresh or load-more fails.
 */
package com.ixnonia.publiclib.base.pop;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.base.BaseApplication;
import com.ixnonia.publiclib.base.BaseListener;
import com.ixnonia.publiclib.base.mvp.IBaseView;
import com.ixnonia.ui.view.dialog.qmui_dialog.TipDialog;
import com.ixnonia.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 底部弹出对话框基类
 */
public abstract class BaseLoadBottomPopupView<T extends ViewBinding> extends BottomPopupView implements IBaseView, BaseListener<T> {

    /**
     * requestPage is the page asked for and currentPage the one last loaded; a failed load of page
     * 3 with currentPage 2 leaves requestPage at 2.
     */
    public int requestPage = 1;
    public int currentPage = 1;
    public int showPageSize = 0;
    public int totalPageSize = 0;
    /**
     * Looked up by id in onCreate; findViewById returns null when the binding's layout has no view
     * with that id.
     */
    public PageLoadFrameLayout loadFrameLayout;
    public SmartRefreshLayout refreshLayout;
    public BGATitleBar titleBar;
    /**
     * Not assigned here; the dialog callbacks dismiss it only when it is set and showing.
     */
    public TipDialog tipDialog;
    /**
     * viewBinding
     */
    public T vb;

    public BaseLoadBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Hands the application's component to the subclass hook before the binding and shared
        // widgets exist.
        setupActivityComponent(BaseApplication.getComponent());

        //初始化viewBinding
        vb = attachViewBinding();

        //公共布局模块赋值
        loadFrameLayout = vb.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = vb.getRoot().findViewById(R.id.refreshLayout);
        titleBar = vb.getRoot().findViewById(R.id.titlebar);

        //注册总线
        BusUtils.register(this);

        //初始化界面
        initView(null);
        // setListener runs after initView, once the binding, the widgets and the bus registration
        // are in place.
        setListener();
    }

    @Override
    protected void onDismiss() {
        // Unregistering here pairs with the register call in onCreate.
        super.onDismiss();
        //反注册总线
        BusUtils.unregister(this);
    }

    /**
     * 页面加载的时候报错
     */
    @Override
    public void onSuccessFalseForPage(String code, String errorMessage) {
        //自定义加载控件失败显示
        loadFrameLayout.showFailure();
    }

    /**
     * 刷新和加载更多请求但是服务器告知异常
     */
    @Override
    public void onSuccessFalseForRefresh(String code, String errorMessage) {
        // Both finish calls are made because the same callback serves refresh and load-more,
        // whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMessage);
        requestPage = currentPage;
    }

    /**
     * 请求成功但是服务器告知异常
     */
    @Override
    public void onSuccessFalseForDialog(String code, String errorMessage) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        ToastUtils.showShort(errorMessage);
    }

    /**
     * 请求失败加载页面的时候
     */
    @Override
    public void onFailureForPage() {
        // Connectivity is checked when the failure arrives, to choose between the failure page and
        // the no-network page.
        if (NetworkUtils.isConnected()) {
            //自定义加载控件失败显示
            loadFrameLayout.showFailure();
        } else {
            loadFrameLayout.showNoNetWork();
        }
    }

    /**
     * 刷新和加载更多失败
     */
    @Override
    public void onFailureForRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        requestPage = currentPage;
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    /**
     * 请求失败数据弹窗
     */
    @Override
    public void onFailureForDialog() {
        // Closes the tip dialog only if one is showing, then picks the toast by current
        // connectivity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.public_onFailure);
        } else {
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    /**
     * 静默请求失败
     */
    @Override
    public void onFailureForJingMo() {

    }

    /**
     * 静默请求成功但是服务器告知异常
     */
    @Override
    public void onSuccessFalseForJingMo(String code, String errorMessage) {

    }
}
