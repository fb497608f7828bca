/*
 * Binds the wheel layout, a ConstraintLayout holding the wheel image, a highlighter image and
 * sixteen custom stroked text views named tvSpinNumber1 to tvSpinNumber16. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind resolves all eighteen
 * children in one pass and only then creates the holder, whose public final fields let callers
 * reach each label and the highlighter directly. If a child is absent, bind throws a
 * NullPointerException naming the first one it missed instead of returning a partial binding.
 * Nothing here changes view state; it only keeps references.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.customViews.CustomFontBoldStrokeTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutWheelBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView highestNumHighlighter;

  @NonNull
  public final ImageView ivWheel;

  /**
   * The sixteen label fields follow the text order of their names, so 10 to 16 sit between 1 and
   * 2. The constructor and bind use that same order.
   */
  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber1;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber10;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber11;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber12;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber13;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber14;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber15;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber16;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber2;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber3;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber4;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber5;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber6;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber7;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber8;

  @NonNull
  public final CustomFontBoldStrokeTextView tvSpinNumber9;

  /**
   * All sixteen labels share one type, so a swapped argument here would still compile and silently
   * store one label in another's field. Keep this parameter order equal to the argument order in
   * bind.
   */
  private LayoutWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView highestNumHighlighter, @NonNull ImageView ivWheel,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber1,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber10,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber11,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber12,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber13,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber14,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber15,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber16,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber2,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber3,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber4,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber5,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber6,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber7,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber8,
      @NonNull CustomFontBoldStrokeTextView tvSpinNumber9) {
    this.rootView = rootView;
    this.highestNumHighlighter = highestNumHighlighter;
    this.ivWheel = ivWheel;
    this.tvSpinNumber1 = tvSpinNumber1;
    this.tvSpinNumber10 = tvSpinNumber10;
    this.tvSpinNumber11 = tvSpinNumber11;
    this.tvSpinNumber12 = tvSpinNumber12;
    this.tvSpinNumber13 = tvSpinNumber13;
    this.tvSpinNumber14 = tvSpinNumber14;
    this.tvSpinNumber15 = tvSpinNumber15;
    this.tvSpinNumber16 = tvSpinNumber16;
    this.tvSpinNumber2 = tvSpinNumber2;
    this.tvSpinNumber3 = tvSpinNumber3;
    this.tvSpinNumber4 = tvSpinNumber4;
    this.tvSpinNumber5 = tvSpinNumber5;
    this.tvSpinNumber6 = tvSpinNumber6;
    this.tvSpinNumber7 = tvSpinNumber7;
    this.tvSpinNumber8 = tvSpinNumber8;
    this.tvSpinNumber9 = tvSpinNumber9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is what bind receives. The parent,
    // if given, only shapes the root's layout params. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWheelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each successful lookup falls through to the next one. A break skips the return and jumps to
    // the error code after the block, with id set to the child that failed.
    missingId: {
      id = R.id.highestNumHighlighter;
      ImageView highestNumHighlighter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.highestNumHighlighter);
      if (highestNumHighlighter == null) {
        break missingId;
      }

      id = R.id.ivWheel;
      ImageView ivWheel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWheel);
      if (ivWheel == null) {
        break missingId;
      }

      // This cast works only if the view with this id is a CustomFontBoldStrokeTextView. Any other
      // type raises ClassCastException instead of the missing-view error.
      id = R.id.tvSpinNumber1;
      CustomFontBoldStrokeTextView tvSpinNumber1 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber1);
      if (tvSpinNumber1 == null) {
        break missingId;
      }

      // Lookups run in name order, not numeric order. If tvSpinNumber2 and tvSpinNumber10 were
      // both missing, tvSpinNumber10 is checked first and is the one reported.
      id = R.id.tvSpinNumber10;
      CustomFontBoldStrokeTextView tvSpinNumber10 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber10);
      if (tvSpinNumber10 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber11;
      CustomFontBoldStrokeTextView tvSpinNumber11 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber11);
      if (tvSpinNumber11 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber12;
      CustomFontBoldStrokeTextView tvSpinNumber12 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber12);
      if (tvSpinNumber12 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber13;
      CustomFontBoldStrokeTextView tvSpinNumber13 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber13);
      if (tvSpinNumber13 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber14;
      CustomFontBoldStrokeTextView tvSpinNumber14 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber14);
      if (tvSpinNumber14 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber15;
      CustomFontBoldStrokeTextView tvSpinNumber15 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber15);
      if (tvSpinNumber15 == null) {
        break missingId;
      }

      // The last of the two-digit labels; after it the order returns to the single-digit labels,
      // tvSpinNumber2 through tvSpinNumber9.
      id = R.id.tvSpinNumber16;
      CustomFontBoldStrokeTextView tvSpinNumber16 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber16);
      if (tvSpinNumber16 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber2;
      CustomFontBoldStrokeTextView tvSpinNumber2 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber2);
      if (tvSpinNumber2 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber3;
      CustomFontBoldStrokeTextView tvSpinNumber3 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber3);
      if (tvSpinNumber3 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber4;
      CustomFontBoldStrokeTextView tvSpinNumber4 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber4);
      if (tvSpinNumber4 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber5;
      CustomFontBoldStrokeTextView tvSpinNumber5 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber5);
      if (tvSpinNumber5 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber6;
      CustomFontBoldStrokeTextView tvSpinNumber6 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber6);
      if (tvSpinNumber6 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber7;
      CustomFontBoldStrokeTextView tvSpinNumber7 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber7);
      if (tvSpinNumber7 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber8;
      CustomFontBoldStrokeTextView tvSpinNumber8 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber8);
      if (tvSpinNumber8 == null) {
        break missingId;
      }

      id = R.id.tvSpinNumber9;
      CustomFontBoldStrokeTextView tvSpinNumber9 = (CustomFontBoldStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSpinNumber9);
      if (tvSpinNumber9 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutWheelBinding((ConstraintLayout) rootView, highestNumHighlighter, ivWheel,
          tvSpinNumber1, tvSpinNumber10, tvSpinNumber11, tvSpinNumber12, tvSpinNumber13,
          tvSpinNumber14, tvSpinNumber15, tvSpinNumber16, tvSpinNumber2, tvSpinNumber3,
          tvSpinNumber4, tvSpinNumber5, tvSpinNumber6, tvSpinNumber7, tvSpinNumber8, tvSpinNumber9);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing child. For example, if only tvSpinNumber9 is absent, every earlier check passes and
    // its entry is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
