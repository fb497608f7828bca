/*
 * Gives typed access to the ten child views of the native_ad_triggered layout, whose outermost
 * view is a RelativeLayout, so callers can fill in ad content without repeated lookups. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. The constructor is private and
 * every field is final, so a binding only comes from bind and keeps the same view references for
 * its whole life.
 */
package com.nortalor.cyranix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdTriggeredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final LinearLayout desBox;

  /**
   * Found by lookup under the root, so it is a different object from rootView even though both are
   * layout containers.
   */
  @NonNull
  public final NativeAdView nativeAdRoot;

  @NonNull
  public final RelativeLayout nativeParent;

  /**
   * Stores the arguments as given, with no checks of its own; it relies on bind having already
   * rejected any null view.
   */
  private NativeAdTriggeredBinding(@NonNull RelativeLayout rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull LinearLayout desBox, @NonNull NativeAdView nativeAdRoot,
      @NonNull RelativeLayout nativeParent) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.desBox = desBox;
    this.nativeAdRoot = nativeAdRoot;
    this.nativeParent = nativeParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, typed as RelativeLayout rather than View, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static NativeAdTriggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, so the root
    // keeps whatever its XML gives until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdTriggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching switched off lets the inflater build layout parameters that
    // suit parent, while the view returned is still the layout root and not parent. Attaching is
    // left to the next step, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.native_ad_triggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdTriggeredBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block with id still holding that view's resource
    // id. The return inside runs only when all ten views are found, so any path that reaches the
    // code after the block means a view was missing.
    missingId: {
      id = R.id.ad;
      TextView ad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.desBox;
      LinearLayout desBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (desBox == null) {
        break missingId;
      }

      id = R.id.nativeAdRoot;
      NativeAdView nativeAdRoot = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdRoot == null) {
        break missingId;
      }

      id = R.id.nativeParent;
      RelativeLayout nativeParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeParent == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException when bind is given a root that is not a
      // RelativeLayout. Each child cast above fails the same way when the view under that id has
      // another type.
      return new NativeAdTriggeredBinding((RelativeLayout) rootView, ad, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adStars, desBox, nativeAdRoot, nativeParent);
    }
    // Turns the int id back into its full resource name for the message. For example, if ad and
    // ad_app_icon are found but ad_body is not, id is R.id.ad_body and the exception reads
    // "Missing required view with ID: com.nortalor.cyranix:id/ad_body".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
