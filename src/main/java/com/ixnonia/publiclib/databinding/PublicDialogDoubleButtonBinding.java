/*
 * Wraps the views of the public_dialog_double_button layout, whose root is a ShapeLinearLayout: a
 * content text, a title text and two ShapeButtons. Both inflate overloads inflate without
 * attaching, add the view to the parent on request, and hand the root to bind. bind finds the four
 * views in turn and fails at the first one that is missing.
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

public final class PublicDialogDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeButton leftSb;

  @NonNull
  public final ShapeButton rightSb;

  @NonNull
  public final TextView titleTv;

  private PublicDialogDoubleButtonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ShapeButton leftSb, @NonNull ShapeButton rightSb,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftSb = leftSb;
    this.rightSb = rightSb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the dialog root rather than the parent, while
    // the parent still sets its layout params.
    View root = inflater.inflate(R.layout.public_dialog_double_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers must pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogDoubleButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order contentTv, leftSb, rightSb, titleTv. The first null breaks out with
    // its id kept for the message. For example, a layout without rightSb reports rightSb, even if
    // titleTv is also missing.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.leftSb;
      ShapeButton leftSb = rootView.findViewById(id);
      if (leftSb == null) {
        break missingId;
      }

      id = R.id.rightSb;
      ShapeButton rightSb = rootView.findViewById(id);
      if (rightSb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new PublicDialogDoubleButtonBinding((ShapeLinearLayout) rootView, contentTv, leftSb,
          rightSb, titleTv);
    }
    // Converts the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
