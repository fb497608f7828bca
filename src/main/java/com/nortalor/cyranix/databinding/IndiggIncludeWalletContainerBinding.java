/*
 * Gives typed, final references to the views of the wallet container layout, so callers can reach
 * them without repeated id lookups. Control runs from either inflate overload, which builds the
 * tree from R.layout.indigg_include_wallet_container, into bind. bind resolves each of the
 * twenty-five child ids and passes the results to the private constructor. bind can also be called
 * on a tree inflated elsewhere, provided its root is a LinearLayout that contains every listed id.
 * Every field is final and set once at construction, so a binding keeps pointing at the views it
 * was built from even if the tree later changes.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class IndiggIncludeWalletContainerBinding implements ViewBinding {
  /**
   * The top of the bound tree, handed out only through getRoot; each public field below refers to
   * a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusHeading;

  /**
   * Although the name suggests a button, bind casts the view with id button to ConstraintLayout,
   * so the layout must use that class (or a subclass) for this id.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final ImageView exclamationIcon;

  @NonNull
  public final ImageView exclamationIconRed;

  @NonNull
  public final ImageView infoIconWallet;

  @NonNull
  public final LinearLayout lbBody;

  @NonNull
  public final LinearLayout lbRankBody;

  @NonNull
  public final Button openIndiGGAppId;

  @NonNull
  public final TextView redeemVoucherText;

  @NonNull
  public final TextView redeemWarning;

  @NonNull
  public final TextView redeemWinningText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalHeading;

  @NonNull
  public final LinearLayout totalLayout;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, so the layout element for
   * transactionLayout must be that class; the same holds for walletLayout.
   */
  @NonNull
  public final LinearLayoutCompat transactionLayout;

  @NonNull
  public final LinearLayout voucherDetauls;

  @NonNull
  public final LinearLayoutCompat walletLayout;

  @NonNull
  public final ProgressBar walletMainLoaderId;

  @NonNull
  public final ProgressBar walletProgressClaimId;

  @NonNull
  public final TextView walletTransactionsErrorTxtId;

  @NonNull
  public final RecyclerView walletTransactionsListId;

  @NonNull
  public final TextView winningAmount;

  @NonNull
  public final TextView winningHeading;

  /**
   * Reached only from bind, which has already rejected every null, so the constructor stores each
   * reference as given and does no checks of its own.
   */
  private IndiggIncludeWalletContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusAmount, @NonNull TextView bonusHeading,
      @NonNull ConstraintLayout button, @NonNull ImageView exclamationIcon,
      @NonNull ImageView exclamationIconRed, @NonNull ImageView infoIconWallet,
      @NonNull LinearLayout lbBody, @NonNull LinearLayout lbRankBody, @NonNull Button openIndiGGAppId,
      @NonNull TextView redeemVoucherText, @NonNull TextView redeemWarning,
      @NonNull TextView redeemWinningText, @NonNull TabLayout tabLayout,
      @NonNull TextView totalAmount, @NonNull TextView totalHeading,
      @NonNull LinearLayout totalLayout, @NonNull LinearLayoutCompat transactionLayout,
      @NonNull LinearLayout voucherDetauls, @NonNull LinearLayoutCompat walletLayout,
      @NonNull ProgressBar walletMainLoaderId, @NonNull ProgressBar walletProgressClaimId,
      @NonNull TextView walletTransactionsErrorTxtId,
      @NonNull RecyclerView walletTransactionsListId, @NonNull TextView winningAmount,
      @NonNull TextView winningHeading) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusHeading = bonusHeading;
    this.button = button;
    this.exclamationIcon = exclamationIcon;
    this.exclamationIconRed = exclamationIconRed;
    this.infoIconWallet = infoIconWallet;
    this.lbBody = lbBody;
    this.lbRankBody = lbRankBody;
    this.openIndiGGAppId = openIndiGGAppId;
    this.redeemVoucherText = redeemVoucherText;
    this.redeemWarning = redeemWarning;
    this.redeemWinningText = redeemWinningText;
    this.tabLayout = tabLayout;
    this.totalAmount = totalAmount;
    this.totalHeading = totalHeading;
    this.totalLayout = totalLayout;
    this.transactionLayout = transactionLayout;
    this.voucherDetauls = voucherDetauls;
    this.walletLayout = walletLayout;
    this.walletMainLoaderId = walletMainLoaderId;
    this.walletProgressClaimId = walletProgressClaimId;
    this.walletTransactionsErrorTxtId = walletTransactionsErrorTxtId;
    this.walletTransactionsListId = walletTransactionsListId;
    this.winningAmount = winningAmount;
    this.winningHeading = winningHeading;
  }

  /**
   * Returns the exact object bind received, after its cast to LinearLayout, so it is identical to
   * the view produced by inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout parameters are not
   * resolved against any parent and the caller must add the view somewhere itself.
   */
  @NonNull
  public static IndiggIncludeWalletContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent serves only to build the root's layout
   * parameters. When attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static IndiggIncludeWalletContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indigg_include_wallet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the ids in the fixed order below and returns a binding only when all of them are
   * found. The first null ends the search. For example, if both bonusHeading and tabLayout are
   * absent, only bonusHeading is reported, because its lookup comes earlier and the break skips
   * the rest.
   */
  @NonNull
  public static IndiggIncludeWalletContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A full pass returns from inside this block, so the code after it runs only when a break was
    // taken, that is, when some lookup returned null.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds the id of the view that
      // was not found.
      id = R.id.bonusAmount;
      // findChildViewById searches the views beneath rootView. If the view found is not a
      // TextView, the cast throws ClassCastException, which escapes instead of the missing-view
      // error.
      TextView bonusAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonusHeading;
      TextView bonusHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusHeading == null) {
        break missingId;
      }

      id = R.id.button;
      // The cast here ties the button id to ConstraintLayout; a plain Button in the layout would
      // fail at this line.
      ConstraintLayout button = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.exclamation_icon;
      ImageView exclamationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclamationIcon == null) {
        break missingId;
      }

      id = R.id.exclamation_icon_red;
      ImageView exclamationIconRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclamationIconRed == null) {
        break missingId;
      }

      id = R.id.infoIconWallet;
      ImageView infoIconWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIconWallet == null) {
        break missingId;
      }

      id = R.id.lb_body;
      LinearLayout lbBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbBody == null) {
        break missingId;
      }

      id = R.id.lb_rank_body;
      LinearLayout lbRankBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbRankBody == null) {
        break missingId;
      }

      id = R.id.openIndiGGAppId;
      Button openIndiGGAppId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openIndiGGAppId == null) {
        break missingId;
      }

      id = R.id.redeemVoucherText;
      TextView redeemVoucherText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherText == null) {
        break missingId;
      }

      id = R.id.redeemWarning;
      TextView redeemWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemWarning == null) {
        break missingId;
      }

      id = R.id.redeemWinningText;
      TextView redeemWinningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemWinningText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalHeading;
      TextView totalHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalHeading == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.transactionLayout;
      // The cast requires LinearLayoutCompat; an ordinary LinearLayout with this id would throw
      // ClassCastException here, even though it is found.
      LinearLayoutCompat transactionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      id = R.id.voucherDetauls;
      LinearLayout voucherDetauls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherDetauls == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayoutCompat walletLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletMainLoaderId;
      ProgressBar walletMainLoaderId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (walletMainLoaderId == null) {
        break missingId;
      }

      id = R.id.walletProgressClaimId;
      ProgressBar walletProgressClaimId = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (walletProgressClaimId == null) {
        break missingId;
      }

      id = R.id.walletTransactionsErrorTxtId;
      TextView walletTransactionsErrorTxtId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionsErrorTxtId == null) {
        break missingId;
      }

      id = R.id.walletTransactionsListId;
      RecyclerView walletTransactionsListId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionsListId == null) {
        break missingId;
      }

      id = R.id.winningAmount;
      TextView winningAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winningAmount == null) {
        break missingId;
      }

      id = R.id.winningHeading;
      TextView winningHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winningHeading == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException only once every child has been found.
      return new IndiggIncludeWalletContainerBinding((LinearLayout) rootView, bonusAmount,
          bonusHeading, button, exclamationIcon, exclamationIconRed, infoIconWallet, lbBody,
          lbRankBody, openIndiGGAppId, redeemVoucherText, redeemWarning, redeemWinningText,
          tabLayout, totalAmount, totalHeading, totalLayout, transactionLayout, voucherDetauls,
          walletLayout, walletMainLoaderId, walletProgressClaimId, walletTransactionsErrorTxtId,
          walletTransactionsListId, winningAmount, winningHeading);
    }
    // Turns the numeric id left at the break into its full resource name, of the form
    // package:id/entry, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException even though nothing was dereferenced, so code that handles
    // a failed bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
