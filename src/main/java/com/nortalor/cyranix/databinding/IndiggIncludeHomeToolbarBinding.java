/*
 * Binds the views of the indigg_include_home_toolbar layout into one object of typed fields. The
 * inflate methods create the layout from its resource and pass the root to bind. bind can also be
 * called on a view that is already inflated: it finds each required child by id, casts it and
 * hands all of them to the private constructor. A missing child ends binding with a
 * NullPointerException naming its id, so every child field is checked non-null before
 * construction. The root must be a ConstraintLayout, and lbHeader is that same root object.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggIncludeHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView indiggHomeNavBackId;

  @NonNull
  public final TextView indiggHomeTitleId;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout lbHeader;

  @NonNull
  public final TextView timerEndTime;

  private IndiggIncludeHomeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView indiggHomeNavBackId,
      @NonNull TextView indiggHomeTitleId, @NonNull ConstraintLayout lbHeader,
      @NonNull TextView timerEndTime) {
    this.rootView = rootView;
    this.icon = icon;
    this.indiggHomeNavBackId = indiggHomeNavBackId;
    this.indiggHomeTitleId = indiggHomeTitleId;
    this.lbHeader = lbHeader;
    this.timerEndTime = timerEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggIncludeHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggIncludeHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is passed so the root receives layout params that suit it, while
    // attaching is left to the next step; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.indigg_include_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiggIncludeHomeToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return; id then still
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indiggHomeNavBackId;
      ImageView indiggHomeNavBackId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indiggHomeNavBackId == null) {
        break missingId;
      }

      id = R.id.indiggHomeTitleId;
      TextView indiggHomeTitleId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indiggHomeTitleId == null) {
        break missingId;
      }

      // No lookup here, since the root itself is the header; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before timerEndTime is searched.
      ConstraintLayout lbHeader = (ConstraintLayout) rootView;

      id = R.id.timerEndTime;
      TextView timerEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerEndTime == null) {
        break missingId;
      }

      return new IndiggIncludeHomeToolbarBinding((ConstraintLayout) rootView, icon,
          indiggHomeNavBackId, indiggHomeTitleId, lbHeader, timerEndTime);
    }
    // Example: if only timerEndTime is absent, id is R.id.timerEndTime here, and getResourceName
    // gives a name of the form package:id/timerEndTime that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
