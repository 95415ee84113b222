/*
 * Frame layout that keeps a content view hidden while one status view (loading, failure or no
 * network) sits at child index 1 above it. Failure and no-network screens have a retry button that
 * calls the LoadCallBack. restoreView removes the status view and shows the content. Call
 * setContentView first, then showLoading, before the other show methods.
 */
package com.ixnonia.ui.widget.loadingView.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.allen.library.SuperButton;
import com.ixnonia.ui.R;

public class PageLoadFrameLayout extends FrameLayout {
    private View contentView;
    private View loadingView;
    private View fialView;
    private View noNetWorView;
    private LoadCallBack loadCallBack;
    private Context context;

    public PageLoadFrameLayout(Context context) {
        super(context);
        this.context = context;
    }

    public PageLoadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The view is only hidden here and is not added, so it is expected to already be child 0.
     */
    public void setContentView(View v, LoadCallBack callBack) {
        contentView = v;
        loadCallBack = callBack;
        contentView.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = View.inflate(context, R.layout.ui_page_loadview_loading, null);
            // Adding at index 1 needs an existing child at index 0.
            addView(loadingView, 1);
        } else {
            // On later calls, whatever status view is at index 1 is replaced by the cached loading
            // view.
            removeViewAt(1);
            addView(loadingView, 1);
        }
    }

    public void showFailure() {
        if (fialView == null) {
            fialView = View.inflate(context, R.layout.ui_page_loadview_failure, null);
            SuperButton againSb = fialView.findViewById(R.id.againSb);
            againSb.setOnClickListener(view -> {
                loadCallBack.againLoad();
            });
        }
        // Removal assumes a status view already occupies index 1, so showLoading must have run
        // first.
        removeViewAt(1);
        addView(fialView, 1);
    }

    public void showNoNetWork() {
        if (noNetWorView == null) {
            noNetWorView = View.inflate(context, R.layout.ui_page_loadview_nonetwork, null);
            SuperButton againSb = noNetWorView.findViewById(R.id.againSb);
            // Retry calls the callback given to setContentView, so that callback must be set
            // before the button is tapped.
            againSb.setOnClickListener(view -> {
                loadCallBack.againLoad();
            });
        }
        removeViewAt(1);
        addView(noNetWorView, 1);
    }

    public void restoreView() {
        // Clearing the cached views makes the next show call inflate new ones.
        removeViewAt(1);
        loadingView = null;
        fialView = null;
        noNetWorView = null;
        contentView.setVisibility(View.VISIBLE);
    }

    public boolean isLoadFinish() {
        // True when only the content child remains, meaning no status view is attached.
        return getChildCount() == 1;
    }

    public interface LoadCallBack {
        void againLoad();
    }
}
