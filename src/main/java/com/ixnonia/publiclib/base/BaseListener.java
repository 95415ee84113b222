/*
 * Hooks BaseActivity and BaseFragment call while creating a view: setupActivityComponent,
 * attachViewBinding, initView, then setListener; isSwipeBack decides whether BaseActivity adds
 * edge-swipe closing.
 */
package com.ixnonia.publiclib.base;

import android.os.Bundle;

import com.ixnonia.publiclib.base.dagger.BaseComponent;

/**
 * @Description: BaseActivity父类接口
 */
public interface BaseListener<T> {

    // 初始化 ViewBinding
    T attachViewBinding();

    void setupActivityComponent(BaseComponent appComponent);

    /**
     * 初始化View控件
     */
    void initView(Bundle savedInstanceState);

    void setListener();

    boolean isSwipeBack();

}
