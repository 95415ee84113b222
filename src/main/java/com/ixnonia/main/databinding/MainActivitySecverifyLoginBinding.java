/*
 * View binding for main_activity_secverify_login that exposes no child views, only its
 * RelativeLayout root. inflate builds the layout without attaching it, adds it to the parent if
 * asked, then hands it to bind, which checks the root and casts it.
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

public final class MainActivitySecverifyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MainActivitySecverifyLoginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_secverify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySecverifyLoginBinding bind(@NonNull View rootView) {
    // Without this check a null would cast without error and be stored as the root, failing later
    // and further from the cause.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainActivitySecverifyLoginBinding((RelativeLayout) rootView);
  }
}
