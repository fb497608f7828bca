/*
 * Binds the dialog_leaderboard_unlock_new layout into one object with a final, typed field for
 * each required child view plus the root. Both inflate overloads end in bind, which resolves every
 * child id in turn, casts each result and passes all of them to the private constructor. Creating
 * an instance through bind is the only path. The first absent id ends the lookups, and bind throws
 * a NullPointerException carrying that id's resource name. No instance is then created, so callers
 * never see a partially filled binding.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.CustomFrameLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLeaderboardUnlockNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout lbBodyParent;

  @NonNull
  public final ConstraintLayout lbTopHeadingParent;

  @NonNull
  public final ConstraintLayout lbTopParent;

  @NonNull
  public final TextView lbUTitle;

  @NonNull
  public final TextView lbUUnlockLevel;

  @NonNull
  public final View lineBorder;

  @NonNull
  public final ConstraintLayout orParent;

  @NonNull
  public final ProgressBar pbVideoLoading1;

  @NonNull
  public final ProgressBar pbVideoLoading2;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView unlock;

  @NonNull
  public final TextView unlockForThisSession;

  @NonNull
  public final ImageView unlockVideo;

  /**
   * Cast to the app's CustomFrameLayout type, so the view with this id must be that class or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomFrameLayout unlockVideoParent;

  @NonNull
  public final ProgressBar unlockVideoProgressbar;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final ImageView watchVideo1;

  @NonNull
  public final View watchVideo1Guidline;

  @NonNull
  public final CustomFrameLayout watchVideo1Parent;

  @NonNull
  public final ProgressBar watchVideo1Progressbar;

  @NonNull
  public final ImageView watchVideo2;

  @NonNull
  public final View watchVideo2Guidline;

  @NonNull
  public final CustomFrameLayout watchVideo2Parent;

  @NonNull
  public final ProgressBar watchVideo2Progressbar;

  @NonNull
  public final ProgressBar watchVideoView1;

  @NonNull
  public final ProgressBar watchVideoView2;

  /**
   * Reached only from bind, which has already checked every argument for null. The parameter order
   * matches the field order and the argument order in bind, so reordering one side without the
   * others would silently assign views to the wrong fields.
   */
  private DialogLeaderboardUnlockNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ConstraintLayout lbBodyParent,
      @NonNull ConstraintLayout lbTopHeadingParent, @NonNull ConstraintLayout lbTopParent,
      @NonNull TextView lbUTitle, @NonNull TextView lbUUnlockLevel, @NonNull View lineBorder,
      @NonNull ConstraintLayout orParent, @NonNull ProgressBar pbVideoLoading1,
      @NonNull ProgressBar pbVideoLoading2, @NonNull TextView textOr, @NonNull TextView unlock,
      @NonNull TextView unlockForThisSession, @NonNull ImageView unlockVideo,
      @NonNull CustomFrameLayout unlockVideoParent, @NonNull ProgressBar unlockVideoProgressbar,
      @NonNull View viewLeft, @NonNull View viewRight, @NonNull ImageView watchVideo1,
      @NonNull View watchVideo1Guidline, @NonNull CustomFrameLayout watchVideo1Parent,
      @NonNull ProgressBar watchVideo1Progressbar, @NonNull ImageView watchVideo2,
      @NonNull View watchVideo2Guidline, @NonNull CustomFrameLayout watchVideo2Parent,
      @NonNull ProgressBar watchVideo2Progressbar, @NonNull ProgressBar watchVideoView1,
      @NonNull ProgressBar watchVideoView2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.lbBodyParent = lbBodyParent;
    this.lbTopHeadingParent = lbTopHeadingParent;
    this.lbTopParent = lbTopParent;
    this.lbUTitle = lbUTitle;
    this.lbUUnlockLevel = lbUUnlockLevel;
    this.lineBorder = lineBorder;
    this.orParent = orParent;
    this.pbVideoLoading1 = pbVideoLoading1;
    this.pbVideoLoading2 = pbVideoLoading2;
    this.textOr = textOr;
    this.unlock = unlock;
    this.unlockForThisSession = unlockForThisSession;
    this.unlockVideo = unlockVideo;
    this.unlockVideoParent = unlockVideoParent;
    this.unlockVideoProgressbar = unlockVideoProgressbar;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.watchVideo1 = watchVideo1;
    this.watchVideo1Guidline = watchVideo1Guidline;
    this.watchVideo1Parent = watchVideo1Parent;
    this.watchVideo1Progressbar = watchVideo1Progressbar;
    this.watchVideo2 = watchVideo2;
    this.watchVideo2Guidline = watchVideo2Guidline;
    this.watchVideo2Parent = watchVideo2Parent;
    this.watchVideo2Progressbar = watchVideo2Progressbar;
    this.watchVideoView1 = watchVideoView1;
    this.watchVideoView2 = watchVideoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderboardUnlockNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout are not applied and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderboardUnlockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the root rather than the parent. Attaching is
    // done by hand so the same root goes to bind either way. A true attachToParent with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_leaderboard_unlock_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderboardUnlockNewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that the single throw site after the labeled
    // block can report it.
    int id;
    missingId: {
      // The checks run in the same order as the fields are declared. When several views are
      // missing, the reported one is the earliest in that order. For example, with both unlock and
      // watch_video2 absent, the message names unlock.
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.lb_body_parent;
      ConstraintLayout lbBodyParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbBodyParent == null) {
        break missingId;
      }

      id = R.id.lb_top_heading_parent;
      ConstraintLayout lbTopHeadingParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbTopHeadingParent == null) {
        break missingId;
      }

      id = R.id.lb_top_parent;
      ConstraintLayout lbTopParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbTopParent == null) {
        break missingId;
      }

      id = R.id.lb_u_title;
      TextView lbUTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUTitle == null) {
        break missingId;
      }

      id = R.id.lb_u_unlock_level;
      TextView lbUUnlockLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbUUnlockLevel == null) {
        break missingId;
      }

      id = R.id.line_border;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View lineBorder = ViewBindings.findChildViewById(rootView, id);
      if (lineBorder == null) {
        break missingId;
      }

      id = R.id.or_parent;
      ConstraintLayout orParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orParent == null) {
        break missingId;
      }

      id = R.id.pbVideoLoading1;
      ProgressBar pbVideoLoading1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading1 == null) {
        break missingId;
      }

      id = R.id.pbVideoLoading2;
      ProgressBar pbVideoLoading2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading2 == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.unlock;
      TextView unlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_for_this_session;
      TextView unlockForThisSession = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockForThisSession == null) {
        break missingId;
      }

      id = R.id.unlock_video;
      ImageView unlockVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockVideo == null) {
        break missingId;
      }

      id = R.id.unlock_video_parent;
      // Like the other casts, this assumes the view found under the id has the expected type. A
      // mismatch throws ClassCastException here, not the missing-view error.
      CustomFrameLayout unlockVideoParent = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockVideoParent == null) {
        break missingId;
      }

      id = R.id.unlock_video_progressbar;
      ProgressBar unlockVideoProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (unlockVideoProgressbar == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.watch_video1;
      ImageView watchVideo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo1 == null) {
        break missingId;
      }

      id = R.id.watch_video1_guidline;
      View watchVideo1Guidline = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo1Guidline == null) {
        break missingId;
      }

      id = R.id.watch_video1_parent;
      CustomFrameLayout watchVideo1Parent = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo1Parent == null) {
        break missingId;
      }

      id = R.id.watch_video1_progressbar;
      ProgressBar watchVideo1Progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo1Progressbar == null) {
        break missingId;
      }

      id = R.id.watch_video2;
      ImageView watchVideo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo2 == null) {
        break missingId;
      }

      id = R.id.watch_video2_guidline;
      View watchVideo2Guidline = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo2Guidline == null) {
        break missingId;
      }

      id = R.id.watch_video2_parent;
      CustomFrameLayout watchVideo2Parent = (CustomFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo2Parent == null) {
        break missingId;
      }

      id = R.id.watch_video2_progressbar;
      ProgressBar watchVideo2Progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (watchVideo2Progressbar == null) {
        break missingId;
      }

      id = R.id.watch_video_view1;
      ProgressBar watchVideoView1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (watchVideoView1 == null) {
        break missingId;
      }

      id = R.id.watch_video_view2;
      ProgressBar watchVideoView2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (watchVideoView2 == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point instead of the missing-view
      // error.
      return new DialogLeaderboardUnlockNewBinding((ConstraintLayout) rootView, cancelButton,
          lbBodyParent, lbTopHeadingParent, lbTopParent, lbUTitle, lbUUnlockLevel, lineBorder,
          orParent, pbVideoLoading1, pbVideoLoading2, textOr, unlock, unlockForThisSession,
          unlockVideo, unlockVideoParent, unlockVideoProgressbar, viewLeft, viewRight, watchVideo1,
          watchVideo1Guidline, watchVideo1Parent, watchVideo1Progressbar, watchVideo2,
          watchVideo2Guidline, watchVideo2Parent, watchVideo2Progressbar, watchVideoView1,
          watchVideoView2);
    }
    // getResourceName throws Resources.NotFoundException for an id it does not know. Otherwise the
    // message reads like "Missing required view with ID:
    // com.nortalor.cyranix:id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads are not
    // forced to handle it. Neither inflate overload catches it, so it passes through them
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
