/*
 * Binds the fragment_left_drawer layout to one object whose fields are typed references to its
 * root ConstraintLayout and fifteen descendants. These include NativeAdView and MediaView from the
 * Google Mobile Ads SDK as well as ordinary widgets. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID, casts it and hands all of them to the
 * private constructor, or throws a NullPointerException naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeftDrawerBinding implements ViewBinding {
  /**
   * Unlike the leaderboard binding, the root here is a ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * bind casts this view and nativeAdRoot to the ads SDK classes. The layout must use those
   * classes under these IDs, or binding fails with ClassCastException.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final ConstraintLayout controller;

  @NonNull
  public final LinearLayout desBox;

  /**
   * Bound like any other child: nothing in this class registers the ad asset views with it; the
   * class only holds the reference.
   */
  @NonNull
  public final NativeAdView nativeAdRoot;

  @NonNull
  public final TextView optionsTv;

  @NonNull
  public final RecyclerView rvDrawerItems;

  @NonNull
  public final View vHorBar;

  /**
   * Private, so instances exist only through bind, with every view already checked for null. The
   * argument order in bind's return must stay aligned with these parameters.
   */
  private FragmentLeftDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull RelativeLayout adView, @NonNull ImageView closeDrawer,
      @NonNull ConstraintLayout controller, @NonNull LinearLayout desBox,
      @NonNull NativeAdView nativeAdRoot, @NonNull TextView optionsTv,
      @NonNull RecyclerView rvDrawerItems, @NonNull View vHorBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.closeDrawer = closeDrawer;
    this.controller = controller;
    this.desBox = desBox;
    this.nativeAdRoot = nativeAdRoot;
    this.optionsTv = optionsTv;
    this.rvDrawerItems = rvDrawerItems;
    this.vHorBar = vHorBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflation, as in the leaderboard binding, so bind always receives the
    // layout root. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final return casts it after all lookups pass.
   */
  @NonNull
  public static FragmentLeftDrawerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: with both ad_media and ad_stars absent, the
      // message names ad_media.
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

      id = R.id.adView;
      RelativeLayout adView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.close_drawer;
      ImageView closeDrawer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.controller;
      ConstraintLayout controller = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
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

      id = R.id.options_tv;
      TextView optionsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsTv == null) {
        break missingId;
      }

      id = R.id.rv_drawer_items;
      RecyclerView rvDrawerItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerItems == null) {
        break missingId;
      }

      id = R.id.v_hor_bar;
      // A plain View field, so any view class is accepted under v_hor_bar and only absence can
      // fail here.
      View vHorBar = ViewBindings.findChildViewById(rootView, id);
      if (vHorBar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views of the expected classes.
      return new FragmentLeftDrawerBinding((ConstraintLayout) rootView, ad, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adStars, adView, closeDrawer, controller, desBox,
          nativeAdRoot, optionsTv, rvDrawerItems, vHorBar);
    }
    // The reported name comes from resources, for example package:id/close_drawer when
    // close_drawer is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
