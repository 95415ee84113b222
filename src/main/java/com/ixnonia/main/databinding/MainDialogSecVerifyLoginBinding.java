/*
 * View binding for main_dialog_sec_verify_login that holds only its LinearLayout root and no child
 * views. inflate builds the layout, optionally attaches it, and passes the root to bind, which
 * null-checks it and casts it.
 */
package com.ixnonia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonia.main.R;

public final class MainDialogSecVerifyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainDialogSecVerifyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSecVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSecVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_sec_verify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSecVerifyLoginBinding bind(@NonNull View rootView) {
    // This rejects a null early with the parameter name, because casting null would otherwise
    // succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainDialogSecVerifyLoginBinding((LinearLayout) rootView);
  }
}
