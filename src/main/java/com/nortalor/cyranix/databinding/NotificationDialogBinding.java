/*
 * Gives typed access to the views of the notification_dialog layout, whose outermost view is a
 * RelativeLayout with a header, a ViewPager, a loading frame, two tab labels and their separator
 * views. bind looks up ten children by id in a fixed order and uses the root itself for the
 * eleventh field, flRootDialogStats. When every lookup succeeds it builds the binding; otherwise
 * it throws with the resource name of the first id not found. inflate simply builds the layout and
 * passes it to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Refers to the same object as the root returned by getRoot, so a change made through either
   * reference affects one and the same view.
   */
  @NonNull
  public final RelativeLayout flRootDialogStats;

  @NonNull
  public final TextView notifications;

  /**
   * Typed as plain View, so any widget may sit under this id without a cast failing.
   */
  @NonNull
  public final View notificationsSep;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final ConstraintLayout rlHeaderStatsDialog;

  @NonNull
  public final FrameLayout rlRootDialogStats2;

  @NonNull
  public final ConstraintLayout statsTab;

  /**
   * Handed over as found; this class attaches no adapter to the pager.
   */
  @NonNull
  public final ViewPager viewPagerStats;

  @NonNull
  public final TextView whatsNew;

  @NonNull
  public final View whatsNewSep;

  /**
   * Only bind calls this, with every view already resolved; flRootDialogStats and rootView are the
   * same object here.
   */
  private NotificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull RelativeLayout flRootDialogStats,
      @NonNull TextView notifications, @NonNull View notificationsSep,
      @NonNull FrameLayout progressLoading, @NonNull ConstraintLayout rlHeaderStatsDialog,
      @NonNull FrameLayout rlRootDialogStats2, @NonNull ConstraintLayout statsTab,
      @NonNull ViewPager viewPagerStats, @NonNull TextView whatsNew, @NonNull View whatsNewSep) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.flRootDialogStats = flRootDialogStats;
    this.notifications = notifications;
    this.notificationsSep = notificationsSep;
    this.progressLoading = progressLoading;
    this.rlHeaderStatsDialog = rlHeaderStatsDialog;
    this.rlRootDialogStats2 = rlRootDialogStats2;
    this.statsTab = statsTab;
    this.viewPagerStats = viewPagerStats;
    this.whatsNew = whatsNew;
    this.whatsNewSep = whatsNewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout parameters here; attaching happens below, so the returned root is
    // always the layout's own view. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out with id set to that view's id, so the code after this block
    // always knows which view was missing.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Taken from the root rather than found by lookup, so this step cannot fail and id keeps the
      // value from the cancel_button lookup. It also makes the cast a ClassCastException point if
      // the root is not a RelativeLayout.
      RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

      id = R.id.notifications;
      TextView notifications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_sep;
      // No cast is applied to this result, so only a missing view, not a type mismatch, can fail
      // this step.
      View notificationsSep = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSep == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      FrameLayout progressLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rl_header_stats_dialog;
      ConstraintLayout rlHeaderStatsDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderStatsDialog == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats2;
      FrameLayout rlRootDialogStats2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats2 == null) {
        break missingId;
      }

      id = R.id.stats_tab;
      ConstraintLayout statsTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsTab == null) {
        break missingId;
      }

      id = R.id.view_pager_stats;
      ViewPager viewPagerStats = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStats == null) {
        break missingId;
      }

      id = R.id.whatsNew;
      TextView whatsNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whatsNew == null) {
        break missingId;
      }

      id = R.id.whatsNew_sep;
      View whatsNewSep = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewSep == null) {
        break missingId;
      }

      // The same rootView object fills both the root slot and the flRootDialogStats slot.
      return new NotificationDialogBinding((RelativeLayout) rootView, cancelButton, flRootDialogStats,
          notifications, notificationsSep, progressLoading, rlHeaderStatsDialog, rlRootDialogStats2,
          statsTab, viewPagerStats, whatsNew, whatsNewSep);
    }
    // For example, if every view but whatsNew_sep is found, id is R.id.whatsNew_sep and the
    // message ends in "com.nortalor.cyranix:id/whatsNew_sep".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
