/*
 * Wraps the views of the public_dialog_one_button layout, whose root is a ShapeLinearLayout
 * holding a content text, a title text and a single ShapeButton. The inflate overloads build the
 * view tree and pass its root to bind. bind checks the three ids in order and throws at the first
 * one it cannot find.
 */
package com.ixnonia.publiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.ixnonia.publiclib.R;

public final class PublicDialogOneButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it from the view it receives, so it must be a
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeButton okTv;

  @NonNull
  public final TextView titleTv;

  private PublicDialogOneButtonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ShapeButton okTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs in order to cast
    // it. If attaching is requested, the addView call below does it.
    View root = inflater.inflate(R.layout.public_dialog_one_button, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogOneButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Checks contentTv, then okTv, then titleTv. A break leaves id pointing at the first missing
    // one, which is then named in the exception.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      ShapeButton okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new PublicDialogOneButtonBinding((ShapeLinearLayout) rootView, contentTv, okTv,
          titleTv);
    }
    // Resource name of the missing id, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
