/*
 * Binds the limited-sale spins popup, a ConstraintLayout holding a close icon, two background
 * images and a remaining-time label. Callers inflate through either inflate method or bind an
 * existing root. bind returns a binding only when all four child IDs resolve, and otherwise throws
 * NullPointerException naming the first missing one.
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

public final class LimitedSaleSpinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeLimitedSale;

  @NonNull
  public final ImageView limitesdSaleBg;

  /**
   * A second ImageView found under its own ID, distinct from limitesdSaleBg, so each can be given
   * content or listeners separately.
   */
  @NonNull
  public final ImageView limitesdSaleBgClick;

  @NonNull
  public final TextView reaminingTime;

  private LimitedSaleSpinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeLimitedSale, @NonNull ImageView limitesdSaleBg,
      @NonNull ImageView limitesdSaleBgClick, @NonNull TextView reaminingTime) {
    this.rootView = rootView;
    this.closeLimitedSale = closeLimitedSale;
    this.limitesdSaleBg = limitesdSaleBg;
    this.limitesdSaleBgClick = limitesdSaleBgClick;
    this.reaminingTime = reaminingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedSaleSpinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedSaleSpinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with the parent's
    // layout params without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.limited_sale_spins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedSaleSpinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both close_limited_sale and reamining_time absent the
      // error reports close_limited_sale.
      id = R.id.close_limited_sale;
      ImageView closeLimitedSale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeLimitedSale == null) {
        break missingId;
      }

      id = R.id.limitesd_sale_bg;
      ImageView limitesdSaleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (limitesdSaleBg == null) {
        break missingId;
      }

      id = R.id.limitesd_sale_bg_click;
      ImageView limitesdSaleBgClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (limitesdSaleBgClick == null) {
        break missingId;
      }

      id = R.id.reamining_time;
      TextView reaminingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reaminingTime == null) {
        break missingId;
      }

      return new LimitedSaleSpinsBinding((ConstraintLayout) rootView, closeLimitedSale,
          limitesdSaleBg, limitesdSaleBgClick, reaminingTime);
    }
    // getResourceName gives the full resource name, including package and type, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
