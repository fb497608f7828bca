/*
 * Binds the views of the dialog_host layout into one object with a typed, non-null field for each
 * of twenty-two children. The inflate overloads inflate the layout and pass its root to bind, and
 * bind also works on a root inflated elsewhere. bind finds each child by id in a fixed order,
 * casts it to its expected class and, once all are found, casts the root to RelativeLayout and
 * hands everything to the private constructor. The first child that is absent ends the lookups
 * with a NullPointerException naming its id. The root cast is the last check, so a root of the
 * wrong class is reported only after every child has been found.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogHostBinding implements ViewBinding {
  /**
   * The only view not found by id. bind receives it and casts it to RelativeLayout only when
   * building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, like emphasisShine and separator, so the layout may use any widget class
   * for these three ids without breaking bind.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView copyHostDialog;

  @NonNull
  public final TextView customFontTextView;

  @NonNull
  public final TextView descHostDialog;

  @NonNull
  public final RelativeLayout emphasisParent;

  @NonNull
  public final View emphasisShine;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final TextView fbLoginBtn;

  @NonNull
  public final RelativeLayout fbLoginBtnParent;

  /**
   * Typed as CheckBox, so its checked state can be read or set directly through this field. The
   * layout must declare a CheckBox, or a subclass of it, at this id.
   */
  @NonNull
  public final CheckBox fillWithBotsCb;

  @NonNull
  public final TextView fillWithBotsTxt;

  /**
   * Typed as the androidx ConstraintLayout, as are joinPopup and sharingParent. A view of another
   * class under any of these ids fails its cast in bind.
   */
  @NonNull
  public final ConstraintLayout fillwithBotsP;

  @NonNull
  public final ConstraintLayout joinPopup;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView roomIdHostDialog;

  @NonNull
  public final ImageView scissor;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView shareHostDialog;

  @NonNull
  public final ConstraintLayout sharingParent;

  @NonNull
  public final TextView startGameHostDialog;

  @NonNull
  public final RelativeLayout startGameParent;

  @NonNull
  public final LinearLayout whatsAppHostDialog;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument; the constructor just stores the references.
   */
  private DialogHostBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull ImageView copyHostDialog, @NonNull TextView customFontTextView,
      @NonNull TextView descHostDialog, @NonNull RelativeLayout emphasisParent,
      @NonNull View emphasisShine, @NonNull ImageView fbIcon, @NonNull TextView fbLoginBtn,
      @NonNull RelativeLayout fbLoginBtnParent, @NonNull CheckBox fillWithBotsCb,
      @NonNull TextView fillWithBotsTxt, @NonNull ConstraintLayout fillwithBotsP,
      @NonNull ConstraintLayout joinPopup, @NonNull LinearLayout layTop,
      @NonNull TextView roomIdHostDialog, @NonNull ImageView scissor, @NonNull View separator,
      @NonNull ImageView shareHostDialog, @NonNull ConstraintLayout sharingParent,
      @NonNull TextView startGameHostDialog, @NonNull RelativeLayout startGameParent,
      @NonNull LinearLayout whatsAppHostDialog) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.copyHostDialog = copyHostDialog;
    this.customFontTextView = customFontTextView;
    this.descHostDialog = descHostDialog;
    this.emphasisParent = emphasisParent;
    this.emphasisShine = emphasisShine;
    this.fbIcon = fbIcon;
    this.fbLoginBtn = fbLoginBtn;
    this.fbLoginBtnParent = fbLoginBtnParent;
    this.fillWithBotsCb = fillWithBotsCb;
    this.fillWithBotsTxt = fillWithBotsTxt;
    this.fillwithBotsP = fillwithBotsP;
    this.joinPopup = joinPopup;
    this.layTop = layTop;
    this.roomIdHostDialog = roomIdHostDialog;
    this.scissor = scissor;
    this.separator = separator;
    this.shareHostDialog = shareHostDialog;
    this.sharingParent = sharingParent;
    this.startGameHostDialog = startGameHostDialog;
    this.startGameParent = startGameParent;
    this.whatsAppHostDialog = whatsAppHostDialog;
  }

  /**
   * Returns the root handed to bind, the view to place in a container or window to show the whole
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static DialogHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, because with true it would return the parent instead of
   * the new root, and bind would look for the children under the wrong view. Attaching is done
   * afterwards with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves id on the child that was not found.
   */
  @NonNull
  public static DialogHostBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The first lookup. If bgView is absent, the block ends here with id = R.id.bgView and none
      // of the other twenty-one lookups run.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.copy_hostDialog;
      ImageView copyHostDialog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.copy_hostDialog);
      if (copyHostDialog == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      TextView customFontTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.customFontTextView);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.desc_hostDialog;
      TextView descHostDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_hostDialog);
      if (descHostDialog == null) {
        break missingId;
      }

      id = R.id.emphasisParent;
      RelativeLayout emphasisParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.emphasisParent);
      if (emphasisParent == null) {
        break missingId;
      }

      id = R.id.emphasisShine;
      View emphasisShine = ViewBindings.findChildViewById(rootView, R.id.emphasisShine);
      if (emphasisShine == null) {
        break missingId;
      }

      id = R.id.fb_icon;
      ImageView fbIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fb_icon);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      TextView fbLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.fb_login_btn);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.fb_login_btn_parent;
      RelativeLayout fbLoginBtnParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fb_login_btn_parent);
      if (fbLoginBtnParent == null) {
        break missingId;
      }

      id = R.id.fill_with_bots_cb;
      // A view found under this id that is not a CheckBox throws ClassCastException here instead
      // of the missing-view error.
      CheckBox fillWithBotsCb = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.fill_with_bots_cb);
      if (fillWithBotsCb == null) {
        break missingId;
      }

      id = R.id.fill_with_bots_txt;
      TextView fillWithBotsTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.fill_with_bots_txt);
      if (fillWithBotsTxt == null) {
        break missingId;
      }

      id = R.id.fillwith_bots_p;
      ConstraintLayout fillwithBotsP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fillwith_bots_p);
      if (fillwithBotsP == null) {
        break missingId;
      }

      id = R.id.join_popup;
      ConstraintLayout joinPopup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.join_popup);
      if (joinPopup == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layTop);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.roomId_hostDialog;
      TextView roomIdHostDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.roomId_hostDialog);
      if (roomIdHostDialog == null) {
        break missingId;
      }

      id = R.id.scissor;
      ImageView scissor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scissor);
      if (scissor == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_hostDialog;
      ImageView shareHostDialog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share_hostDialog);
      if (shareHostDialog == null) {
        break missingId;
      }

      id = R.id.sharing_parent;
      ConstraintLayout sharingParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sharing_parent);
      if (sharingParent == null) {
        break missingId;
      }

      id = R.id.startGame_hostDialog;
      TextView startGameHostDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.startGame_hostDialog);
      if (startGameHostDialog == null) {
        break missingId;
      }

      id = R.id.startGameParent;
      RelativeLayout startGameParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.startGameParent);
      if (startGameParent == null) {
        break missingId;
      }

      id = R.id.whatsApp_hostDialog;
      LinearLayout whatsAppHostDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.whatsApp_hostDialog);
      if (whatsAppHostDialog == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The root is cast here, so a
      // non-RelativeLayout root fails with ClassCastException only after every child was located.
      return new DialogHostBinding((RelativeLayout) rootView, bgView, copyHostDialog,
          customFontTextView, descHostDialog, emphasisParent, emphasisShine, fbIcon, fbLoginBtn,
          fbLoginBtnParent, fillWithBotsCb, fillWithBotsTxt, fillwithBotsP, joinPopup, layTop,
          roomIdHostDialog, scissor, separator, shareHostDialog, sharingParent, startGameHostDialog,
          startGameParent, whatsAppHostDialog);
    }
    // Runs only after a break. getResourceName turns id into its package:type/name form, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
