/*
 * Binds the not-joined tournament layout, whose LinearLayout root holds an entry fee label, an
 * info icon, a join container and a loading spinner. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind looks up the
 * four children by ID and builds the binding through the private constructor.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LeaderboardTournamentNotJoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final ImageView infoIconLeaderboardNotJoin;

  /**
   * A nested LinearLayout found by ID, separate from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout joinTournamentId;

  @NonNull
  public final ProgressBar joinTournamentLoaderId;

  private LeaderboardTournamentNotJoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryFee, @NonNull ImageView infoIconLeaderboardNotJoin,
      @NonNull LinearLayout joinTournamentId, @NonNull ProgressBar joinTournamentLoaderId) {
    this.rootView = rootView;
    this.entryFee = entryFee;
    this.infoIconLeaderboardNotJoin = infoIconLeaderboardNotJoin;
    this.joinTournamentId = joinTournamentId;
    this.joinTournamentLoaderId = joinTournamentLoaderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardTournamentNotJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardTournamentNotJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then attaches with addView;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.leaderboard_tournament_not_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardTournamentNotJoinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.entryFee;
      TextView entryFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.infoIconLeaderboardNotJoin;
      ImageView infoIconLeaderboardNotJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIconLeaderboardNotJoin == null) {
        break missingId;
      }

      id = R.id.joinTournamentId;
      LinearLayout joinTournamentId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinTournamentId == null) {
        break missingId;
      }

      id = R.id.joinTournamentLoaderId;
      ProgressBar joinTournamentLoaderId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (joinTournamentLoaderId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a view of another
      // type even when all four children exist.
      return new LeaderboardTournamentNotJoinLayoutBinding((LinearLayout) rootView, entryFee,
          infoIconLeaderboardNotJoin, joinTournamentId, joinTournamentLoaderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
