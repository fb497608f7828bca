/*
 * Binds the dialog_please_wait layout, whose root is a ConstraintLayout. inflate builds the tree,
 * and bind resolves by id the cancel button, the LinearLayout and the four pw image views. The
 * private constructor then stores them in public final fields. Every child is required, so a
 * layout missing any of them makes bind throw instead of returning a binding.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

public final class DialogPleaseWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout pleaseWaitLl;

  @NonNull
  public final ImageView pwClub;

  @NonNull
  public final ImageView pwDiamond;

  @NonNull
  public final ImageView pwHeart;

  @NonNull
  public final ImageView pwSpade;

  /**
   * Only bind calls this, with every reference already checked for null.
   */
  private DialogPleaseWaitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull LinearLayout pleaseWaitLl, @NonNull ImageView pwClub, @NonNull ImageView pwDiamond,
      @NonNull ImageView pwHeart, @NonNull ImageView pwSpade) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.pleaseWaitLl = pleaseWaitLl;
    this.pwClub = pwClub;
    this.pwDiamond = pwDiamond;
    this.pwHeart = pwHeart;
    this.pwSpade = pwSpade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind always
    // receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_please_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPleaseWaitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order written, and the first null breaks to the throw. If pw_heart and
    // pw_spade are both missing, the message names pw_heart.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.please_wait_ll;
      LinearLayout pleaseWaitLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitLl == null) {
        break missingId;
      }

      id = R.id.pw_club;
      ImageView pwClub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwClub == null) {
        break missingId;
      }

      id = R.id.pw_diamond;
      ImageView pwDiamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwDiamond == null) {
        break missingId;
      }

      id = R.id.pw_heart;
      ImageView pwHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwHeart == null) {
        break missingId;
      }

      id = R.id.pw_spade;
      ImageView pwSpade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwSpade == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all the lookups have succeeded.
      return new DialogPleaseWaitBinding((ConstraintLayout) rootView, btnCancel, pleaseWaitLl,
          pwClub, pwDiamond, pwHeart, pwSpade);
    }
    // getResourceName converts the failed id into its package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
