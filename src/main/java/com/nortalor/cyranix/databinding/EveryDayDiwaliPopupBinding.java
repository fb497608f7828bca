/*
 * Binds the every_day_diwali_popup layout, a RelativeLayout root holding two images. bind requires
 * both ids, and the root is also exposed as rootRewardedVideo.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class EveryDayDiwaliPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView everyDayDiwaliImge;

  @NonNull
  public final RelativeLayout rootRewardedVideo;

  private EveryDayDiwaliPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView everyDayDiwaliImge, @NonNull RelativeLayout rootRewardedVideo) {
    this.rootView = rootView;
    this.close = close;
    this.everyDayDiwaliImge = everyDayDiwaliImge;
    this.rootRewardedVideo = rootRewardedVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EveryDayDiwaliPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryDayDiwaliPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.every_day_diwali_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryDayDiwaliPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.every_day_diwali_imge;
      ImageView everyDayDiwaliImge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (everyDayDiwaliImge == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, since the child search never checks
      // rootView itself. This field is the same object that getRoot returns.
      RelativeLayout rootRewardedVideo = (RelativeLayout) rootView;

      return new EveryDayDiwaliPopupBinding((RelativeLayout) rootView, close, everyDayDiwaliImge,
          rootRewardedVideo);
    }
    // Example: if close is found but the second image is not, id holds R.id.every_day_diwali_imge,
    // and the message ends in ":id/every_day_diwali_imge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
