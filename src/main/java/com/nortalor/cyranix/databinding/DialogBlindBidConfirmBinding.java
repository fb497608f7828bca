/*
 * Binds the dialog_blind_bid_confirm layout: a ConstraintLayout root and four children, one kept
 * as a plain View and three as TextViews. The inflate overloads only create the tree and delegate
 * to bind. bind looks each child up by id in a fixed order and throws, naming the first one
 * absent.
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

public final class DialogBlindBidConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind needs no cast and accepts any view type with this id.
   */
  @NonNull
  public final View serator;

  @NonNull
  public final TextView tvBidBlindNil;

  @NonNull
  public final TextView tvSeeCards;

  @NonNull
  public final TextView tvTitle;

  private DialogBlindBidConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View serator,
      @NonNull TextView tvBidBlindNil, @NonNull TextView tvSeeCards, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.serator = serator;
    this.tvBidBlindNil = tvBidBlindNil;
    this.tvSeeCards = tvSeeCards;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlindBidConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlindBidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. A true attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blind_bid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlindBidConfirmBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    // Lookups run serator, tvBidBlindNil, tvSeeCards, tvTitle. The first one not found decides the
    // error message.
    missingId: {
      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
        break missingId;
      }

      id = R.id.tvBidBlindNil;
      // The cast throws a ClassCastException if a view with this id exists but is not a TextView.
      // Only a truly absent view gives the missing-view error.
      TextView tvBidBlindNil = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBidBlindNil);
      if (tvBidBlindNil == null) {
        break missingId;
      }

      id = R.id.tvSeeCards;
      TextView tvSeeCards = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSeeCards);
      if (tvSeeCards == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast fails for a root that is not a
      // ConstraintLayout.
      return new DialogBlindBidConfirmBinding((ConstraintLayout) rootView, serator, tvBidBlindNil,
          tvSeeCards, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
