/*
 * Gives typed access to the views of the review_like_popup layout so callers can reach its
 * buttons, texts and containers without their own lookups. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from calling bind directly on an existing view
 * tree. bind looks up each child by ID in a fixed order and throws at the first one that is
 * absent, so a returned binding never holds a null field. The root must be a RelativeLayout
 * because it is cast to that type and stored both as the root and as rootDialogGameQuit.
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

public final class ReviewLikePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView desc;

  /**
   * Refers to the same object as rootView rather than to a child; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewNa;

  private ReviewLikePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull TextView btnNeg, @NonNull TextView btnPos,
      @NonNull TextView desc, @NonNull RelativeLayout rootDialogGameQuit,
      @NonNull RelativeLayout rootRewardedVideo2, @NonNull View serator,
      @NonNull RelativeLayout title, @NonNull TextView titleText, @NonNull View viewNa) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.desc = desc;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.title = title;
    this.titleText = titleText;
    this.viewNa = viewNa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLikePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false in every case, so parent only supplies layout parameters;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.review_like_popup, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // inflate passes null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLikePopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw at the end.
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_game_cross);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.btn_neg;
      TextView btnNeg = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_neg);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_pos);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field; if the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view error.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.root_rewarded_video2);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewNa;
      View viewNa = ViewBindings.findChildViewById(rootView, R.id.viewNa);
      if (viewNa == null) {
        break missingId;
      }

      return new ReviewLikePopupBinding((RelativeLayout) rootView, btnCancelGameCross, btnNeg,
          btnPos, desc, rootDialogGameQuit, rootRewardedVideo2, serator, title, titleText, viewNa);
    }
    // Reached only after a break; it turns the numeric ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
