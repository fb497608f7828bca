/*
 * Binds a country list item: a name TextView, a flag ImageView, a selection-mark ImageView and the
 * ConstraintLayout root. bind looks up the three children in order and stores the root twice, once
 * as rootView and once as parentCountryItem. A missing child stops binding with a
 * NullPointerException that names its id.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCountryItem;

  @NonNull
  public final ImageView flagCountryItem;

  /**
   * Always the same object as the root returned by getRoot, since bind fills it with the root view
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentCountryItem;

  @NonNull
  public final ImageView selectedCountryItem;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCountryItem, @NonNull ImageView flagCountryItem,
      @NonNull ConstraintLayout parentCountryItem, @NonNull ImageView selectedCountryItem) {
    this.rootView = rootView;
    this.countryCountryItem = countryCountryItem;
    this.flagCountryItem = flagCountryItem;
    this.parentCountryItem = parentCountryItem;
    this.selectedCountryItem = selectedCountryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Lookup order is country name, flag, then selection mark; the first one missing is the one
    // named in the exception.
    missingId: {
      id = R.id.country_countryItem;
      TextView countryCountryItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_countryItem);
      if (countryCountryItem == null) {
        break missingId;
      }

      id = R.id.flag_countryItem;
      ImageView flagCountryItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flag_countryItem);
      if (flagCountryItem == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root itself is the parent item, so this step
      // cannot fail except by ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout parentCountryItem = (ConstraintLayout) rootView;

      id = R.id.selected_countryItem;
      ImageView selectedCountryItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selected_countryItem);
      if (selectedCountryItem == null) {
        break missingId;
      }

      // All three child lookups succeeded; rootView is cast a second time for the private root
      // field.
      return new ItemCountryBinding((ConstraintLayout) rootView, countryCountryItem, flagCountryItem, parentCountryItem, selectedCountryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
