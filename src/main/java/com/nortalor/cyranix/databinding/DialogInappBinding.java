/*
 * Binds the dialog_inapp layout: a FrameLayout root holding two Buttons and two TextViews. inflate
 * passes the inflated root to bind, which finds the four children in a fixed order. A missing
 * child stops bind with a NullPointerException naming its id; otherwise it returns a binding with
 * every field set.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInappBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button contactInAppDialog;

  @NonNull
  public final TextView msgInAppDialog;

  @NonNull
  public final Button okInAppDialog;

  @NonNull
  public final TextView titleInAppDialog;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private DialogInappBinding(@NonNull FrameLayout rootView, @NonNull Button contactInAppDialog,
      @NonNull TextView msgInAppDialog, @NonNull Button okInAppDialog,
      @NonNull TextView titleInAppDialog) {
    this.rootView = rootView;
    this.contactInAppDialog = contactInAppDialog;
    this.msgInAppDialog = msgInAppDialog;
    this.okInAppDialog = okInAppDialog;
    this.titleInAppDialog = titleInAppDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call so it returns the new root rather than the parent.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when, say, ok_inAppDialog is absent, the error names
   * R.id.ok_inAppDialog. A view of the wrong class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static DialogInappBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.contact_inAppDialog;
      Button contactInAppDialog = (Button) ViewBindings.findChildViewById(rootView, R.id.contact_inAppDialog);
      if (contactInAppDialog == null) {
        break missingId;
      }

      id = R.id.msg_inAppDialog;
      TextView msgInAppDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.msg_inAppDialog);
      if (msgInAppDialog == null) {
        break missingId;
      }

      id = R.id.ok_inAppDialog;
      Button okInAppDialog = (Button) ViewBindings.findChildViewById(rootView, R.id.ok_inAppDialog);
      if (okInAppDialog == null) {
        break missingId;
      }

      id = R.id.title_inAppDialog;
      TextView titleInAppDialog = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_inAppDialog);
      if (titleInAppDialog == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DialogInappBinding((FrameLayout) rootView, contactInAppDialog, msgInAppDialog,
          okInAppDialog, titleInAppDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
