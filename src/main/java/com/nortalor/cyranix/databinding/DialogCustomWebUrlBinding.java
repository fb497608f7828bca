/*
 * Binds the dialog_custom_web_url layout's cancel image, progress bar, inner container and WebView
 * to typed fields. inflate creates the layout and passes its root to bind. bind looks up the four
 * child ids in order and constructs the binding only if all are present; otherwise it throws with
 * the first missing id's resource name.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomWebUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelGameCross;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootDialogGameQuit;

  @NonNull
  public final ConstraintLayout rootRewardedVideo2;

  @NonNull
  public final WebView webView;

  private DialogCustomWebUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelGameCross, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootDialogGameQuit,
      @NonNull ConstraintLayout rootRewardedVideo2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancelGameCross = btnCancelGameCross;
    this.progressBar = progressBar;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned root is the layout itself; parent only shapes
    // its layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_web_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomWebUrlBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found, e.g. R.id.webView when only the WebView is missing, which getResourceName then turns
    // into the message text.
    int id;
    missingId: {
      id = R.id.btn_cancel_game_cross;
      ImageView btnCancelGameCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGameCross == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first two lookups.
      ConstraintLayout rootDialogGameQuit = (ConstraintLayout) rootView;

      id = R.id.root_rewarded_video2;
      ConstraintLayout rootRewardedVideo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogCustomWebUrlBinding((ConstraintLayout) rootView, btnCancelGameCross,
          progressBar, rootDialogGameQuit, rootRewardedVideo2, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
