/*
 * Binds the indigg_include_profile_container layout, whose LinearLayout root holds two required
 * LinearLayout children, into typed fields. inflate creates the layout and passes its root to
 * bind. bind looks up both children by id in order and throws a NullPointerException naming the
 * first one missing; otherwise it hands them, with the root, to the private constructor.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggIncludeProfileContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileContentId;

  @NonNull
  public final LinearLayout profileLoaderId;

  private IndiggIncludeProfileContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileContentId, @NonNull LinearLayout profileLoaderId) {
    this.rootView = rootView;
    this.profileContentId = profileContentId;
    this.profileLoaderId = profileLoaderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggIncludeProfileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggIncludeProfileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.indigg_include_profile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiggIncludeProfileContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, with id holding the failed lookup's id; for
    // example, if profileContentId is found but profileLoaderId is not, the message names
    // profileLoaderId.
    missingId: {
      id = R.id.profileContentId;
      LinearLayout profileContentId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContentId == null) {
        break missingId;
      }

      id = R.id.profileLoaderId;
      LinearLayout profileLoaderId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLoaderId == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new IndiggIncludeProfileContainerBinding((LinearLayout) rootView, profileContentId,
          profileLoaderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
