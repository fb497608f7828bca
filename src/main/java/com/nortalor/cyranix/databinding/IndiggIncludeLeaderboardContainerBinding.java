/*
 * Binds the indigg_include_leaderboard_container layout, a LinearLayout root with two required
 * LinearLayout children, into typed fields. inflate builds the layout and passes its root to bind.
 * bind finds each child by id in turn, stops at the first one absent and throws a
 * NullPointerException naming it; otherwise it calls the private constructor.
 * leaderboardContainerRootId is not looked up but is the root itself, so it and getRoot() return
 * the same view.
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

public final class IndiggIncludeLeaderboardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leaderBoardContentId;

  @NonNull
  public final LinearLayout leaderBoardLoaderId;

  /**
   * Same object as rootView; no child with this id is searched for.
   */
  @NonNull
  public final LinearLayout leaderboardContainerRootId;

  private IndiggIncludeLeaderboardContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leaderBoardContentId, @NonNull LinearLayout leaderBoardLoaderId,
      @NonNull LinearLayout leaderboardContainerRootId) {
    this.rootView = rootView;
    this.leaderBoardContentId = leaderBoardContentId;
    this.leaderBoardLoaderId = leaderBoardLoaderId;
    this.leaderboardContainerRootId = leaderboardContainerRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggIncludeLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggIncludeLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.indigg_include_leaderboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiggIncludeLeaderboardContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the code after the block turns into a resource name.
    missingId: {
      id = R.id.leaderBoardContentId;
      LinearLayout leaderBoardContentId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardContentId == null) {
        break missingId;
      }

      id = R.id.leaderBoardLoaderId;
      LinearLayout leaderBoardLoaderId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardLoaderId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      LinearLayout leaderboardContainerRootId = (LinearLayout) rootView;

      return new IndiggIncludeLeaderboardContainerBinding((LinearLayout) rootView,
          leaderBoardContentId, leaderBoardLoaderId, leaderboardContainerRootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
