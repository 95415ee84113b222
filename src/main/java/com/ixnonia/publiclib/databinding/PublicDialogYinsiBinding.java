/*
 * Wraps the views of the public_dialog_yinsi layout: a ShapeLinearLayout root holding a content
 * TextView and two ShapeButtons, leftTv and rightTv. The inflate overloads inflate the layout
 * without attaching and then pass its root to bind. bind checks the three ids in turn and throws
 * NullPointerException naming the first id that is absent.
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

public final class PublicDialogYinsiBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts it from its argument.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeButton leftTv;

  @NonNull
  public final ShapeButton rightTv;

  private PublicDialogYinsiBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ShapeButton leftTv, @NonNull ShapeButton rightTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the inflated root itself comes back.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.public_dialog_yinsi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogYinsiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order of checks: contentTv, leftTv, rightTv. A missing view breaks out with its id left in
    // id, and only a full match returns from the block.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeButton leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeButton rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new PublicDialogYinsiBinding((ShapeLinearLayout) rootView, contentTv, leftTv, rightTv);
    }
    // Turns the numeric id into a resource name so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
