/*
 * Gives typed references to the views of one transaction row: the root LinearLayout and three
 * TextViews. The inflate overloads build R.layout.indigg_transaction_item and pass it to bind.
 * bind casts the root, looks up the three text views in a fixed order, and throws naming the first
 * id it cannot find. homeItemBackgroundId is simply the root under a second name.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IndiggTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeItemBackgroundId;

  @NonNull
  public final TextView transactionValueId;

  @NonNull
  public final TextView transactionsNameId;

  @NonNull
  public final TextView transactionsTimeId;

  /**
   * Called only after bind has found every view, so none of the stored references is null.
   */
  private IndiggTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeItemBackgroundId, @NonNull TextView transactionValueId,
      @NonNull TextView transactionsNameId, @NonNull TextView transactionsTimeId) {
    this.rootView = rootView;
    this.homeItemBackgroundId = homeItemBackgroundId;
    this.transactionValueId = transactionValueId;
    this.transactionsNameId = transactionsNameId;
    this.transactionsTimeId = transactionsTimeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiggTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiggTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.indigg_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiggTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root of another class fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout homeItemBackgroundId = (LinearLayout) rootView;

      id = R.id.transactionValueId;
      TextView transactionValueId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionValueId == null) {
        break missingId;
      }

      id = R.id.transactionsNameId;
      TextView transactionsNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsNameId == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all three TextViews were found.
      id = R.id.transactionsTimeId;
      TextView transactionsTimeId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsTimeId == null) {
        break missingId;
      }

      return new IndiggTransactionItemBinding((LinearLayout) rootView, homeItemBackgroundId,
          transactionValueId, transactionsNameId, transactionsTimeId);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
