/*
 * View binding for main_activity_web that exposes a close ImageView, the contentLl container and a
 * BGATitleBar title bar under a LinearLayout root. inflate builds the layout, attaches it to the
 * parent if asked, and then calls bind. bind looks up each required child in turn and throws a
 * NullPointerException naming the first one that is missing, so a returned binding always holds
 * non-null views.
 */
package com.ixnonia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ixnonia.main.R;

public final class MainActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final BGATitleBar titlebar;

  private MainActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout contentLl, @NonNull BGATitleBar titlebar) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLl = contentLl;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root keeps layout params from the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeIv, contentLl, titlebar. The first null result breaks out with
    // id still set, so if several views are absent only the first is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      RelativeLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // findViewById returns the found view typed by the assignment, so a view with this id that
      // is not a BGATitleBar fails with ClassCastException rather than reaching the missing-id
      // path.
      BGATitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or this cast throws.
      return new MainActivityWebBinding((LinearLayout) rootView, closeIv, contentLl, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the qualified resource name, for example package:id/closeIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
