/*
 * Holds typed references to the views of the dialog_edit_profile layout, so callers reach each
 * view through a field instead of looking it up again. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required id under that root in a fixed order and
 * hands the results to the private constructor. A binding object exists only when every lookup
 * succeeded; otherwise the first id not found is reported in a NullPointerException. All fields
 * are final and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object as flRootDialogEditProfile, because bind
   * fills both from the rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEditProfileDone;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RelativeLayout editNamePI;

  @NonNull
  public final RelativeLayout editProfileParent;

  @NonNull
  public final EditText etUserName;

  /**
   * Not found by id. bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout flRootDialogEditProfile;

  @NonNull
  public final ImageView imgEditAvatar;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final FrameLayout parentImgAvatar;

  @NonNull
  public final ConstraintLayout parentSelectAvatar;

  @NonNull
  public final ConstraintLayout parentSetCountry;

  @NonNull
  public final ConstraintLayout rlRootDialogEditProfile2;

  @NonNull
  public final RecyclerView rvAvatarSelection;

  /**
   * Declared as plain View, so bind stores whatever view sits under this id without a cast.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final RelativeLayout titleAv;

  @NonNull
  public final TextView titleStats;

  @NonNull
  public final TextView tvSelectAvatar;

  @NonNull
  public final TextView tvUserCountry;

  /**
   * Private, so instances come only from bind, which has already rejected every null before this
   * runs.
   */
  private DialogEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEditProfileDone, @NonNull ImageView cancelButton,
      @NonNull RelativeLayout editNamePI, @NonNull RelativeLayout editProfileParent,
      @NonNull EditText etUserName, @NonNull RelativeLayout flRootDialogEditProfile,
      @NonNull ImageView imgEditAvatar, @NonNull ImageView imgUserAvatar,
      @NonNull ImageView locationIcon, @NonNull FrameLayout parentImgAvatar,
      @NonNull ConstraintLayout parentSelectAvatar, @NonNull ConstraintLayout parentSetCountry,
      @NonNull ConstraintLayout rlRootDialogEditProfile2, @NonNull RecyclerView rvAvatarSelection,
      @NonNull View serator, @NonNull RelativeLayout title, @NonNull RelativeLayout titleAv,
      @NonNull TextView titleStats, @NonNull TextView tvSelectAvatar,
      @NonNull TextView tvUserCountry) {
    this.rootView = rootView;
    this.btnEditProfileDone = btnEditProfileDone;
    this.cancelButton = cancelButton;
    this.editNamePI = editNamePI;
    this.editProfileParent = editProfileParent;
    this.etUserName = etUserName;
    this.flRootDialogEditProfile = flRootDialogEditProfile;
    this.imgEditAvatar = imgEditAvatar;
    this.imgUserAvatar = imgUserAvatar;
    this.locationIcon = locationIcon;
    this.parentImgAvatar = parentImgAvatar;
    this.parentSelectAvatar = parentSelectAvatar;
    this.parentSetCountry = parentSetCountry;
    this.rlRootDialogEditProfile2 = rlRootDialogEditProfile2;
    this.rvAvatarSelection = rvAvatarSelection;
    this.serator = serator;
    this.title = title;
    this.titleAv = titleAv;
    this.titleStats = titleStats;
    this.tvSelectAvatar = tvSelectAvatar;
    this.tvUserCountry = tvUserCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get layout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. This makes inflate return the new root
    // rather than parent, while parent still supplies layout params. Attaching is then done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_edit_profile, parent, false);
    if (attachToParent) {
      // Adds the root only after it is fully inflated; bind then runs on the attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null. For example, if btn_edit_profile_done is found but
    // cancel_button is not, id still holds cancel_button when the block is left, and only that id
    // is reported.
    missingId: {
      id = R.id.btn_edit_profile_done;
      // If a view under this id is not a TextView, the cast throws ClassCastException instead of
      // taking the missing-id path; the same holds for each cast below.
      TextView btnEditProfileDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileDone == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_name_p_i;
      RelativeLayout editNamePI = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editNamePI == null) {
        break missingId;
      }

      id = R.id.editProfileParent;
      RelativeLayout editProfileParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editProfileParent == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // No lookup and no change to id here. The root is cast directly, so id still names
      // et_user_name, which was already found.
      RelativeLayout flRootDialogEditProfile = (RelativeLayout) rootView;

      id = R.id.img_edit_avatar;
      ImageView imgEditAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEditAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.parent_img_avatar;
      FrameLayout parentImgAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentImgAvatar == null) {
        break missingId;
      }

      id = R.id.parent_select_avatar;
      ConstraintLayout parentSelectAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentSelectAvatar == null) {
        break missingId;
      }

      id = R.id.parent_set_country;
      ConstraintLayout parentSetCountry = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentSetCountry == null) {
        break missingId;
      }

      id = R.id.rl_root_dialog_edit_profile2;
      ConstraintLayout rlRootDialogEditProfile2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRootDialogEditProfile2 == null) {
        break missingId;
      }

      id = R.id.rv_avatar_selection;
      RecyclerView rvAvatarSelection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarSelection == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_av;
      RelativeLayout titleAv = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleAv == null) {
        break missingId;
      }

      id = R.id.title_stats;
      TextView titleStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleStats == null) {
        break missingId;
      }

      id = R.id.tv_select_avatar;
      TextView tvSelectAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_country;
      TextView tvUserCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountry == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is passed twice: once as the root and
      // once as flRootDialogEditProfile. Casting it to RelativeLayout throws ClassCastException if
      // the root is another type.
      return new DialogEditProfileBinding((RelativeLayout) rootView, btnEditProfileDone,
          cancelButton, editNamePI, editProfileParent, etUserName, flRootDialogEditProfile,
          imgEditAvatar, imgUserAvatar, locationIcon, parentImgAvatar, parentSelectAvatar,
          parentSetCountry, rlRootDialogEditProfile2, rvAvatarSelection, serator, title, titleAv,
          titleStats, tvSelectAvatar, tvUserCountry);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns that number into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
