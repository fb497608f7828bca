/*
 * Binds the layout that holds a single RecyclerView of user stats, giving callers a typed handle
 * on that list and on the root. Either inflate overload produces a fresh view and passes it to
 * bind; bind alone wraps a view that already exists.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUserStatsModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserStats;

  private ItemUserStatsModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserStats) {
    this.rootView = rootView;
    this.rvUserStats = rvUserStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStatsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStatsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters; when attachToParent is true the view is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_stats_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStatsModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the list is absent, bind records its id and leaves the labeled block, skipping
      // construction.
      RecyclerView rvUserStats = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_user_stats);
      if (rvUserStats == null) {
        id = R.id.rv_user_stats;
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemUserStatsModeBinding((ConstraintLayout) rootView, rvUserStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
