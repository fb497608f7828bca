/*
 * Binds the include_indigg_cash_not_present layout, whose root is a LinearLayout, to seven typed
 * child references. These are text views, an image, two nested LinearLayouts and a ProgressBar.
 * inflate builds the tree and passes its root to bind. bind fetches each child in field order and
 * throws with the resource name of the first one absent, so an instance always has all seven
 * fields set.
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

public final class IncludeIndiggCashNotPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryFeeNotCash;

  @NonNull
  public final LinearLayout joinTournamentId;

  /**
   * Typed as ProgressBar, so bind rejects with ClassCastException a view with this id whose class
   * is not ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar joinTournamentLoaderId;

  @NonNull
  public final ImageView myImageNotCash;

  @NonNull
  public final TextView myNameNotCash;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final TextView winningMessage;

  private IncludeIndiggCashNotPresentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryFeeNotCash, @NonNull LinearLayout joinTournamentId,
      @NonNull ProgressBar joinTournamentLoaderId, @NonNull ImageView myImageNotCash,
      @NonNull TextView myNameNotCash, @NonNull LinearLayout newLayout,
      @NonNull TextView winningMessage) {
    this.rootView = rootView;
    this.entryFeeNotCash = entryFeeNotCash;
    this.joinTournamentId = joinTournamentId;
    this.joinTournamentLoaderId = joinTournamentLoaderId;
    this.myImageNotCash = myImageNotCash;
    this.myNameNotCash = myNameNotCash;
    this.newLayout = newLayout;
    this.winningMessage = winningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which contains every view referenced by the public
    // fields.
    return rootView;
  }

  @NonNull
  public static IncludeIndiggCashNotPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIndiggCashNotPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can be handed to bind. When attachToParent is true it
    // is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.include_indigg_cash_not_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIndiggCashNotPresentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view currently being fetched, so a null result from any lookup leaves the
      // right id for the message below.
      id = R.id.entryFeeNotCash;
      TextView entryFeeNotCash = (TextView) ViewBindings.findChildViewById(rootView, R.id.entryFeeNotCash);
      if (entryFeeNotCash == null) {
        break missingId;
      }

      id = R.id.joinTournamentId;
      // joinTournamentId and newLayout are themselves LinearLayouts found under the root, distinct
      // from the root this binding returns from getRoot.
      LinearLayout joinTournamentId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.joinTournamentId);
      if (joinTournamentId == null) {
        break missingId;
      }

      id = R.id.joinTournamentLoaderId;
      ProgressBar joinTournamentLoaderId = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.joinTournamentLoaderId);
      if (joinTournamentLoaderId == null) {
        break missingId;
      }

      id = R.id.myImageNotCash;
      ImageView myImageNotCash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.myImageNotCash);
      if (myImageNotCash == null) {
        break missingId;
      }

      id = R.id.myNameNotCash;
      TextView myNameNotCash = (TextView) ViewBindings.findChildViewById(rootView, R.id.myNameNotCash);
      if (myNameNotCash == null) {
        break missingId;
      }

      id = R.id.newLayout;
      LinearLayout newLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.newLayout);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.winningMessage;
      TextView winningMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.winningMessage);
      if (winningMessage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new IncludeIndiggCashNotPresentBinding((LinearLayout) rootView, entryFeeNotCash,
          joinTournamentId, joinTournamentLoaderId, myImageNotCash, myNameNotCash, newLayout,
          winningMessage);
    }
    // getResourceName turns the missing view's int id into a readable package:type/entry name for
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
