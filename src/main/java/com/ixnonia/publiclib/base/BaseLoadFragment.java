/*
 * Fragment copy of BaseLoadActivity's request-result handling. Failure replies and failed requests
 * are shown in one of three ways, depending on which callback the request used. These are the
 * full-page loading layout, the refresh layout with a toast, or closing the tip dialog with a
 * toast.
 */
package com.ixnonia.publiclib.base;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnonia.publiclib.R;
import com.ixnonia.publiclib.base.mvp.IBaseView;
import com.ixnonia.ui.view.dialog.qmui_dialog.TipDialog;
import com.ixnonia.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BaseLoadFragment extends RxFragment implements IBaseView {

    /**
     * Filled by id in BaseFragment.onCreateView and null when the layout has no such view; the
     * page and refresh callbacks need them present.
     */
    public PageLoadFrameLayout loadFrameLayout;
    public SmartRefreshLayout refreshLayout;
    public BGATitleBar titleBar;

    public TipDialog tipDialog;

    //分页复用
    public int requestPage = 1;//请求页码
    /**
     * requestPage tracks the page asked for and currentPage the last one loaded; on a
     * refresh-style failure requestPage falls back to currentPage.
     */
    public int currentPage = 1;//当前页
    public int showPageSize = 0;//每页大小
    public int totalPageSize = 0;//总页数

    @Override
    public void onSuccessFalseForPage(String code, String errorMessage) {
        loadFrameLayout.showFailure();
    }

    @Override
    public void onSuccessFalseForRefresh(String code, String errorMessage) {
        refreshLayout.finishRefresh();
        // Both refresh and load-more are ended, since either gesture could have started the
        // request.
        refreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMessage);
        requestPage = currentPage;
    }

    @Override
    public void onSuccessFalseForDialog(String code, String errorMessage) {
        if (null != tipDialog && tipDialog.isShowing()) tipDialog.dismiss();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void onFailureForPage() {
        if (NetworkUtils.isConnected()) {//有网络错误
            loadFrameLayout.showFailure();
        } else {//无网络错误
            loadFrameLayout.showNoNetWork();
        }
    }

    @Override
    public void onFailureForRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: with currentPage 1 and requestPage 2 after a load-more, a failure restores
        // requestPage to 1.
        requestPage = currentPage;
        if (NetworkUtils.isConnected()) {//有网络错误
            ToastUtils.showShort(R.string.public_onFailure);
        } else {//无网络错误
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public void onFailureForDialog() {
        if (null != tipDialog && tipDialog.isShowing()) tipDialog.dismiss();//dialog不为空且show着
        if (NetworkUtils.isConnected()) {//有网络错误
            ToastUtils.showShort(R.string.public_onFailure);
        } else {//无网络错误
            ToastUtils.showShort(R.string.public_noNetWork);
        }
    }

    @Override
    public void onFailureForJingMo() {

    }

    @Override
    public void onSuccessFalseForJingMo(String code, String errorMessage) {

    }
}
