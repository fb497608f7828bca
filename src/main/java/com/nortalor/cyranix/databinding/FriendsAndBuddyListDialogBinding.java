/*
 * Wraps a view tree inflated from the friends_and_buddy_list_dialog layout, exposing the root and
 * its children as typed final fields. Both inflate overloads end in bind, which looks up each
 * required child by id and only then calls the private constructor, so an instance exists only
 * when every view was found with the expected type. One field, flRootDialogStats, is the root
 * itself rather than a looked-up child. The object holds no other state, and its fields are set
 * once and never change.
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

public final class FriendsAndBuddyListDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * the layout's top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView cbFriends;

  @NonNull
  public final View cbFriendsSep;

  @NonNull
  public final TextView cbRecent;

  @NonNull
  public final View cbRecentSep;

  @NonNull
  public final TextView fbFrieds;

  @NonNull
  public final View fbFriedsSep;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout flRootDialogStats;

  @NonNull
  public final ConstraintLayout rlHeaderStatsDialog;

  @NonNull
  public final FrameLayout rlRootDialogStats2;

  @NonNull
  public final ConstraintLayout statsTab;

  @NonNull
  public final ViewPager viewPagerStats;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the NonNull annotations
   * hold for each argument.
   */
  private FriendsAndBuddyListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView cbFriends, @NonNull View cbFriendsSep,
      @NonNull TextView cbRecent, @NonNull View cbRecentSep, @NonNull TextView fbFrieds,
      @NonNull View fbFriedsSep, @NonNull RelativeLayout flRootDialogStats,
      @NonNull ConstraintLayout rlHeaderStatsDialog, @NonNull FrameLayout rlRootDialogStats2,
      @NonNull ConstraintLayout statsTab, @NonNull ViewPager viewPagerStats) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cbFriends = cbFriends;
    this.cbFriendsSep = cbFriendsSep;
    this.cbRecent = cbRecent;
    this.cbRecentSep = cbRecentSep;
    this.fbFrieds = fbFrieds;
    this.fbFriedsSep = fbFriedsSep;
    this.flRootDialogStats = flRootDialogStats;
    this.rlHeaderStatsDialog = rlHeaderStatsDialog;
    this.rlRootDialogStats2 = rlRootDialogStats2;
    this.statsTab = statsTab;
    this.viewPagerStats = viewPagerStats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsAndBuddyListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsAndBuddyListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; adding is done below only when asked.
    View root = inflater.inflate(R.layout.friends_and_buddy_list_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Any view missing from the freshly inflated layout makes bind throw, so no half-built binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static FriendsAndBuddyListDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first in this
      // order is named in the error.
      id = R.id.cancel_button;
      // Each cast assumes the id refers to a view of that type; a different type fails with
      // ClassCastException, not the missing-view message.
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cbFriends;
      TextView cbFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbFriends == null) {
        break missingId;
      }

      id = R.id.cbFriends_sep;
      View cbFriendsSep = ViewBindings.findChildViewById(rootView, id);
      if (cbFriendsSep == null) {
        break missingId;
      }

      id = R.id.cbRecent;
      TextView cbRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbRecent == null) {
        break missingId;
      }

      id = R.id.cbRecent_sep;
      View cbRecentSep = ViewBindings.findChildViewById(rootView, id);
      if (cbRecentSep == null) {
        break missingId;
      }

      id = R.id.fbFrieds;
      TextView fbFrieds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbFrieds == null) {
        break missingId;
      }

      id = R.id.fbFrieds_sep;
      View fbFriedsSep = ViewBindings.findChildViewById(rootView, id);
      if (fbFriedsSep == null) {
        break missingId;
      }

      RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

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

      // Reached only when all eleven lookups succeeded; rootView is cast again here, giving the
      // same object as flRootDialogStats.
      return new FriendsAndBuddyListDialogBinding((RelativeLayout) rootView, cancelButton, cbFriends,
          cbFriendsSep, cbRecent, cbRecentSep, fbFrieds, fbFriedsSep, flRootDialogStats,
          rlHeaderStatsDialog, rlRootDialogStats2, statsTab, viewPagerStats);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
