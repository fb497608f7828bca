/*
 * Binds the enable_chat_popup layout: a ConstraintLayout root holding a close image, two text
 * buttons, five Guidelines, an inner ConstraintLayout and a message text. inflate builds the tree
 * and calls bind, which checks each id in turn and fills the private constructor. The first id it
 * cannot find is reported in a NullPointerException.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class EnableChatPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final Guideline guide5;

  @NonNull
  public final ConstraintLayout rootRewardedVideo2;

  @NonNull
  public final TextView textEnableChat;

  private EnableChatPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull Guideline guide4, @NonNull Guideline guide5,
      @NonNull ConstraintLayout rootRewardedVideo2, @NonNull TextView textEnableChat) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.textEnableChat = textEnableChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing supplies layout params for the root and nothing attaches it, so
    // the caller must place getRoot() in a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the inflater returns the layout root. Attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.enable_chat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableChatPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit: any failed lookup breaks out with id set to the id
    // it was searching for.
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.guide_1;
      // Guidelines are required like every other view here, so a layout variant that drops one
      // makes bind throw instead of returning a binding.
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      Guideline guide3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      Guideline guide4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.guide_5;
      Guideline guide5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.root_rewarded_video2;
      // This is a descendant ConstraintLayout found by id. It is a different object from the root,
      // which is cast at the constructor call.
      ConstraintLayout rootRewardedVideo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.text_enable_chat;
      TextView textEnableChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEnableChat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new EnableChatPopupBinding((ConstraintLayout) rootView, btnCancelGameCross, btnNo,
          btnYes, guide1, guide2, guide3, guide4, guide5, rootRewardedVideo2, textEnableChat);
    }
    // getResourceName gives the package:type/entry form. Example: if btn_yes is absent, the
    // message ends in ":id/btn_yes", which is the layout's id name rather than the field name
    // btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
