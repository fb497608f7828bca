/*
 * Binds the avatar-selection item layout, whose FrameLayout root holds one required ImageView,
 * avatarImg. Both inflate methods end in bind, which either returns a binding holding that image
 * or throws a NullPointerException naming the missing id.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemAvatarSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  private ItemAvatarSelectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the item's own root, which bind later casts to
    // FrameLayout; attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_img);
      if (avatarImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FrameLayout.
      return new ItemAvatarSelectionBinding((FrameLayout) rootView, avatarImg);
    }
    // Reached only when avatarImg was not found, so id always holds R.id.avatar_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
