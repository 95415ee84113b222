/*
 * Leaves all eight IBaseView callbacks empty, so an object can stand where an IBaseView is
 * required without a screen, and results passed to it are dropped.
 */
package com.ixnonia.publiclib.base;

import com.ixnonia.publiclib.base.mvp.IBaseView;

public class BaseLoadModule implements IBaseView {

    @Override
    public void onSuccessFalseForPage(String code, String errorMessage) {

    }

    @Override
    public void onSuccessFalseForRefresh(String code, String errorMessage) {

    }

    @Override
    public void onSuccessFalseForDialog(String code, String errorMessage) {

    }

    @Override
    public void onFailureForPage() {

    }

    @Override
    public void onFailureForRefresh() {

    }

    @Override
    public void onFailureForDialog() {

    }

    @Override
    public void onFailureForJingMo() {

    }

    @Override
    public void onSuccessFalseForJingMo(String code, String errorMessage) {

    }

}
