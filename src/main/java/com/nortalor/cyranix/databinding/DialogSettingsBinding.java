/*
 * Binds the dialog_settings layout to typed, final references, so callers can reach its views
 * without doing their own id lookups. Both inflate methods inflate R.layout.dialog_settings and
 * pass the resulting root to bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing an error that carries that id's resource name. Otherwise it passes
 * every reference to the private constructor. An instance holds no mutable state: every field is
 * final, and getRoot returns the FrameLayout the binding was built from.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSettingsBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same FrameLayout instance as flRootDialogSettings,
   * because bind passes the root view in both positions.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here down is final and assigned once by the private constructor, whose
   * only caller is bind. After bind returns, none of them is null, since bind throws before
   * construction if any lookup failed.
   */
  @NonNull
  public final ConstraintLayout achParent;

  /**
   * Declared as plain View, so bind applies no cast and accepts a child of any view class under
   * this id.
   */
  @NonNull
  public final View achParentBg;

  @NonNull
  public final TextView appVersionOnSetting;

  @NonNull
  public final ConstraintLayout boardChangeParent;

  @NonNull
  public final View boardChangeViewBg;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout changeT;

  @NonNull
  public final View faqBg;

  @NonNull
  public final ConstraintLayout faqParent;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final RelativeLayout fbLoginBtnParent;

  /**
   * Not found by id: bind takes it by casting the root itself, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout flRootDialogSettings;

  /**
   * Unlike the field above, this one is a real child lookup and must be present below the root.
   */
  @NonNull
  public final RelativeLayout flRootDialogSettings2;

  @NonNull
  public final ConstraintLayout leaderboardParent;

  @NonNull
  public final View leaderboardParentBg;

  @NonNull
  public final ConstraintLayout musicParent;

  @NonNull
  public final View musicView;

  @NonNull
  public final View musicViewBg;

  @NonNull
  public final View notiViewBg;

  @NonNull
  public final ConstraintLayout notificationParent;

  @NonNull
  public final View notificationView;

  @NonNull
  public final ConstraintLayout numFormatParent;

  /**
   * The four numFormatSelector fields are cast in bind to ImageView and LinearLayout. The layout
   * must declare views of those classes (or subclasses) under these ids, or the cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView numFormatSelectorMillionIcon;

  @NonNull
  public final LinearLayout numFormatSelectorMillionParent;

  @NonNull
  public final ImageView numFormatSelectorNumericIcon;

  @NonNull
  public final LinearLayout numFormatSelectorNumericParent;

  @NonNull
  public final View numFormatViewBg;

  @NonNull
  public final ConstraintLayout parentPrivacyPolicy;

  @NonNull
  public final ConstraintLayout privacyOptionsParent;

  @NonNull
  public final View privacyOptionsViewBg;

  @NonNull
  public final View privacyViewBg;

  @NonNull
  public final ConstraintLayout rulesParent;

  @NonNull
  public final View rulesView;

  @NonNull
  public final View rulesViewBg;

  /**
   * Cast to ScrollView in bind, so the view under scrollView must be a ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Field name kept exactly as its id, serator. Renaming one without the other breaks the R.id
   * reference in bind.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final ConstraintLayout settingsGoogleSignin;

  @NonNull
  public final ConstraintLayout settingsSignout;

  @NonNull
  public final View signinBg;

  @NonNull
  public final View signoutBg;

  @NonNull
  public final ConstraintLayout soundParent;

  @NonNull
  public final View soundView;

  @NonNull
  public final View soundViewBg;

  @NonNull
  public final ConstraintLayout supportParent;

  @NonNull
  public final View supportViewBg;

  /**
   * Holds a nested binding rather than a view. bind finds the table_layout child and hands it to
   * TablesBinding.bind, so this layout depends on that binding's own rules for the included views.
   */
  @NonNull
  public final TablesBinding tableLayout;

  @NonNull
  public final ConstraintLayout termsPrivacyPolicy;

  @NonNull
  public final View termsViewBg;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final ConstraintLayout tutParent;

  @NonNull
  public final View tutParentBg;

  @NonNull
  public final View vibViewBg;

  @NonNull
  public final ConstraintLayout vibrateParent;

  @NonNull
  public final View vibrateView;

  @NonNull
  public final ConstraintLayout voiceChatParent;

  /**
   * Held as plain View like the other toggle and background views, so callers needing a subclass
   * API must cast it themselves.
   */
  @NonNull
  public final View voiceChatToggle;

  @NonNull
  public final View voicePBg;

  /**
   * Private so that the only path to an instance runs through bind's checks. Most parameters share
   * the types View or ConstraintLayout, so the compiler cannot catch a swap. The argument order in
   * bind must match this parameter order exactly, or fields silently point at the wrong views.
   */
  private DialogSettingsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout achParent,
      @NonNull View achParentBg, @NonNull TextView appVersionOnSetting,
      @NonNull ConstraintLayout boardChangeParent, @NonNull View boardChangeViewBg,
      @NonNull ImageView cancelButton, @NonNull ConstraintLayout changeT, @NonNull View faqBg,
      @NonNull ConstraintLayout faqParent, @NonNull ImageView fbIcon, @NonNull TextView fbLoginBtn,
      @NonNull RelativeLayout fbLoginBtnParent, @NonNull FrameLayout flRootDialogSettings,
      @NonNull RelativeLayout flRootDialogSettings2, @NonNull ConstraintLayout leaderboardParent,
      @NonNull View leaderboardParentBg, @NonNull ConstraintLayout musicParent,
      @NonNull View musicView, @NonNull View musicViewBg, @NonNull View notiViewBg,
      @NonNull ConstraintLayout notificationParent, @NonNull View notificationView,
      @NonNull ConstraintLayout numFormatParent, @NonNull ImageView numFormatSelectorMillionIcon,
      @NonNull LinearLayout numFormatSelectorMillionParent,
      @NonNull ImageView numFormatSelectorNumericIcon,
      @NonNull LinearLayout numFormatSelectorNumericParent, @NonNull View numFormatViewBg,
      @NonNull ConstraintLayout parentPrivacyPolicy, @NonNull ConstraintLayout privacyOptionsParent,
      @NonNull View privacyOptionsViewBg, @NonNull View privacyViewBg,
      @NonNull ConstraintLayout rulesParent, @NonNull View rulesView, @NonNull View rulesViewBg,
      @NonNull ScrollView scrollView, @NonNull View serator,
      @NonNull ConstraintLayout settingsGoogleSignin, @NonNull ConstraintLayout settingsSignout,
      @NonNull View signinBg, @NonNull View signoutBg, @NonNull ConstraintLayout soundParent,
      @NonNull View soundView, @NonNull View soundViewBg, @NonNull ConstraintLayout supportParent,
      @NonNull View supportViewBg, @NonNull TablesBinding tableLayout,
      @NonNull ConstraintLayout termsPrivacyPolicy, @NonNull View termsViewBg,
      @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut,
      @NonNull ConstraintLayout tutParent, @NonNull View tutParentBg, @NonNull View vibViewBg,
      @NonNull ConstraintLayout vibrateParent, @NonNull View vibrateView,
      @NonNull ConstraintLayout voiceChatParent, @NonNull View voiceChatToggle,
      @NonNull View voicePBg) {
    // Stores the root separately from flRootDialogSettings even though both receive the same
    // object. getRoot reads only this field.
    this.rootView = rootView;
    this.achParent = achParent;
    this.achParentBg = achParentBg;
    this.appVersionOnSetting = appVersionOnSetting;
    this.boardChangeParent = boardChangeParent;
    this.boardChangeViewBg = boardChangeViewBg;
    this.cancelButton = cancelButton;
    this.changeT = changeT;
    this.faqBg = faqBg;
    this.faqParent = faqParent;
    this.fbIcon = fbIcon;
    this.fbLoginBtn = fbLoginBtn;
    this.fbLoginBtnParent = fbLoginBtnParent;
    this.flRootDialogSettings = flRootDialogSettings;
    this.flRootDialogSettings2 = flRootDialogSettings2;
    this.leaderboardParent = leaderboardParent;
    this.leaderboardParentBg = leaderboardParentBg;
    this.musicParent = musicParent;
    this.musicView = musicView;
    this.musicViewBg = musicViewBg;
    this.notiViewBg = notiViewBg;
    this.notificationParent = notificationParent;
    this.notificationView = notificationView;
    this.numFormatParent = numFormatParent;
    this.numFormatSelectorMillionIcon = numFormatSelectorMillionIcon;
    this.numFormatSelectorMillionParent = numFormatSelectorMillionParent;
    this.numFormatSelectorNumericIcon = numFormatSelectorNumericIcon;
    this.numFormatSelectorNumericParent = numFormatSelectorNumericParent;
    this.numFormatViewBg = numFormatViewBg;
    this.parentPrivacyPolicy = parentPrivacyPolicy;
    this.privacyOptionsParent = privacyOptionsParent;
    this.privacyOptionsViewBg = privacyOptionsViewBg;
    this.privacyViewBg = privacyViewBg;
    this.rulesParent = rulesParent;
    this.rulesView = rulesView;
    this.rulesViewBg = rulesViewBg;
    this.scrollView = scrollView;
    this.serator = serator;
    this.settingsGoogleSignin = settingsGoogleSignin;
    this.settingsSignout = settingsSignout;
    this.signinBg = signinBg;
    this.signoutBg = signoutBg;
    this.soundParent = soundParent;
    this.soundView = soundView;
    this.soundViewBg = soundViewBg;
    this.supportParent = supportParent;
    this.supportViewBg = supportViewBg;
    this.tableLayout = tableLayout;
    this.termsPrivacyPolicy = termsPrivacyPolicy;
    this.termsViewBg = termsViewBg;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.tutParent = tutParent;
    this.tutParentBg = tutParentBg;
    this.vibViewBg = vibViewBg;
    this.vibrateParent = vibrateParent;
    this.vibrateView = vibrateView;
    this.voiceChatParent = voiceChatParent;
    this.voiceChatToggle = voiceChatToggle;
    this.voicePBg = voicePBg;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With a null parent, LayoutInflater has nothing to
   * build layout params from, so the layout_ attributes on the root element are not applied until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when the caller asked to attach. This makes inflate
    // return the layout's own root rather than the parent, which is what bind needs. A non-null
    // parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the inflated root has already
      // been added to parent.
      parent.addView(root);
    }
    // All child resolution and validation happen in bind. Both inflate overloads differ from bind
    // only in how the root is obtained.
    return bind(root);
  }

  /**
   * Resolves 58 children by id and takes the root itself as flRootDialogSettings, then builds the
   * binding. It returns normally only when every lookup succeeds. The root must be a FrameLayout,
   * since it is cast twice, and a root of another class throws ClassCastException.
   */
  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The return sits inside this labeled block, so the code after the block runs only when a
    // break leaves it. When that happens, id still holds the value assigned just before the failed
    // lookup.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view. If the
      // assignment moved after the lookup, a failure would report the previous id.
      id = R.id.ach_parent;
      // findChildViewById searches below rootView and returns null when nothing matches. A match
      // of the wrong class fails at this cast with ClassCastException, not with the missing-view
      // message.
      ConstraintLayout achParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (achParent == null) {
        break missingId;
      }

      id = R.id.ach_parent_bg;
      // No cast here: the field type is View, so any class of view under ach_parent_bg is
      // accepted.
      View achParentBg = ViewBindings.findChildViewById(rootView, id);
      if (achParentBg == null) {
        break missingId;
      }

      id = R.id.appVersionOnSetting;
      TextView appVersionOnSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionOnSetting == null) {
        break missingId;
      }

      id = R.id.board_change_parent;
      ConstraintLayout boardChangeParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boardChangeParent == null) {
        break missingId;
      }

      id = R.id.board_change_view_bg;
      View boardChangeViewBg = ViewBindings.findChildViewById(rootView, id);
      if (boardChangeViewBg == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The field name changeT comes from the id change_t. It is used as it stands.
      id = R.id.change_t;
      ConstraintLayout changeT = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeT == null) {
        break missingId;
      }

      id = R.id.faqBg;
      View faqBg = ViewBindings.findChildViewById(rootView, id);
      if (faqBg == null) {
        break missingId;
      }

      id = R.id.faqParent;
      ConstraintLayout faqParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqParent == null) {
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

      // This and the two lookups before it each stop binding when absent, the same as every other
      // child.
      id = R.id.fb_login_btn_parent;
      RelativeLayout fbLoginBtnParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtnParent == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check and cannot trigger
      // the missing-id branch. The cast fails the same way as the one at construction if the root
      // is not a FrameLayout.
      FrameLayout flRootDialogSettings = (FrameLayout) rootView;

      // The first lookup after the root cast. id is reassigned here, so a failure reports
      // fl_root_dialog_settings2, not the previous fb_login_btn_parent.
      id = R.id.fl_root_dialog_settings2;
      RelativeLayout flRootDialogSettings2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRootDialogSettings2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_parent;
      ConstraintLayout leaderboardParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardParent == null) {
        break missingId;
      }

      id = R.id.leaderboard_parent_bg;
      View leaderboardParentBg = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardParentBg == null) {
        break missingId;
      }

      id = R.id.music_parent;
      ConstraintLayout musicParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (musicParent == null) {
        break missingId;
      }

      id = R.id.music_view;
      View musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.music_view_bg;
      View musicViewBg = ViewBindings.findChildViewById(rootView, id);
      if (musicViewBg == null) {
        break missingId;
      }

      id = R.id.noti_view_bg;
      View notiViewBg = ViewBindings.findChildViewById(rootView, id);
      if (notiViewBg == null) {
        break missingId;
      }

      id = R.id.notification_parent;
      ConstraintLayout notificationParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationParent == null) {
        break missingId;
      }

      id = R.id.notification_view;
      View notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.numFormatParent;
      ConstraintLayout numFormatParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (numFormatParent == null) {
        break missingId;
      }

      // The id's underscore and capital letters (numFormatSelector_MillionIcon) map to the
      // camel-case field numFormatSelectorMillionIcon. Both names must change together.
      id = R.id.numFormatSelector_MillionIcon;
      ImageView numFormatSelectorMillionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numFormatSelectorMillionIcon == null) {
        break missingId;
      }

      id = R.id.numFormatSelector_MillionParent;
      LinearLayout numFormatSelectorMillionParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numFormatSelectorMillionParent == null) {
        break missingId;
      }

      id = R.id.numFormatSelector_NumericIcon;
      ImageView numFormatSelectorNumericIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numFormatSelectorNumericIcon == null) {
        break missingId;
      }

      id = R.id.numFormatSelector_NumericParent;
      LinearLayout numFormatSelectorNumericParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numFormatSelectorNumericParent == null) {
        break missingId;
      }

      id = R.id.numFormat_view_bg;
      View numFormatViewBg = ViewBindings.findChildViewById(rootView, id);
      if (numFormatViewBg == null) {
        break missingId;
      }

      id = R.id.parent_privacy_policy;
      ConstraintLayout parentPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_options_parent;
      ConstraintLayout privacyOptionsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsParent == null) {
        break missingId;
      }

      id = R.id.privacy_options_view_bg;
      View privacyOptionsViewBg = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsViewBg == null) {
        break missingId;
      }

      id = R.id.privacy_view_bg;
      View privacyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewBg == null) {
        break missingId;
      }

      id = R.id.rules_parent;
      ConstraintLayout rulesParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rulesParent == null) {
        break missingId;
      }

      id = R.id.rules_view;
      View rulesView = ViewBindings.findChildViewById(rootView, id);
      if (rulesView == null) {
        break missingId;
      }

      id = R.id.rules_view_bg;
      View rulesViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rulesViewBg == null) {
        break missingId;
      }

      // Checked like any other child, so the binding fails if the layout loses this ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Bound by its literal id serator.
      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.settings_google_signin;
      ConstraintLayout settingsGoogleSignin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsGoogleSignin == null) {
        break missingId;
      }

      id = R.id.settings_signout;
      ConstraintLayout settingsSignout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsSignout == null) {
        break missingId;
      }

      id = R.id.signin_bg;
      View signinBg = ViewBindings.findChildViewById(rootView, id);
      if (signinBg == null) {
        break missingId;
      }

      id = R.id.signout_bg;
      View signoutBg = ViewBindings.findChildViewById(rootView, id);
      if (signoutBg == null) {
        break missingId;
      }

      id = R.id.sound_parent;
      ConstraintLayout soundParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (soundParent == null) {
        break missingId;
      }

      id = R.id.sound_view;
      View soundView = ViewBindings.findChildViewById(rootView, id);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.sound_view_bg;
      View soundViewBg = ViewBindings.findChildViewById(rootView, id);
      if (soundViewBg == null) {
        break missingId;
      }

      id = R.id.support_parent;
      ConstraintLayout supportParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (supportParent == null) {
        break missingId;
      }

      id = R.id.support_view_bg;
      View supportViewBg = ViewBindings.findChildViewById(rootView, id);
      if (supportViewBg == null) {
        break missingId;
      }

      // Looked up as a plain View first, so its presence is checked with the same missing-id error
      // as the others before it is handed to TablesBinding.
      id = R.id.table_layout;
      View tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }
      // Delegates to TablesBinding.bind on the found child. Whatever that call does with its own
      // missing views is decided there, not by this method's missingId block.
      TablesBinding binding_tableLayout = TablesBinding.bind(tableLayout);

      // Lookups continue after the nested bind. If the nested bind throws, none of the ids from
      // here on are checked.
      id = R.id.terms_privacy_policy;
      ConstraintLayout termsPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_view_bg;
      View termsViewBg = ViewBindings.findChildViewById(rootView, id);
      if (termsViewBg == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so a different root class for the title view throws
      // ClassCastException.
      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Another TextView cast. It is found anywhere below the root, not only as a direct child of
      // title.
      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      id = R.id.tut_parent;
      ConstraintLayout tutParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutParent == null) {
        break missingId;
      }

      id = R.id.tut_parent_bg;
      View tutParentBg = ViewBindings.findChildViewById(rootView, id);
      if (tutParentBg == null) {
        break missingId;
      }

      id = R.id.vib_view_bg;
      View vibViewBg = ViewBindings.findChildViewById(rootView, id);
      if (vibViewBg == null) {
        break missingId;
      }

      id = R.id.vibrate_parent;
      ConstraintLayout vibrateParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vibrateParent == null) {
        break missingId;
      }

      id = R.id.vibrate_view;
      View vibrateView = ViewBindings.findChildViewById(rootView, id);
      if (vibrateView == null) {
        break missingId;
      }

      // Last three lookups. Each one that fails still reports its own id through the shared
      // variable.
      id = R.id.voice_chat_parent;
      ConstraintLayout voiceChatParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceChatParent == null) {
        break missingId;
      }

      id = R.id.voice_chat_toggle;
      View voiceChatToggle = ViewBindings.findChildViewById(rootView, id);
      if (voiceChatToggle == null) {
        break missingId;
      }

      // When this check passes, all 58 lookups have succeeded and control reaches the return
      // below.
      id = R.id.voice_p_bg;
      View voicePBg = ViewBindings.findChildViewById(rootView, id);
      if (voicePBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as flRootDialogSettings,
      // so the binding holds the same object twice. The nested TablesBinding goes in place of the
      // raw table_layout view.
      return new DialogSettingsBinding((FrameLayout) rootView, achParent, achParentBg,
          appVersionOnSetting, boardChangeParent, boardChangeViewBg, cancelButton, changeT,
          faqBg, faqParent, fbIcon, fbLoginBtn, fbLoginBtnParent, flRootDialogSettings,
          flRootDialogSettings2, leaderboardParent, leaderboardParentBg, musicParent, musicView,
          musicViewBg, notiViewBg, notificationParent, notificationView, numFormatParent,
          numFormatSelectorMillionIcon, numFormatSelectorMillionParent,
          numFormatSelectorNumericIcon, numFormatSelectorNumericParent, numFormatViewBg,
          parentPrivacyPolicy, privacyOptionsParent, privacyOptionsViewBg, privacyViewBg,
          rulesParent, rulesView, rulesViewBg, scrollView, serator, settingsGoogleSignin,
          settingsSignout, signinBg, signoutBg, soundParent, soundView, soundViewBg,
          supportParent, supportViewBg, binding_tableLayout, termsPrivacyPolicy, termsViewBg,
          title, titleMTimeOut, tutParent, tutParentBg, vibViewBg, vibrateParent, vibrateView,
          voiceChatParent, voiceChatToggle, voicePBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, ending for example in id/ach_parent when the first lookup failed. An
    // id unknown to these resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: the block stops at the first null, so later absent
    // ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
