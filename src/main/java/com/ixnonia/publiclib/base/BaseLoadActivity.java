/*
 * Activity-side handling of request results in three display styles: a full-page loading layout, a
 * pull-to-refresh list and a blocking tip dialog. Replies that report failure show the server's
 * message. Failed requests pick a generic error or a no-network text from the current connection
 * state.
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class BaseLoadActivity extends RxAppCompatActivity implements IBaseView {

    /**
     * Filled by id in BaseActivity.onCreate and left null when the layout lacks them; the page and
     * refresh callbacks use them without a check.
     */
    public PageLoadFrameLayout loadFrameLayout;
    public SmartRefreshLayout refreshLayout;
    public BGATitleBar titleBar;

    public TipDialog tipDialog;

    //分页复用
    public int requestPage = 1;//请求页码
    /**
     * currentPage is the last page that loaded and requestPage the one being asked for; the
     * refresh callbacks reset requestPage to currentPage so a retry asks for the same page again.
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
        refreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMessage);
        // Example: with currentPage 2 and requestPage moved to 3 for load-more, a failed reply
        // puts requestPage back to 2.
        requestPage = currentPage;
    }

    @Override
    public void onSuccessFalseForDialog(String code, String errorMessage) {
        // tipDialog is left for subclasses to set, so it may be null or already closed.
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
