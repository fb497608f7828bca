/*
 * Binds the root RelativeLayout of the dialog_enter_room_id layout and three views under it: a
 * LinearLayout, an EditText and a Button. The inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id in order, then either builds the binding or throws a
 * NullPointerException naming the first id that was absent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogEnterRoomIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogEnterRoomIdParent;

  @NonNull
  public final EditText enterRoomIdChallengeFragment;

  @NonNull
  public final Button joinRoomChallengeFragment;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private DialogEnterRoomIdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogEnterRoomIdParent,
      @NonNull EditText enterRoomIdChallengeFragment, @NonNull Button joinRoomChallengeFragment) {
    this.rootView = rootView;
    this.dialogEnterRoomIdParent = dialogEnterRoomIdParent;
    this.enterRoomIdChallengeFragment = enterRoomIdChallengeFragment;
    this.joinRoomChallengeFragment = joinRoomChallengeFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterRoomIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterRoomIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_enter_room_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterRoomIdBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Order matters only for the error. With dialog_enter_room_id_parent present and
    // enterRoomId_challengeFragment absent, the break leaves id at enterRoomId_challengeFragment,
    // and the exception names it.
    missingId: {
      id = R.id.dialog_enter_room_id_parent;
      LinearLayout dialogEnterRoomIdParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogEnterRoomIdParent == null) {
        break missingId;
      }

      id = R.id.enterRoomId_challengeFragment;
      EditText enterRoomIdChallengeFragment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enterRoomIdChallengeFragment == null) {
        break missingId;
      }

      id = R.id.joinRoom_challengeFragment;
      Button joinRoomChallengeFragment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (joinRoomChallengeFragment == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root is another type.
      return new DialogEnterRoomIdBinding((RelativeLayout) rootView, dialogEnterRoomIdParent,
          enterRoomIdChallengeFragment, joinRoomChallengeFragment);
    }
    // Only reached through a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
