/*
 * Binds the item_local_room layout to a join button, an image and a room-name text inside a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which finds each child by
 * id in turn and throws naming the first one absent.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLocalRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinNow;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView tvRoomName;

  private ItemLocalRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoinNow,
      @NonNull ImageView imageView11, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.imageView11 = imageView11;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its search, so a null result breaks out with id still naming
      // that view for the exception. The order is button, image, then text.
      id = R.id.btnJoinNow;
      Button btnJoinNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // with ClassCastException rather than the missing-id error.
      return new ItemLocalRoomBinding((ConstraintLayout) rootView, btnJoinNow, imageView11,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
