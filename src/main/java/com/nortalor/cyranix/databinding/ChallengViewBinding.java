/*
 * Gives typed access to the challeng_view layout, whose ConstraintLayout root holds a single
 * RecyclerView, challengeList. inflate creates the layout and hands its root to bind, which finds
 * the list by id or throws naming that id.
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

public final class ChallengViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView challengeList;

  private ChallengViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView challengeList) {
    this.rootView = rootView;
    this.challengeList = challengeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind always receives the inflated root. The explicit addView that
    // follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.challeng_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.challengeList;
      // The search covers the root's descendants. A view with this id but another class fails the
      // cast.
      RecyclerView challengeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (challengeList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ChallengViewBinding((ConstraintLayout) rootView, challengeList);
    }
    // Only reached through the break, with id still holding R.id.challengeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
