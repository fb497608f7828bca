/*
 * Gives typed access to the views of the dialog_user_stats layout: 26 children found by ID plus
 * the root, which is also exposed as flRootDialogStats. inflate builds the layout and forwards its
 * root to bind, and bind may be called directly on an existing view. bind tries the IDs one after
 * another, casting each view to its declared class. It stops at the first one it cannot find and
 * throws with that ID's resource name, so a returned binding has every field filled. The root must
 * be a RelativeLayout; getRoot returns it.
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

public final class DialogUserStatsBinding implements ViewBinding {
  /**
   * Cast from bind's argument to RelativeLayout, so the layout's top element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blitzMode;

  /**
   * The four separator fields in this class are typed as plain View, so bind accepts any widget
   * class for them and checks only that each exists.
   */
  @NonNull
  public final View blitzModeSep;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView computerMode;

  @NonNull
  public final View computerModeSep;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ConstraintLayout editNameParent;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final RelativeLayout fbLoginBtnParent;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout flRootDialogStats;

  @NonNull
  public final ImageView flagUserStats;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView multiplayerMode;

  @NonNull
  public final View multiplayerModeSep;

  @NonNull
  public final ConstraintLayout rlHeaderStatsDialog;

  /**
   * Found by its own ID as a FrameLayout, so despite its name it is a different view from the root
   * held in flRootDialogStats.
   */
  @NonNull
  public final FrameLayout rlRootDialogStats2;

  @NonNull
  public final TextView spadeComputerMode;

  @NonNull
  public final View spadeComputerModeSep;

  @NonNull
  public final ConstraintLayout statsTab;

  @NonNull
  public final ConstraintLayout statsTopView;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView txtCountryUserStats;

  @NonNull
  public final TextView txtUserLevelStats;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ConstraintLayout userAvatarParent;

  /**
   * bind only locates this pager; nothing in this class sets an adapter or a page, so callers must
   * do both.
   */
  @NonNull
  public final ViewPager viewPagerStats;

  /**
   * Private, so instances are created only by bind after every lookup succeeds. Many parameters
   * share the TextView, ImageView or ConstraintLayout type, so a wrong order at the call site
   * would compile yet fill the wrong fields.
   */
  private DialogUserStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView blitzMode,
      @NonNull View blitzModeSep, @NonNull ImageView cancelButton, @NonNull TextView computerMode,
      @NonNull View computerModeSep, @NonNull ImageView editButton,
      @NonNull ConstraintLayout editNameParent, @NonNull ImageView fbIcon,
      @NonNull TextView fbLoginBtn, @NonNull RelativeLayout fbLoginBtnParent,
      @NonNull RelativeLayout flRootDialogStats, @NonNull ImageView flagUserStats,
      @NonNull ImageView imgUserAvatar, @NonNull TextView multiplayerMode,
      @NonNull View multiplayerModeSep, @NonNull ConstraintLayout rlHeaderStatsDialog,
      @NonNull FrameLayout rlRootDialogStats2, @NonNull TextView spadeComputerMode,
      @NonNull View spadeComputerModeSep, @NonNull ConstraintLayout statsTab,
      @NonNull ConstraintLayout statsTopView, @NonNull TextView tvUserId,
      @NonNull TextView txtCountryUserStats, @NonNull TextView txtUserLevelStats,
      @NonNull TextView txtUserName, @NonNull ConstraintLayout userAvatarParent,
      @NonNull ViewPager viewPagerStats) {
    this.rootView = rootView;
    this.blitzMode = blitzMode;
    this.blitzModeSep = blitzModeSep;
    this.cancelButton = cancelButton;
    this.computerMode = computerMode;
    this.computerModeSep = computerModeSep;
    this.editButton = editButton;
    this.editNameParent = editNameParent;
    this.fbIcon = fbIcon;
    this.fbLoginBtn = fbLoginBtn;
    this.fbLoginBtnParent = fbLoginBtnParent;
    this.flRootDialogStats = flRootDialogStats;
    this.flagUserStats = flagUserStats;
    this.imgUserAvatar = imgUserAvatar;
    this.multiplayerMode = multiplayerMode;
    this.multiplayerModeSep = multiplayerModeSep;
    this.rlHeaderStatsDialog = rlHeaderStatsDialog;
    this.rlRootDialogStats2 = rlRootDialogStats2;
    this.spadeComputerMode = spadeComputerMode;
    this.spadeComputerModeSep = spadeComputerModeSep;
    this.statsTab = statsTab;
    this.statsTopView = statsTopView;
    this.tvUserId = tvUserId;
    this.txtCountryUserStats = txtCountryUserStats;
    this.txtUserLevelStats = txtUserLevelStats;
    this.txtUserName = txtUserName;
    this.userAvatarParent = userAvatarParent;
    this.viewPagerStats = viewPagerStats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root in XML are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; parent only supplies layout parameters
    // here, and the attaching is done below.
    View root = inflater.inflate(R.layout.dialog_user_stats, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A missing view breaks out of this labelled block and leaves id set to the ID that failed;
    // the error code after the block uses it.
    missingId: {
      id = R.id.blitzMode;
      // The lookups run in alphabetical order of the views' names, so when several views are
      // missing, the error names whichever comes first in that order.
      TextView blitzMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blitzMode == null) {
        break missingId;
      }

      id = R.id.blitzMode_sep;
      // No cast is needed for a plain View, so only absence can make this step fail.
      View blitzModeSep = ViewBindings.findChildViewById(rootView, id);
      if (blitzModeSep == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.computerMode;
      TextView computerMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (computerMode == null) {
        break missingId;
      }

      id = R.id.computerMode_sep;
      View computerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (computerModeSep == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_name_parent;
      ConstraintLayout editNameParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editNameParent == null) {
        break missingId;
      }

      id = R.id.fb_icon;
      ImageView fbIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      TextView fbLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.fb_login_btn_parent;
      RelativeLayout fbLoginBtnParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtnParent == null) {
        break missingId;
      }

      // No lookup is done here, and the root is not checked for null. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before any later lookup runs.
      RelativeLayout flRootDialogStats = (RelativeLayout) rootView;

      id = R.id.flag_user_stats;
      ImageView flagUserStats = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagUserStats == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.multiplayerMode;
      TextView multiplayerMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multiplayerMode == null) {
        break missingId;
      }

      id = R.id.multiplayerMode_sep;
      View multiplayerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (multiplayerModeSep == null) {
        break missingId;
      }

      id = R.id.rl_header_stats_dialog;
      ConstraintLayout rlHeaderStatsDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderStatsDialog == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_stats2;
      // A view with this ID of another class, such as a LinearLayout, fails this cast with
      // ClassCastException instead of producing the missing-view message.
      FrameLayout rlRootDialogStats2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogStats2 == null) {
        break missingId;
      }

      id = R.id.spadeComputerMode;
      TextView spadeComputerMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spadeComputerMode == null) {
        break missingId;
      }

      id = R.id.spadeComputerMode_sep;
      View spadeComputerModeSep = ViewBindings.findChildViewById(rootView, id);
      if (spadeComputerModeSep == null) {
        break missingId;
      }

      id = R.id.stats_tab;
      ConstraintLayout statsTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsTab == null) {
        break missingId;
      }

      id = R.id.stats_top_view;
      ConstraintLayout statsTopView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsTopView == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.txt_country_user_stats;
      TextView txtCountryUserStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCountryUserStats == null) {
        break missingId;
      }

      id = R.id.txt_user_level_stats;
      TextView txtUserLevelStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevelStats == null) {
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

      id = R.id.view_pager_stats;
      // Cast to the androidx ViewPager, so a layout declaring another pager class under this ID
      // fails here.
      ViewPager viewPagerStats = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStats == null) {
        break missingId;
      }

      // The root appears twice in this call: first as the binding's root and again as
      // flRootDialogStats, matching the assignment made earlier in bind.
      return new DialogUserStatsBinding((RelativeLayout) rootView, blitzMode, blitzModeSep,
          cancelButton, computerMode, computerModeSep, editButton, editNameParent, fbIcon,
          fbLoginBtn, fbLoginBtnParent, flRootDialogStats, flagUserStats, imgUserAvatar,
          multiplayerMode, multiplayerModeSep, rlHeaderStatsDialog, rlRootDialogStats2,
          spadeComputerMode, spadeComputerModeSep, statsTab, statsTopView, tvUserId,
          txtCountryUserStats, txtUserLevelStats, txtUserName, userAvatarParent, viewPagerStats);
    }
    // getResourceName gives a name of the form package:id/entry; for example, if img_user_avatar
    // is absent but every earlier view exists, the message is "Missing required view with ID:
    // …:id/img_user_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
