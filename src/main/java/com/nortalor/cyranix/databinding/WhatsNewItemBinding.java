/*
 * Binds the whats_new_item layout, a ConstraintLayout row, to a divider, message and title views.
 * inflate creates the tree and passes its root to bind, which resolves three child ids in order
 * and throws on the first absent one. The root is cast and stored as both rootView and
 * whatsNewParent, so both are one object.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WhatsNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout whatsNewParent;

  private WhatsNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull TextView msg, @NonNull TextView title, @NonNull ConstraintLayout whatsNewParent) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.msg = msg;
    this.title = title;
    this.whatsNewParent = whatsNewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment follows only on a true flag, which
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.whats_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_line;
      // Kept as plain View with no cast, so any widget under divider_line is accepted.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself fills this field, without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all three lookups have passed.
      ConstraintLayout whatsNewParent = (ConstraintLayout) rootView;

      return new WhatsNewItemBinding((ConstraintLayout) rootView, dividerLine, msg, title,
          whatsNewParent);
    }
    // Example: if msg is absent, divider_line resolves, id holds R.id.msg, and the message names
    // package:id/msg. title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
