/*
 * Wraps the views of the public_base layout, whose root is a LinearLayout, and gives typed access
 * to its load frame, refresh layout and title bar. Both inflate overloads end in bind. bind looks
 * up the three views in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id.
 */
package com.ixnonia.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ixnonia.publiclib.R;
import com.ixnonia.ui.widget.loadingView.custom.PageLoadFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PublicBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageLoadFrameLayout loadFrameLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BGATitleBar titlebar;

  private PublicBaseBinding(@NonNull LinearLayout rootView,
      @NonNull PageLoadFrameLayout loadFrameLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
    this.loadFrameLayout = loadFrameLayout;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while still
    // returning the inflated view itself. Passing true would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.public_base, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a parent must be passed, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // block only returns when all three views are found.
    missingId: {
      id = R.id.loadFrameLayout;
      PageLoadFrameLayout loadFrameLayout = rootView.findViewById(id);
      if (loadFrameLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // If the bound root is not a LinearLayout, this cast throws ClassCastException.
      return new PublicBaseBinding((LinearLayout) rootView, loadFrameLayout, refreshLayout,
          titlebar);
    }
    // getResourceName gives the full package:type/name form of the id, for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
