/*
 * View binding for main_activity_splash, where the field linearLayout is the root RelativeLayout
 * itself rather than a child. inflate builds the layout, attaches it to the parent if asked, and
 * then calls bind, which checks and casts the root and fills both fields with it.
 */
package com.ixnonia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonia.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout;

  private MainActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while the add is done
    // by hand; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name, because the casts below would pass a
    // null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById lookup is made: linearLayout and getRoot return the same view object.
    RelativeLayout linearLayout = (RelativeLayout) rootView;

    return new MainActivitySplashBinding((RelativeLayout) rootView, linearLayout);
  }
}
