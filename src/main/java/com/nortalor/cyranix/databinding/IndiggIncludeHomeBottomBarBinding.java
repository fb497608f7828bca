/*
 * Binds the indigg_include_home_bottom_bar layout: four FrameLayout action areas plus the icon and
 * label views for the leaderboard and wallet entries. inflate builds the tree and calls bind. bind
 * resolves eight child views by id and returns a binding only if all are present. Otherwise it
 * throws, naming the first absent id. Callers attach listeners and change state through the public
 * final fields; this class sets none of them.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggIncludeHomeBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action areas are typed as FrameLayout, so changing them to another view type in the layout
   * makes bind throw a ClassCastException.
   */
  @NonNull
  public final FrameLayout infoActionId;

  @NonNull
  public final FrameLayout leaderBoardActionId;

  @NonNull
  public final ImageView leaderBoardImage;

  @NonNull
  public final TextView leaderboard;

  @NonNull
  public final FrameLayout profileActionId;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final FrameLayout walletActionId;

  @NonNull
  public final ImageView walletImage;

  private IndiggIncludeHomeBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout infoActionId, @NonNull FrameLayout leaderBoardActionId,
      @NonNull ImageView leaderBoardImage, @NonNull TextView leaderboard,
      @NonNull FrameLayout profileActionId, @NonNull TextView wallet,
      @NonNull FrameLayout walletActionId, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.infoActionId = infoActionId;
    this.leaderBoardActionId = leaderBoardActionId;
    this.leaderBoardImage = leaderBoardImage;
    this.leaderboard = leaderboard;
    this.profileActionId = profileActionId;
    this.wallet = wallet;
    this.walletActionId = walletActionId;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggIncludeHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and addView attaches afterwards if
   * requested. A null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static IndiggIncludeHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indigg_include_home_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eight lookups in declaration order and keeps the id of each lookup in turn, so a
   * failure can be reported by name.
   */
  @NonNull
  public static IndiggIncludeHomeBottomBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.infoActionId;
      FrameLayout infoActionId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.infoActionId);
      if (infoActionId == null) {
        break missingId;
      }

      id = R.id.leaderBoardActionId;
      FrameLayout leaderBoardActionId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.leaderBoardActionId);
      if (leaderBoardActionId == null) {
        break missingId;
      }

      id = R.id.leaderBoardImage;
      ImageView leaderBoardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leaderBoardImage);
      if (leaderBoardImage == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      TextView leaderboard = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.profileActionId;
      FrameLayout profileActionId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.profileActionId);
      if (profileActionId == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = (TextView) ViewBindings.findChildViewById(rootView, R.id.wallet);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.walletActionId;
      FrameLayout walletActionId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.walletActionId);
      if (walletActionId == null) {
        break missingId;
      }

      id = R.id.walletImage;
      ImageView walletImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.walletImage);
      if (walletImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails here even when every child
      // lookup succeeded.
      return new IndiggIncludeHomeBottomBarBinding((LinearLayout) rootView, infoActionId,
          leaderBoardActionId, leaderBoardImage, leaderboard, profileActionId, wallet,
          walletActionId, walletImage);
    }
    // Example: if walletImage is the only missing view, all seven earlier lookups pass and id
    // remains R.id.walletImage when the break happens. The message then ends in its
    // package:id/walletImage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
