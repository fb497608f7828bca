/*
 * Binds the include_indigg_home_container layout, whose root holds five included sub-layouts. For
 * each include, bind finds its root view by id and hands it to that sub-layout's own binding
 * class. The resulting nested bindings are stored as fields, so callers reach the inner views
 * through two levels, for example walletContainerId and then that binding's fields. A missing
 * include root stops binding and throws, naming its id.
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

public final class IncludeIndiggHomeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to it without a lookup, so it and
   * getRoot() always refer to one view.
   */
  @NonNull
  public final LinearLayout indiggHomeBodyContainerRootId;

  /**
   * A nested binding rather than a View: its children were resolved by KgenInfoLayoutBinding.bind
   * when this binding was built.
   */
  @NonNull
  public final KgenInfoLayoutBinding kgenInfoContainerId;

  @NonNull
  public final LeaderboardTournamentNotJoinLayoutBinding kgenLeaderboardNotJoinContainerId;

  @NonNull
  public final IndiggIncludeLeaderboardContainerBinding leaderboardContainerId;

  @NonNull
  public final IndiggIncludeProfileContainerBinding profileContainerId;

  @NonNull
  public final IndiggIncludeWalletContainerBinding walletContainerId;

  private IncludeIndiggHomeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indiggHomeBodyContainerRootId,
      @NonNull KgenInfoLayoutBinding kgenInfoContainerId,
      @NonNull LeaderboardTournamentNotJoinLayoutBinding kgenLeaderboardNotJoinContainerId,
      @NonNull IndiggIncludeLeaderboardContainerBinding leaderboardContainerId,
      @NonNull IndiggIncludeProfileContainerBinding profileContainerId,
      @NonNull IndiggIncludeWalletContainerBinding walletContainerId) {
    this.rootView = rootView;
    this.indiggHomeBodyContainerRootId = indiggHomeBodyContainerRootId;
    this.kgenInfoContainerId = kgenInfoContainerId;
    this.kgenLeaderboardNotJoinContainerId = kgenLeaderboardNotJoinContainerId;
    this.leaderboardContainerId = leaderboardContainerId;
    this.profileContainerId = profileContainerId;
    this.walletContainerId = walletContainerId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIndiggHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand only if asked, so bind always receives this layout's
   * root. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static IncludeIndiggHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_indigg_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIndiggHomeContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is used as-is, with no lookup, so this entry can never take the missing-id path.
      // A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout indiggHomeBodyContainerRootId = (LinearLayout) rootView;

      id = R.id.kgenInfoContainerId;
      // Kept as a plain View because it is only a handle passed to the nested bind; its concrete
      // type is left to that class.
      View kgenInfoContainerId = ViewBindings.findChildViewById(rootView, R.id.kgenInfoContainerId);
      if (kgenInfoContainerId == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. The includes are
      // bound one after another, so an earlier include is fully bound before the next lookup
      // starts.
      KgenInfoLayoutBinding kgenInfoContainerIdBinding = KgenInfoLayoutBinding.bind(kgenInfoContainerId);

      id = R.id.kgenLeaderboardNotJoinContainerId;
      View kgenLeaderboardNotJoinContainerId = ViewBindings.findChildViewById(rootView, R.id.kgenLeaderboardNotJoinContainerId);
      if (kgenLeaderboardNotJoinContainerId == null) {
        break missingId;
      }
      LeaderboardTournamentNotJoinLayoutBinding kgenLeaderboardNotJoinContainerIdBinding = LeaderboardTournamentNotJoinLayoutBinding.bind(kgenLeaderboardNotJoinContainerId);

      id = R.id.leaderboardContainerId;
      View leaderboardContainerId = ViewBindings.findChildViewById(rootView, R.id.leaderboardContainerId);
      if (leaderboardContainerId == null) {
        break missingId;
      }
      IndiggIncludeLeaderboardContainerBinding leaderboardContainerIdBinding = IndiggIncludeLeaderboardContainerBinding.bind(leaderboardContainerId);

      id = R.id.profileContainerId;
      View profileContainerId = ViewBindings.findChildViewById(rootView, R.id.profileContainerId);
      if (profileContainerId == null) {
        break missingId;
      }
      IndiggIncludeProfileContainerBinding profileContainerIdBinding = IndiggIncludeProfileContainerBinding.bind(profileContainerId);

      id = R.id.walletContainerId;
      View walletContainerId = ViewBindings.findChildViewById(rootView, R.id.walletContainerId);
      if (walletContainerId == null) {
        break missingId;
      }
      IndiggIncludeWalletContainerBinding walletContainerIdBinding = IndiggIncludeWalletContainerBinding.bind(walletContainerId);

      return new IncludeIndiggHomeContainerBinding((LinearLayout) rootView,
          indiggHomeBodyContainerRootId, kgenInfoContainerIdBinding,
          kgenLeaderboardNotJoinContainerIdBinding, leaderboardContainerIdBinding,
          profileContainerIdBinding, walletContainerIdBinding);
    }
    // Only misses at this level reach here, for example R.id.walletContainerId gives a message
    // ending in its package:id/walletContainerId name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
