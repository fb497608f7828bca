/*
 * Holds typed references to the two text views of one stats-row layout, so callers do not look
 * them up again. Both inflate overloads end in bind, which finds the children under the root and
 * builds the instance; bind can also be called directly on a view that already exists. The row
 * container field and the private root field point to the same view object.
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

public final class ItemUserStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout statsRowPView;

  @NonNull
  public final TextView txtGameStatName;

  @NonNull
  public final TextView txtGameStatValue;

  private ItemUserStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout statsRowPView, @NonNull TextView txtGameStatName,
      @NonNull TextView txtGameStatValue) {
    this.rootView = rootView;
    this.statsRowPView = statsRowPView;
    this.txtGameStatName = txtGameStatName;
    this.txtGameStatValue = txtGameStatValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater use the parent's layout parameters;
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of any other type fails here with a
      // ClassCastException.
      ConstraintLayout statsRowPView = (ConstraintLayout) rootView;

      id = R.id.txt_game_stat_name;
      TextView txtGameStatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatName == null) {
        break missingId;
      }

      id = R.id.txt_game_stat_value;
      TextView txtGameStatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatValue == null) {
        break missingId;
      }

      return new ItemUserStatsBinding((ConstraintLayout) rootView, statsRowPView, txtGameStatName,
          txtGameStatValue);
    }
    // Reached only when a lookup returned null; id then holds that lookup's resource id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
