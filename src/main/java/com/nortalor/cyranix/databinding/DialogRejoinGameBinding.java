/*
 * Gives typed access to the views of the dialog_rejoin_game layout, whose root must be a
 * RelativeLayout. inflate creates the tree from the layout and passes the inflated root to bind.
 * bind checks each required child in turn and throws NullPointerException carrying the resource
 * name of the first ID not found. The root is exposed twice, through getRoot and as
 * rootDialogGameQuit, while rootRewardedVideo2 is a separate child found by ID.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogRejoinGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descMTimeOut;

  /**
   * Both doubleButtonParent and singleButtonParent are required; bind fails if the layout lacks
   * either one.
   */
  @NonNull
  public final LinearLayout doubleButtonParent;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rootDialogGameQuit;

  /**
   * Unlike rootDialogGameQuit, this is a child view found by R.id.root_rewarded_video2, distinct
   * from the root.
   */
  @NonNull
  public final RelativeLayout rootRewardedVideo2;

  @NonNull
  public final View serator;

  @NonNull
  public final LinearLayout singleButtonParent;

  /**
   * A RelativeLayout container; a view with this ID of any other type makes bind's cast throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleMTimeOut;

  @NonNull
  public final TextView yes;

  private DialogRejoinGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descMTimeOut, @NonNull LinearLayout doubleButtonParent,
      @NonNull TextView negative, @NonNull TextView positive,
      @NonNull RelativeLayout rootDialogGameQuit, @NonNull RelativeLayout rootRewardedVideo2,
      @NonNull View serator, @NonNull LinearLayout singleButtonParent,
      @NonNull RelativeLayout title, @NonNull TextView titleMTimeOut, @NonNull TextView yes) {
    this.rootView = rootView;
    this.descMTimeOut = descMTimeOut;
    this.doubleButtonParent = doubleButtonParent;
    this.negative = negative;
    this.positive = positive;
    this.rootDialogGameQuit = rootDialogGameQuit;
    this.rootRewardedVideo2 = rootRewardedVideo2;
    this.serator = serator;
    this.singleButtonParent = singleButtonParent;
    this.title = title;
    this.titleMTimeOut = titleMTimeOut;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejoinGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejoinGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated view itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.dialog_rejoin_game, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejoinGameBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only when all
    // lookups succeed does the return run.
    missingId: {
      id = R.id.desc_m_time_out;
      TextView descMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descMTimeOut == null) {
        break missingId;
      }

      id = R.id.doubleButtonParent;
      LinearLayout doubleButtonParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonParent == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout rootDialogGameQuit = (RelativeLayout) rootView;

      id = R.id.root_rewarded_video2;
      RelativeLayout rootRewardedVideo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRewardedVideo2 == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, id);
      if (serator == null) {
        break missingId;
      }

      id = R.id.singleButtonParent;
      LinearLayout singleButtonParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleButtonParent == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMTimeOut == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogRejoinGameBinding((RelativeLayout) rootView, descMTimeOut,
          doubleButtonParent, negative, positive, rootDialogGameQuit, rootRewardedVideo2, serator,
          singleButtonParent, title, titleMTimeOut, yes);
    }
    // Example: if desc_m_time_out and doubleButtonParent are found but negative is not, id still
    // equals R.id.negative, so the message names that ID and positive and later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
