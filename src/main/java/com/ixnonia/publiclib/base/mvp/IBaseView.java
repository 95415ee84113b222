package com.ixnonia.publiclib.base.mvp;

/**
 * 回调界面接口
 */
public interface IBaseView<T> {

    /**
     * 页面加载的时候报错
     */
    void onSuccessFalseForPage(String code, String errorMessage);

    /**
     * 请求失败加载页面的时候
     */
    void onFailureForPage();

    /**
     * 刷新和加载更多失败
     */
    void onFailureForRefresh();

    /**
     * 刷新和加载更多请求但是服务器告知异常
     */
    void onSuccessFalseForRefresh(String code, String errorMessage);

    /**
     * 请求失败数据弹窗
     */
    void onFailureForDialog();

    /**
     * 请求成功但是服务器告知异常
     */
    void onSuccessFalseForDialog(String code, String errorMessage);

    /**
     * 静默请求失败
     */
    void onFailureForJingMo();

    /**
     * 静默请求成功但是服务器告知异常
     */
    void onSuccessFalseForJingMo(String code, String errorMessage);
}
