/*
 * Binds fragment_indigg_home, whose root is a FrameLayout, to three nested bindings, one for each
 * included container: toolbar, bottom bar and home body. inflate calls bind, which finds each
 * container's root by id and passes it to that container's own binding class; the private
 * constructor then stores the results. A missing container id ends in a NullPointerException
 * naming it.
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

public final class FragmentIndiggHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field holds a nested binding, and callers reach the included layouts' views through it
   * rather than through this class.
   */
  @NonNull
  public final IndiggIncludeHomeToolbarBinding homeToolbarContainerId;

  @NonNull
  public final IndiggIncludeHomeBottomBarBinding indiggBottomBarContainerId;

  @NonNull
  public final IncludeIndiggHomeContainerBinding indiggHomeBodyContainerId;

  private FragmentIndiggHomeBinding(@NonNull FrameLayout rootView,
      @NonNull IndiggIncludeHomeToolbarBinding homeToolbarContainerId,
      @NonNull IndiggIncludeHomeBottomBarBinding indiggBottomBarContainerId,
      @NonNull IncludeIndiggHomeContainerBinding indiggHomeBodyContainerId) {
    this.rootView = rootView;
    this.homeToolbarContainerId = homeToolbarContainerId;
    this.indiggBottomBarContainerId = indiggBottomBarContainerId;
    this.indiggHomeBodyContainerId = indiggHomeBodyContainerId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndiggHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndiggHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so LayoutInflater returns the new root, then attaches it by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_indigg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndiggHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homeToolbarContainerId;
      View homeToolbarContainerId = ViewBindings.findChildViewById(rootView, R.id.homeToolbarContainerId);
      if (homeToolbarContainerId == null) {
        break missingId;
      }
      // Each nested bind runs right after its container is found, so a failure inside the toolbar
      // binding surfaces before the bottom bar or body containers are looked up.
      IndiggIncludeHomeToolbarBinding binding_homeToolbarContainerId = IndiggIncludeHomeToolbarBinding.bind(homeToolbarContainerId);

      id = R.id.indiggBottomBarContainerId;
      View indiggBottomBarContainerId = ViewBindings.findChildViewById(rootView, R.id.indiggBottomBarContainerId);
      if (indiggBottomBarContainerId == null) {
        break missingId;
      }
      IndiggIncludeHomeBottomBarBinding binding_indiggBottomBarContainerId = IndiggIncludeHomeBottomBarBinding.bind(indiggBottomBarContainerId);

      id = R.id.indiggHomeBodyContainerId;
      View indiggHomeBodyContainerId = ViewBindings.findChildViewById(rootView, R.id.indiggHomeBodyContainerId);
      if (indiggHomeBodyContainerId == null) {
        break missingId;
      }
      IncludeIndiggHomeContainerBinding binding_indiggHomeBodyContainerId = IncludeIndiggHomeContainerBinding.bind(indiggHomeBodyContainerId);

      // The FrameLayout cast runs only after all three containers bind, so a root of another class
      // fails here with ClassCastException.
      return new FragmentIndiggHomeBinding((FrameLayout) rootView, binding_homeToolbarContainerId,
          binding_indiggBottomBarContainerId, binding_indiggHomeBodyContainerId);
    }
    // id still holds the container whose lookup returned null; if only the body container is
    // absent, the message names indiggHomeBodyContainerId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
