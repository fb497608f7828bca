/*
 * Binds the item_drawer layout to typed fields: an image and a text view found by id, plus the
 * ConstraintLayout root, which is exposed both through getRoot() and as rootDrawerItem. inflate
 * builds the view tree and hands it to bind, which checks that each required child exists before
 * constructing the binding.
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

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerItemImg;

  @NonNull
  public final ConstraintLayout rootDrawerItem;

  @NonNull
  public final TextView tvDrawerItem;

  private ItemDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drawerItemImg,
      @NonNull ConstraintLayout rootDrawerItem, @NonNull TextView tvDrawerItem) {
    this.rootView = rootView;
    this.drawerItemImg = drawerItemImg;
    this.rootDrawerItem = rootDrawerItem;
    this.tvDrawerItem = tvDrawerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so when attachToParent is
    // true parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a search returns null the break leaves
    // id naming the missing view, and that name becomes the exception message.
    missingId: {
      id = R.id.drawer_item_img;
      ImageView drawerItemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerItemImg == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot be reported
      // missing.
      ConstraintLayout rootDrawerItem = (ConstraintLayout) rootView;

      id = R.id.tv_drawer_item;
      TextView tvDrawerItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerItem == null) {
        break missingId;
      }

      return new ItemDrawerBinding((ConstraintLayout) rootView, drawerItemImg, rootDrawerItem,
          tvDrawerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
