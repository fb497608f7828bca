/*
 * Binds the scale_mile_stone layout, a FrameLayout root holding two views, viewLeft and viewRight,
 * through the same flow: inflate, then bind, then either the binding or an exception naming the
 * first missing id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ScaleMileStoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for these two fields and any view class under the id
   * is accepted.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ScaleMileStoneBinding(@NonNull FrameLayout rootView, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleMileStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleMileStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scale_mile_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleMileStoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root passed to bind is some other
      // type.
      return new ScaleMileStoneBinding((FrameLayout) rootView, viewLeft, viewRight);
    }
    // Example: if only viewRight is absent, id holds R.id.viewRight and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
