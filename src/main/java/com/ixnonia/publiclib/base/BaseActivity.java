/*
 * Base screen for activities that use view binding, with onCreate running a fixed setup sequence.
 * Route arguments and the shared Dagger component are injected before the subclass supplies its
 * binding. The optional loading, refresh and title views are then found by id for the inherited
 * request callbacks, and only after that do the subclass's initView and setListener run. By
 * default the back key, the title bar's left button and a full edge swipe all end in finish, which
 * plays the closing animation.
 */
package com.ixnonia.publiclib.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.swipepanel.SwipePanel;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixnonia.publiclib.R;

public abstract class BaseActivity<T extends ViewBinding> extends BaseLoadActivity implements BaseListener<T> {

    public T vb;
    public Context mContext = this;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.ui_slide_bottom_in_anim, R.anim.ui_slide_top_out_anim);//动画
        ImmersionBar.with(BaseActivity.this).statusBarDarkFont(true).init();//状态栏颜色
        // Injection and component setup run before attachViewBinding and initView, so subclass
        // fields are already filled when the view is built.
        ARouter.getInstance().inject(this);//ARouter参数注入
        setupActivityComponent(BaseApplication.getComponent());
        vb = attachViewBinding();
        setContentView(vb.getRoot());
        // These lookups return null when the layout lacks the id; initTitleBar checks for that,
        // but the inherited page and refresh callbacks need the view to exist.
        loadFrameLayout = vb.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = vb.getRoot().findViewById(R.id.refreshLayout);
        titleBar = vb.getRoot().findViewById(R.id.titlebar);
        // Registered before initView and removed in onDestroy, so bus events can reach the
        // activity for its whole lifetime.
        BusUtils.register(this);
        initView(savedInstanceState);
        setListener();
        // Runs after setContentView because the panel wraps the already attached root view.
        initSwipeBack();
        initTitleBar();
    }

    private void initSwipeBack() {//右划关闭
        if (isSwipeBack()) {
            SwipePanel swipePanel = new SwipePanel(this);
            swipePanel.setLeftDrawable(R.drawable.public_swipe_back);
            swipePanel.setLeftEdgeSize(SizeUtils.dp2px(50));
            swipePanel.wrapView(vb.getRoot());
            swipePanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
                @Override
                public void onFullSwipe(int position) {
                    swipePanel.close(position);
                    finish();
                }
            });
        }
    }

    private void initTitleBar() {//titleBar
        if (titleBar != null) {
            titleBar.getLeftCtv().setOnClickListener(view -> onBack());
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Shared exit point for the back key and the title bar's left button; overriding it intercepts
     * both.
     */
    public void onBack(){
        finish();
    }

    @Override
    public boolean isSwipeBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ui_slide_top_in_anim, R.anim.ui_slide_bottom_out_anim);//退出动画
    }

}
