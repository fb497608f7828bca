/*
 * Binds the facebook_dialog_for_voice_chat layout, a RelativeLayout root with two text buttons, a
 * close image, an icon, title and description texts, nested RelativeLayouts and a separator view.
 * bind resolves each id, casting the root itself in the middle of the sequence, and passes all of
 * them to the private constructor. The first unresolved id throws NullPointerException.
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

public final class FacebookDialogForVoiceChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allow;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView descMTimeOut;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView no;

  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null once
   * an instance exists.
   */
  private FacebookDialogForVoiceChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allow, @NonNull ImageView btnCancelGameCross,
      @NonNull TextView descMTimeOut, @NonNull ImageView micIcon, @NonNull TextView no,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.allow = allow;
    this.btnCancelGameCross = btnCancelGameCross;
    this.descMTimeOut = descMTimeOut;
    this.micIcon = micIcon;
    this.no = no;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookDialogForVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookDialogForVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. A caller that passes attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.facebook_dialog_for_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookDialogForVoiceChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allow;
      TextView allow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The root is cast here between the lookups for no and root_rewarded_video2. Because it is
      // not a search, it cannot fail as missing, though a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      // No cast is applied, so a view of any type with this id satisfies the lookup.
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      // title is typed as a RelativeLayout container, not a TextView, so the view carrying this id
      // in the layout must be a RelativeLayout.
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      return new FacebookDialogForVoiceChatBinding((RelativeLayout) rootView, allow,
          btnCancelGameCross, descMTimeOut, micIcon, no, rootDialogGameQuit, rootRewardedVideo2,
          serator, title, titleMTimeOut);
    }
    // Example: if all views before title are found but title is absent, id equals R.id.title, and
    // the message ends in ":id/title"; title_m_time_out is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
