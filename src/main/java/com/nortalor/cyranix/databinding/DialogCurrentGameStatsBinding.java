/*
 * Binds the views of the dialog_current_game_stats layout to typed fields: a RelativeLayout root
 * holding the user header, avatar, country and level texts, a stats list and several action
 * images. inflate builds the layout and forwards the root to bind; bind can also be called on an
 * existing root. bind resolves each id in order under the root and constructs the binding only
 * when every lookup succeeds; otherwise it throws, naming the first missing id. The root is
 * reachable both through getRoot and through the public rootDialogCurrGameStats field.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCurrentGameStatsBinding implements ViewBinding {
  /**
   * Private; getRoot is its accessor and returns the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionOnStats;

  @NonNull
  public final ImageView blockUserChat;

  @NonNull
  public final ImageView btnChatBlock;

  @NonNull
  public final ImageView btnInvite;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout editNameParent;

  /**
   * Bound from the id fl_root_dialog_, with the trailing underscore, while flRootDialog1 below is
   * bound from fl_root_dialog; the field names do not mirror the ids directly.
   */
  @NonNull
  public final RelativeLayout flRootDialog;

  @NonNull
  public final RelativeLayout flRootDialog1;

  @NonNull
  public final ImageView flagStatsSide;

  @NonNull
  public final ImageView imgUserAvatarCurrGameStats;

  @NonNull
  public final FrameLayout imgUserAvatarP;

  @NonNull
  public final ConstraintLayout rlHeaderStatsDialog;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout rootDialogCurrGameStats;

  /**
   * Bound as-is; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvUserStatsSide;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtUserLevel;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ConstraintLayout userAvatarParent;

  /**
   * Private, reached only from bind after every lookup has produced a non-null view.
   */
  private DialogCurrentGameStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionOnStats, @NonNull ImageView blockUserChat,
      @NonNull ImageView btnChatBlock, @NonNull ImageView btnInvite,
      @NonNull ImageView cancelButton, @NonNull ConstraintLayout editNameParent,
      @NonNull RelativeLayout flRootDialog, @NonNull RelativeLayout flRootDialog1,
      @NonNull ImageView flagStatsSide, @NonNull ImageView imgUserAvatarCurrGameStats,
      @NonNull FrameLayout imgUserAvatarP, @NonNull ConstraintLayout rlHeaderStatsDialog,
      @NonNull RelativeLayout rootDialogCurrGameStats, @NonNull RecyclerView rvUserStatsSide,
      @NonNull TextView txtCountry, @NonNull TextView txtUserLevel, @NonNull TextView txtUserName,
      @NonNull ConstraintLayout userAvatarParent) {
    this.rootView = rootView;
    this.appVersionOnStats = appVersionOnStats;
    this.blockUserChat = blockUserChat;
    this.btnChatBlock = btnChatBlock;
    this.btnInvite = btnInvite;
    this.cancelButton = cancelButton;
    this.editNameParent = editNameParent;
    this.flRootDialog = flRootDialog;
    this.flRootDialog1 = flRootDialog1;
    this.flagStatsSide = flagStatsSide;
    this.imgUserAvatarCurrGameStats = imgUserAvatarCurrGameStats;
    this.imgUserAvatarP = imgUserAvatarP;
    this.rlHeaderStatsDialog = rlHeaderStatsDialog;
    this.rootDialogCurrGameStats = rootDialogCurrGameStats;
    this.rvUserStatsSide = rvUserStatsSide;
    this.txtCountry = txtCountry;
    this.txtUserLevel = txtUserLevel;
    this.txtUserName = txtUserName;
    this.userAvatarParent = userAvatarParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the caller decides where the returned root goes.
   */
  @NonNull
  public static DialogCurrentGameStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentGameStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root, which bind needs,
    // while parent still supplies layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_current_game_stats, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentGameStatsBinding bind(@NonNull View rootView) {
    // Assigning id before each findChildViewById call keeps the failing id available after the break, so the
    // exception names the first missing view in this order.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.appVersionOnStats;
      TextView appVersionOnStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionOnStats == null) {
        break missingId;
      }

      id = R.id.blockUserChat;
      ImageView blockUserChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blockUserChat == null) {
        break missingId;
      }

      id = R.id.btn_chat_block;
      ImageView btnChatBlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnChatBlock == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      ImageView btnInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_name_parent;
      ConstraintLayout editNameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editNameParent == null) {
        break missingId;
      }

      // Looked up before fl_root_dialog, so if both were missing the message names
      // fl_root_dialog_.
      id = R.id.fl_root_dialog_;
      RelativeLayout flRootDialog = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRootDialog == null) {
        break missingId;
      }

      id = R.id.fl_root_dialog;
      RelativeLayout flRootDialog1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRootDialog1 == null) {
        break missingId;
      }

      id = R.id.flag_stats_side;
      ImageView flagStatsSide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagStatsSide == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_curr_game_stats;
      ImageView imgUserAvatarCurrGameStats = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarCurrGameStats == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_p;
      FrameLayout imgUserAvatarP = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarP == null) {
        break missingId;
      }

      id = R.id.rl_header_stats_dialog;
      ConstraintLayout rlHeaderStatsDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderStatsDialog == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can never be the missing view; a
      // root that is not a RelativeLayout throws ClassCastException here, before the later lookups
      // run.
      RelativeLayout rootDialogCurrGameStats = (RelativeLayout) rootView;

      id = R.id.rv_user_stats_side;
      RecyclerView rvUserStatsSide = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserStatsSide == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_user_level;
      TextView txtUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevel == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar_parent;
      ConstraintLayout userAvatarParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarParent == null) {
        break missingId;
      }

      // The same rootView is cast again and passed both as rootView and, via
      // rootDialogCurrGameStats, as a field.
      return new DialogCurrentGameStatsBinding((RelativeLayout) rootView, appVersionOnStats,
          blockUserChat, btnChatBlock, btnInvite, cancelButton, editNameParent, flRootDialog,
          flRootDialog1, flagStatsSide, imgUserAvatarCurrGameStats, imgUserAvatarP,
          rlHeaderStatsDialog, rootDialogCurrGameStats, rvUserStatsSide, txtCountry, txtUserLevel, 
          txtUserName, userAvatarParent);
    }
    // Example: if only txt_user_level is absent, every earlier lookup passes, id is left at
    // R.id.txt_user_level, and its resource name, a package:type/entry string, completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; callers get no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
