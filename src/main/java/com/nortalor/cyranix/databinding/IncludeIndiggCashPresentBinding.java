/*
 * Turns the include_indigg_cash_present layout into an object with one typed field per view.
 * inflate builds the view tree and passes its root to bind. bind looks up seventeen child views by
 * id in a fixed order and returns a binding only when all of them are found. If any view is
 * missing, bind throws an exception naming the first missing id. Holding the binding gives direct
 * access to the views. No lookups happen after construction, and no field changes after that.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IncludeIndiggCashPresentBinding implements ViewBinding {
  /**
   * The exact object passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountId;

  @NonNull
  public final TextView availableCash2;

  @NonNull
  public final Button congratsActionId;

  @NonNull
  public final ProgressBar congratsLoaderActionId;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final TextView entryFee2;

  @NonNull
  public final LinearLayout entryFeeLayout;

  @NonNull
  public final LinearLayout joinTournamentIdCash;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final LinearLayout oldLayout;

  @NonNull
  public final TextView rankCashPresentId;

  @NonNull
  public final TextView redeemMessage;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView winningMessage;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null; that is why all the fields can be marked NonNull.
   */
  private IncludeIndiggCashPresentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountId, @NonNull TextView availableCash2, @NonNull Button congratsActionId,
      @NonNull ProgressBar congratsLoaderActionId, @NonNull TextView entryFee,
      @NonNull TextView entryFee2, @NonNull LinearLayout entryFeeLayout,
      @NonNull LinearLayout joinTournamentIdCash, @NonNull ImageView myImage,
      @NonNull TextView myName, @NonNull TextView myRank, @NonNull LinearLayout newLayout,
      @NonNull LinearLayout oldLayout, @NonNull TextView rankCashPresentId,
      @NonNull TextView redeemMessage, @NonNull TextView tvDialogDescription,
      @NonNull TextView winningMessage) {
    this.rootView = rootView;
    this.amountId = amountId;
    this.availableCash2 = availableCash2;
    this.congratsActionId = congratsActionId;
    this.congratsLoaderActionId = congratsLoaderActionId;
    this.entryFee = entryFee;
    this.entryFee2 = entryFee2;
    this.entryFeeLayout = entryFeeLayout;
    this.joinTournamentIdCash = joinTournamentIdCash;
    this.myImage = myImage;
    this.myName = myName;
    this.myRank = myRank;
    this.newLayout = newLayout;
    this.oldLayout = oldLayout;
    this.rankCashPresentId = rankCashPresentId;
    this.redeemMessage = redeemMessage;
    this.tvDialogDescription = tvDialogDescription;
    this.winningMessage = winningMessage;
  }

  /**
   * Returns the root stored at construction, with no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static IncludeIndiggCashPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params of that parent's
   * type. Attachment is done here with addView after inflation, so bind always receives the
   * layout's own root. With attachToParent true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static IncludeIndiggCashPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_indigg_cash_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as it is this layout's root. The lookups run in
   * declaration order and stop at the first miss, so only one missing id is ever reported per
   * call.
   */
  @NonNull
  public static IncludeIndiggCashPresentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that succeeds falls through to the next, and the return statement sits inside
    // the block. Any break skips the return and lands on the error path below, with id still
    // holding the failing lookup.
    missingId: {
      id = R.id.amountId;
      // The cast throws a ClassCastException if a view with this id exists but is not a TextView;
      // only a missing view takes the break path.
      TextView amountId = (TextView) ViewBindings.findChildViewById(rootView, R.id.amountId);
      if (amountId == null) {
        break missingId;
      }

      id = R.id.availableCash2;
      TextView availableCash2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.availableCash2);
      if (availableCash2 == null) {
        break missingId;
      }

      id = R.id.congratsActionId;
      Button congratsActionId = (Button) ViewBindings.findChildViewById(rootView, R.id.congratsActionId);
      if (congratsActionId == null) {
        break missingId;
      }

      id = R.id.congratsLoaderActionId;
      ProgressBar congratsLoaderActionId = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.congratsLoaderActionId);
      if (congratsLoaderActionId == null) {
        break missingId;
      }

      id = R.id.entryFee;
      TextView entryFee = (TextView) ViewBindings.findChildViewById(rootView, R.id.entryFee);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.entryFee2;
      TextView entryFee2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.entryFee2);
      if (entryFee2 == null) {
        break missingId;
      }

      id = R.id.entryFeeLayout;
      LinearLayout entryFeeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.entryFeeLayout);
      if (entryFeeLayout == null) {
        break missingId;
      }

      id = R.id.joinTournamentIdCash;
      LinearLayout joinTournamentIdCash = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.joinTournamentIdCash);
      if (joinTournamentIdCash == null) {
        break missingId;
      }

      id = R.id.myImage;
      ImageView myImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.myImage);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.myName;
      TextView myName = (TextView) ViewBindings.findChildViewById(rootView, R.id.myName);
      if (myName == null) {
        break missingId;
      }

      id = R.id.myRank;
      TextView myRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.myRank);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.newLayout;
      LinearLayout newLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.newLayout);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.oldLayout;
      LinearLayout oldLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.oldLayout);
      if (oldLayout == null) {
        break missingId;
      }

      id = R.id.rankCashPresentId;
      TextView rankCashPresentId = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankCashPresentId);
      if (rankCashPresentId == null) {
        break missingId;
      }

      id = R.id.redeemMessage;
      TextView redeemMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.redeemMessage);
      if (redeemMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.winningMessage;
      TextView winningMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.winningMessage);
      if (winningMessage == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a LinearLayout fails with a
      // ClassCastException, even when every child was found.
      return new IncludeIndiggCashPresentBinding((LinearLayout) rootView, amountId, availableCash2,
          congratsActionId, congratsLoaderActionId, entryFee, entryFee2, entryFeeLayout,
          joinTournamentIdCash, myImage, myName, myRank, newLayout, oldLayout, rankCashPresentId,
          redeemMessage, tvDialogDescription, winningMessage);
    }
    // Example: if amountId resolves but availableCash2 does not, id still equals
    // R.id.availableCash2. getResourceName turns it into the package:id/availableCash2 form, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
