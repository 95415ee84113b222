/*
 * Fragment counterpart of BaseActivity. onCreateView runs the same route injection, Dagger setup,
 * binding, optional view lookup and bus registration before initView and setListener, then returns
 * the binding's root as the fragment's view.
 */
package com.ixnonia.publiclib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnonia.publiclib.R;

public abstract class BaseFragment<T extends ViewBinding> extends BaseLoadFragment implements BaseListener<T> {

    public T vb;
    public Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken from the host activity, so it is null unless the fragment is attached.
        mContext = getActivity();
        ARouter.getInstance().inject(this);//ARouter参数注入
        setupActivityComponent(BaseApplication.getComponent());
        vb = attachViewBinding();
        loadFrameLayout = vb.getRoot().findViewById(R.id.loadFrameLayout);
        refreshLayout = vb.getRoot().findViewById(R.id.refreshLayout);
        titleBar = vb.getRoot().findViewById(R.id.titlebar);
        // Registered in onCreateView and removed in onDestroyView, so registration follows the
        // view: a fragment whose view is rebuilt registers again.
        BusUtils.register(this);
        initView(savedInstanceState);
        setListener();
        return vb.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("onResume() : " + this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

}
