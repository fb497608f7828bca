/*
 * Binds the level-up notification layout, a ConstraintLayout containing two guidelines, a message
 * text, a tick icon, a shine image, an inner toast container and two plain views. inflate creates
 * the tree and passes its root to bind, which checks the eight child IDs in a fixed order and
 * stops at the first one that is absent. The root is exposed twice, through getRoot and through
 * dailyTaskClaimInAppParent, and both refer to the same object.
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

public final class LevelUpNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the whole
   * notification.
   */
  @NonNull
  public final ConstraintLayout dailyTaskClaimInAppParent;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ImageView notificationTick;

  @NonNull
  public final ImageView shinerView;

  @NonNull
  public final ConstraintLayout toastParent;

  /**
   * Typed as plain View because bind applies no narrower cast, so a caller gets only View methods
   * without casting it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private LevelUpNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyTaskClaimInAppParent, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView notificationText,
      @NonNull ImageView notificationTick, @NonNull ImageView shinerView,
      @NonNull ConstraintLayout toastParent, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.dailyTaskClaimInAppParent = dailyTaskClaimInAppParent;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.notificationText = notificationText;
    this.notificationTick = notificationTick;
    this.shinerView = shinerView;
    this.toastParent = toastParent;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.level_up_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpNotificationLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and read only on the error path, where it names the first
    // missing child. The root cast below happens before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException rather than the missing-view exception.
    int id;
    missingId: {
      // The root layout itself serves as dailyTaskClaimInAppParent.
      ConstraintLayout dailyTaskClaimInAppParent = (ConstraintLayout) rootView;

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_tick;
      ImageView notificationTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTick == null) {
        break missingId;
      }

      id = R.id.shinerView;
      ImageView shinerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shinerView == null) {
        break missingId;
      }

      id = R.id.toast_parent;
      ConstraintLayout toastParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toastParent == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast is needed since findChildViewById already returns View.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new LevelUpNotificationLayoutBinding((ConstraintLayout) rootView,
          dailyTaskClaimInAppParent, guideline1, guideline2, notificationText, notificationTick,
          shinerView, toastParent, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
