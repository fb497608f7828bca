/*
 * Binds the dialog_challenge_room layout, holding its RelativeLayout root and eighteen named
 * views. Seventeen of them are found by id under the root, and the eighteenth is the root itself
 * stored again as rootChallengeFriends. Each inflate overload builds the view tree and passes the
 * root to bind. bind performs the seventeen lookups in a fixed order, casts each to its field type
 * and throws on the first absent id. The constructor is private and only bind calls it, so every
 * field of a returned binding is non-null and fixed for its lifetime.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogChallengeRoomBinding implements ViewBinding {
  /**
   * The same object as rootChallengeFriends. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout betParentChallengeFragment;

  /**
   * Bound as a view only. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView betRoomOptionChallengeFragment;

  @NonNull
  public final Button createRoomChallengeFragment;

  @NonNull
  public final TextView createRoomDesc;

  @NonNull
  public final EditText enterRoomIdChallengeFragment;

  @NonNull
  public final Button joinMenuChallengeFragment;

  @NonNull
  public final RelativeLayout joinParentChallengeFragment;

  @NonNull
  public final Button joinRoomChallengeFragment;

  @NonNull
  public final TextView joinRoomDesc;

  @NonNull
  public final ConstraintLayout mainMenuParentChallengeFragment;

  @NonNull
  public final ImageView nextBetRoomChallengeFragment;

  @NonNull
  public final ImageView previousBetRoomChallengeFragment;

  /**
   * Taken from the root passed to bind, not looked up by id, so it never appears in the
   * missing-view message.
   */
  @NonNull
  public final RelativeLayout rootChallengeFriends;

  /**
   * Cast to RelativeLayout in bind, so a view with this id of any other type throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout separator;

  @NonNull
  public final TextView titleJoinRoom;

  @NonNull
  public final TextView titleMainMenu;

  /**
   * Kept as a plain View, so bind accepts any view type with this id and needs no cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView vsMatchingScreen;

  /**
   * Arguments must come in the order bind passes them. Several share a type, namely five
   * TextViews, three Buttons, two ImageViews and four RelativeLayouts including the root, so a
   * swapped pair of the same type would still compile yet bind the wrong views.
   */
  private DialogChallengeRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout betParentChallengeFragment,
      @NonNull RecyclerView betRoomOptionChallengeFragment,
      @NonNull Button createRoomChallengeFragment, @NonNull TextView createRoomDesc,
      @NonNull EditText enterRoomIdChallengeFragment, @NonNull Button joinMenuChallengeFragment,
      @NonNull RelativeLayout joinParentChallengeFragment,
      @NonNull Button joinRoomChallengeFragment, @NonNull TextView joinRoomDesc,
      @NonNull ConstraintLayout mainMenuParentChallengeFragment,
      @NonNull ImageView nextBetRoomChallengeFragment,
      @NonNull ImageView previousBetRoomChallengeFragment,
      @NonNull RelativeLayout rootChallengeFriends, @NonNull RelativeLayout separator,
      @NonNull TextView titleJoinRoom, @NonNull TextView titleMainMenu, @NonNull View view,
      @NonNull TextView vsMatchingScreen) {
    this.rootView = rootView;
    this.betParentChallengeFragment = betParentChallengeFragment;
    this.betRoomOptionChallengeFragment = betRoomOptionChallengeFragment;
    this.createRoomChallengeFragment = createRoomChallengeFragment;
    this.createRoomDesc = createRoomDesc;
    this.enterRoomIdChallengeFragment = enterRoomIdChallengeFragment;
    this.joinMenuChallengeFragment = joinMenuChallengeFragment;
    this.joinParentChallengeFragment = joinParentChallengeFragment;
    this.joinRoomChallengeFragment = joinRoomChallengeFragment;
    this.joinRoomDesc = joinRoomDesc;
    this.mainMenuParentChallengeFragment = mainMenuParentChallengeFragment;
    this.nextBetRoomChallengeFragment = nextBetRoomChallengeFragment;
    this.previousBetRoomChallengeFragment = previousBetRoomChallengeFragment;
    this.rootChallengeFriends = rootChallengeFriends;
    this.separator = separator;
    this.titleJoinRoom = titleJoinRoom;
    this.titleMainMenu = titleMainMenu;
    this.view = view;
    this.vsMatchingScreen = vsMatchingScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root rather than parent. The attach below
    // is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_challenge_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeRoomBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    // Seventeen lookups run in field order, from betParent_challengeFragment to vs_matchingScreen.
    // If, say, both joinRoomDesc and titleJoinRoom are missing, only joinRoomDesc is reported,
    // since it is checked first.
    missingId: {
      id = R.id.betParent_challengeFragment;
      LinearLayout betParentChallengeFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.betParent_challengeFragment);
      if (betParentChallengeFragment == null) {
        break missingId;
      }

      id = R.id.betRoomOption_challengeFragment;
      RecyclerView betRoomOptionChallengeFragment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.betRoomOption_challengeFragment);
      if (betRoomOptionChallengeFragment == null) {
        break missingId;
      }

      id = R.id.createRoom_challengeFragment;
      Button createRoomChallengeFragment = (Button) ViewBindings.findChildViewById(rootView, R.id.createRoom_challengeFragment);
      if (createRoomChallengeFragment == null) {
        break missingId;
      }

      id = R.id.createRoomDesc;
      TextView createRoomDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.createRoomDesc);
      if (createRoomDesc == null) {
        break missingId;
      }

      id = R.id.enterRoomId_challengeFragment;
      EditText enterRoomIdChallengeFragment = (EditText) ViewBindings.findChildViewById(rootView, R.id.enterRoomId_challengeFragment);
      if (enterRoomIdChallengeFragment == null) {
        break missingId;
      }

      id = R.id.joinMenu_challengeFragment;
      Button joinMenuChallengeFragment = (Button) ViewBindings.findChildViewById(rootView, R.id.joinMenu_challengeFragment);
      if (joinMenuChallengeFragment == null) {
        break missingId;
      }

      id = R.id.joinParent_challengeFragment;
      RelativeLayout joinParentChallengeFragment = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.joinParent_challengeFragment);
      if (joinParentChallengeFragment == null) {
        break missingId;
      }

      id = R.id.joinRoom_challengeFragment;
      Button joinRoomChallengeFragment = (Button) ViewBindings.findChildViewById(rootView, R.id.joinRoom_challengeFragment);
      if (joinRoomChallengeFragment == null) {
        break missingId;
      }

      id = R.id.joinRoomDesc;
      TextView joinRoomDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.joinRoomDesc);
      if (joinRoomDesc == null) {
        break missingId;
      }

      id = R.id.mainMenuParent_challengeFragment;
      ConstraintLayout mainMenuParentChallengeFragment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mainMenuParent_challengeFragment);
      if (mainMenuParentChallengeFragment == null) {
        break missingId;
      }

      id = R.id.nextBetRoom_challengeFragment;
      ImageView nextBetRoomChallengeFragment = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nextBetRoom_challengeFragment);
      if (nextBetRoomChallengeFragment == null) {
        break missingId;
      }

      id = R.id.previousBetRoom_challengeFragment;
      ImageView previousBetRoomChallengeFragment = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previousBetRoom_challengeFragment);
      if (previousBetRoomChallengeFragment == null) {
        break missingId;
      }

      // The root cast sits between the lookups and does not change id. A root that is not a
      // RelativeLayout throws a ClassCastException here, after the first twelve lookups have
      // passed and before separator is checked.
      RelativeLayout rootChallengeFriends = (RelativeLayout) rootView;

      id = R.id.separator;
      RelativeLayout separator = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleJoinRoom;
      TextView titleJoinRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleJoinRoom);
      if (titleJoinRoom == null) {
        break missingId;
      }

      id = R.id.titleMainMenu;
      TextView titleMainMenu = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleMainMenu);
      if (titleMainMenu == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast, so the untyped lookup result is used as is.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.vs_matchingScreen;
      TextView vsMatchingScreen = (TextView) ViewBindings.findChildViewById(rootView, R.id.vs_matchingScreen);
      if (vsMatchingScreen == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is passed twice, as rootView
      // and as rootChallengeFriends.
      return new DialogChallengeRoomBinding((RelativeLayout) rootView, betParentChallengeFragment,
          betRoomOptionChallengeFragment, createRoomChallengeFragment, createRoomDesc,
          enterRoomIdChallengeFragment, joinMenuChallengeFragment, joinParentChallengeFragment,
          joinRoomChallengeFragment, joinRoomDesc, mainMenuParentChallengeFragment,
          nextBetRoomChallengeFragment, previousBetRoomChallengeFragment, rootChallengeFriends,
          separator, titleJoinRoom, titleMainMenu, view, vsMatchingScreen);
    }
    // For example, if only vs_matchingScreen is absent, the sixteen earlier lookups succeed, id
    // holds R.id.vs_matchingScreen, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
