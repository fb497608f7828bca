/*
 * Binds the join-room dialog layout, exposing its accept text, cancel icon, description, title
 * views, separator and two nested relative layouts as typed fields. Inflating goes through bind,
 * which finds each child in turn and stops at the first one missing. The root is exposed both
 * through getRoot and through a second public field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class JoinRoomDialogFromDynamicLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptToJoinRoom;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descJoinRoom;

  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleJoinRoomDialog;

  /**
   * The constructor is private, so every instance comes from bind with all views already checked
   * for null.
   */
  private JoinRoomDialogFromDynamicLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptToJoinRoom, @NonNull ImageView btnCancelGameCross,
      @NonNull TextView descJoinRoom, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator,
      @NonNull RelativeLayout title, @NonNull TextView titleJoinRoomDialog) {
    this.rootView = rootView;
    this.acceptToJoinRoom = acceptToJoinRoom;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descJoinRoom = descJoinRoom;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleJoinRoomDialog = titleJoinRoomDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinRoomDialogFromDynamicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinRoomDialogFromDynamicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the view by hand gives the same inflation in both
    // cases; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.join_room_dialog_from_dynamic_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinRoomDialogFromDynamicLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first of
      // them, starting with the accept text.
      TextView acceptToJoinRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.accept_to_join_room);
      if (acceptToJoinRoom == null) {
        id = R.id.accept_to_join_room;
        break missingId;
      }

      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        id = R.id.btn_cancel_game_cross;
        break missingId;
      }

      TextView descJoinRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_join_room);
      if (descJoinRoom == null) {
        id = R.id.desc_join_room;
        break missingId;
      }

      // No lookup for this field: it takes the root view itself, so it is the same object as
      // rootView.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        id = R.id.root_rewarded_video2;
        break missingId;
      }

      // The separator is kept as a plain View with no cast, so any view type under that id is
      // accepted.
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
        id = R.id.serator;
        break missingId;
      }

      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView titleJoinRoomDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_join_room_dialog);
      if (titleJoinRoomDialog == null) {
        id = R.id.title_join_room_dialog;
        break missingId;
      }

      return new JoinRoomDialogFromDynamicLinkBinding((RelativeLayout) rootView, acceptToJoinRoom,
          btnCancelGameCross, descJoinRoom, rootDialogGameQuit, rootRewardedVideo2, serator, title,
          titleJoinRoomDialog);
    }
    // getResourceName turns the numeric id recorded before the break into its resource name, so
    // the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
