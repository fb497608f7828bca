/*
 * Binds the bliz_notification layout to typed fields for its LinearLayout root and five child
 * views. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * child by id in turn and returns a holder only when all five are found; otherwise it throws,
 * naming the first missing id. The root must itself be a LinearLayout, because bind casts it when
 * building the holder.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BlizNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blitzParent;

  @NonNull
  public final TextView blizModeText3;

  @NonNull
  public final ImageView blizNotificationImg;

  @NonNull
  public final TextView blizNotificationTitle;

  @NonNull
  public final LinearLayout cvParrentTxt;

  private BlizNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blitzParent, @NonNull TextView blizModeText3,
      @NonNull ImageView blizNotificationImg, @NonNull TextView blizNotificationTitle,
      @NonNull LinearLayout cvParrentTxt) {
    this.rootView = rootView;
    this.blitzParent = blitzParent;
    this.blizModeText3 = blizModeText3;
    this.blizNotificationImg = blizNotificationImg;
    this.blizNotificationTitle = blizNotificationTitle;
    this.cvParrentTxt = cvParrentTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlizNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlizNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. Attaching happens afterwards by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bliz_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlizNotificationBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break it still names the missing
    // view.
    int id;
    missingId: {
      id = R.id.blitz_parent;
      LinearLayout blitzParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blitzParent == null) {
        break missingId;
      }

      id = R.id.bliz_mode_text3;
      TextView blizModeText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blizModeText3 == null) {
        break missingId;
      }

      id = R.id.bliz_notification_img;
      ImageView blizNotificationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blizNotificationImg == null) {
        break missingId;
      }

      id = R.id.bliz_notification_title;
      TextView blizNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blizNotificationTitle == null) {
        break missingId;
      }

      id = R.id.cv_parrent_txt;
      LinearLayout cvParrentTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvParrentTxt == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new BlizNotificationBinding((LinearLayout) rootView, blitzParent, blizModeText3,
          blizNotificationImg, blizNotificationTitle, cvParrentTxt);
    }
    // getResourceName expands the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
