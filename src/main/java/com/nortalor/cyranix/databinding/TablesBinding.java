/*
 * Binds the tables layout, a ConstraintLayout root holding a RecyclerView, a total cash text and
 * its LinearLayout container. inflate creates the tree from R.layout.tables, and bind checks the
 * three children in order before the private constructor stores them, so an instance exists only
 * when every field refers to a real view.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalRc;

  @NonNull
  public final TextView totalCash;

  @NonNull
  public final LinearLayout totalCashParent;

  private TablesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView horizontalRc,
      @NonNull TextView totalCash, @NonNull LinearLayout totalCashParent) {
    this.rootView = rootView;
    this.horizontalRc = horizontalRc;
    this.totalCash = totalCash;
    this.totalCashParent = totalCashParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root carries no
    // layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablesBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.horizontal_rc;
      // The RecyclerView is bound as found; bind sets no adapter or layout manager on it.
      RecyclerView horizontalRc = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.horizontal_rc);
      if (horizontalRc == null) {
        break missingId;
      }

      id = R.id.total_cash;
      TextView totalCash = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_cash);
      if (totalCash == null) {
        break missingId;
      }

      id = R.id.totalCashParent;
      LinearLayout totalCashParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.totalCashParent);
      if (totalCashParent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new TablesBinding((ConstraintLayout) rootView, horizontalRc, totalCash,
          totalCashParent);
    }
    // Runs only after a break; for example, if total_cash is absent, id holds R.id.total_cash and
    // the message names that resource, even when totalCashParent is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
