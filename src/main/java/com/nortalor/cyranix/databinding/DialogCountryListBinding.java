/*
 * Binds the views of the dialog_country_list layout to typed final fields, with a FrameLayout root
 * kept for getRoot and exposed again as rootSelectCountry. The inflate overloads create the layout
 * and hand its root to bind. bind checks nine child ids in a fixed order, casts each result to its
 * field's type, and throws NullPointerException for the first id that has no view. Only fully
 * bound instances exist, because the constructor is private and bind returns only after every
 * lookup succeeds.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCountryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final FrameLayout closeCountryDialog;

  @NonNull
  public final RecyclerView countryListCountrySelectorDialog;

  @NonNull
  public final ProgressBar loadingCountryCountryDialog;

  /**
   * Same object as rootView; no id lookup backs this field.
   */
  @NonNull
  public final FrameLayout rootSelectCountry;

  @NonNull
  public final ConstraintLayout rootSelectCountry2;

  @NonNull
  public final Button saveCountryList;

  @NonNull
  public final View serator;

  @NonNull
  public final RelativeLayout titleCountryListDialog;

  @NonNull
  public final TextView titleMTimeOut;

  /**
   * Arguments are stored unchanged; bind supplies the root twice, as rootView and as
   * rootSelectCountry.
   */
  private DialogCountryListBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelButton,
      @NonNull FrameLayout closeCountryDialog,
      @NonNull RecyclerView countryListCountrySelectorDialog,
      @NonNull ProgressBar loadingCountryCountryDialog, @NonNull FrameLayout rootSelectCountry,
      @NonNull ConstraintLayout rootSelectCountry2, @NonNull Button saveCountryList,
      @NonNull View serator, @NonNull RelativeLayout titleCountryListDialog,
      @NonNull TextView titleMTimeOut) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeCountryDialog = closeCountryDialog;
    this.countryListCountrySelectorDialog = countryListCountrySelectorDialog;
    this.loadingCountryCountryDialog = loadingCountryCountryDialog;
    this.rootSelectCountry = rootSelectCountry;
    this.rootSelectCountry2 = rootSelectCountry2;
    this.saveCountryList = saveCountryList;
    this.serator = serator;
    this.titleCountryListDialog = titleCountryListDialog;
    this.titleMTimeOut = titleMTimeOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only uses parent for layout params. Attaching happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either with a return or with a break that leaves id set to the view
    // just found missing. Order matters: if both cancel_button and save_countryList were absent,
    // only cancel_button would be reported.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_countryDialog;
      FrameLayout closeCountryDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.close_countryDialog);
      if (closeCountryDialog == null) {
        break missingId;
      }

      id = R.id.countryList_countrySelectorDialog;
      RecyclerView countryListCountrySelectorDialog = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.countryList_countrySelectorDialog);
      if (countryListCountrySelectorDialog == null) {
        break missingId;
      }

      id = R.id.loadingCountry_countryDialog;
      // Casts to ProgressBar; a view with this id but of another type throws ClassCastException
      // rather than the missing-view exception.
      ProgressBar loadingCountryCountryDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingCountry_countryDialog);
      if (loadingCountryCountryDialog == null) {
        break missingId;
      }

      // Taken from the root itself, so a root that is not a FrameLayout throws ClassCastException
      // before the remaining lookups run.
      FrameLayout rootSelectCountry = (FrameLayout) rootView;

      id = R.id.root_select_country_2;
      ConstraintLayout rootSelectCountry2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.root_select_country_2);
      if (rootSelectCountry2 == null) {
        break missingId;
      }

      id = R.id.save_countryList;
      Button saveCountryList = (Button) ViewBindings.findChildViewById(rootView, R.id.save_countryList);
      if (saveCountryList == null) {
        break missingId;
      }

      id = R.id.serator;
      View serator = ViewBindings.findChildViewById(rootView, R.id.serator);
      if (serator == null) {
        break missingId;
      }

      id = R.id.title_countryListDialog;
      RelativeLayout titleCountryListDialog = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title_countryListDialog);
      if (titleCountryListDialog == null) {
        break missingId;
      }

      id = R.id.title_m_time_out;
      TextView titleMTimeOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_m_time_out);
      if (titleMTimeOut == null) {
        break missingId;
      }

      return new DialogCountryListBinding((FrameLayout) rootView, cancelButton, closeCountryDialog,
          countryListCountrySelectorDialog, loadingCountryCountryDialog, rootSelectCountry,
          rootSelectCountry2, saveCountryList, serator, titleCountryListDialog, titleMTimeOut);
    }
    // Produces messages such as "Missing required view with ID:
    // com.nortalor.cyranix:id/loadingCountry_countryDialog", with the entry name spelled exactly
    // as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
