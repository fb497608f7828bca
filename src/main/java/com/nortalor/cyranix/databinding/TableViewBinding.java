/*
 * Binds the table_view layout: a ConstraintLayout root with a cost image and price text inside a
 * price container, a table image and its container, and a ProgressBar. Both inflate overloads end
 * in bind, which finds six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView costImg;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceParent;

  @NonNull
  public final ImageView tableImg;

  @NonNull
  public final LinearLayout tableParent;

  @NonNull
  public final ProgressBar tableProgress;

  private TableViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView costImg,
      @NonNull TextView price, @NonNull LinearLayout priceParent, @NonNull ImageView tableImg,
      @NonNull LinearLayout tableParent, @NonNull ProgressBar tableProgress) {
    this.rootView = rootView;
    this.costImg = costImg;
    this.price = price;
    this.priceParent = priceParent;
    this.tableImg = tableImg;
    this.tableParent = tableParent;
    this.tableProgress = tableProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.costImg;
      // Lookup order decides which id the error names: costImg is checked first, so a layout
      // lacking both costImg and table_progress reports costImg.
      ImageView costImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.costImg);
      if (costImg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_parent;
      LinearLayout priceParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.price_parent);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.table_img;
      ImageView tableImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.table_img);
      if (tableImg == null) {
        break missingId;
      }

      id = R.id.table_parent;
      LinearLayout tableParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.table_parent);
      if (tableParent == null) {
        break missingId;
      }

      id = R.id.table_progress;
      // The cast requires table_progress to be a ProgressBar or a subclass; any other widget type
      // fails with ClassCastException, not the missing-view message.
      ProgressBar tableProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.table_progress);
      if (tableProgress == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the inflated or
      // supplied view to be a ConstraintLayout.
      return new TableViewBinding((ConstraintLayout) rootView, costImg, price, priceParent, tableImg,
          tableParent, tableProgress);
    }
    // Only reached through a break, so id holds the resource whose lookup returned null;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
