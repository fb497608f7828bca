/*
 * Binds the fragment_splash layout, whose root is a RelativeLayout holding one required ImageView,
 * titleImgCyranix. inflate builds the tree and calls bind, which finds that image or throws a
 * NullPointerException that names its id.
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

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleImgCyranix;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView titleImgCyranix) {
    this.rootView = rootView;
    this.titleImgCyranix = titleImgCyranix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching happens afterwards so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A break from this block means the image was not found, and control falls through to the
    // throw below.
    missingId: {
      id = R.id.title_img_cyranix;
      ImageView titleImgCyranix = (ImageView) ViewBindings.findChildViewById(rootView, R.id.title_img_cyranix);
      if (titleImgCyranix == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise this throws
      // ClassCastException.
      return new FragmentSplashBinding((RelativeLayout) rootView, titleImgCyranix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
