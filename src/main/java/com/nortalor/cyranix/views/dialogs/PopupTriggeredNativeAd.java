/*
 * Displays an already loaded AdMob native ad in a full-screen dialog. onCreateView binds the
 * layout's headline, body, call-to-action, icon and star-rating views to the NativeAdView and
 * fills each one from the caller-supplied nativeAd. It hides the body, call-to-action, icon or
 * rating view when the ad lacks that asset, then registers the ad with setNativeAd. Any exception
 * during binding is printed and logged, and the inflated view is still returned. When the view is
 * destroyed, the optional adEvent listener is notified.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class PopupTriggeredNativeAd extends DialogFragment {
    /**
     * The caller sets this before showing the dialog. When it is null, the asset views are
     * registered but keep their layout contents.
     */
    public NativeAd nativeAd;
    public NativeAdView nativeAdView;
    public PopupAdEvent adEvent;
    public interface PopupAdEvent {
        void onViewDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.75f);
        View view = inflater.inflate(R.layout.native_ad_triggered, container, false);
        try {
            nativeAdView = view.findViewById(R.id.nativeAdRoot);
            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.VISIBLE);
                MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
                // Asset views are registered on the NativeAdView before setNativeAd, so the SDK
                // can match clicks and impressions to them.
                nativeAdView.setMediaView(mediaView);
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));

                // The headline has no hide branch, so a missing headline leaves its view as laid
                // out.
                if (nativeAd != null && nativeAd.getHeadline() != null) {
                    if (nativeAdView != null && nativeAdView.getHeadlineView() != null) {
                        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    }
                }
                // When nativeAd is null this branch is entered, but the inner check fails, so the
                // view is neither filled nor hidden. Only a present ad that lacks the asset hides
                // the view.
                if (nativeAd == null || nativeAd.getBody() != null) {
                    if (nativeAdView != null && nativeAdView.getBodyView() != null && nativeAd != null) {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                } else {
                    if (nativeAdView.getBodyView() != null)
                        nativeAdView.getBodyView().setVisibility(View.GONE);
                }
                if (nativeAd == null || nativeAd.getCallToAction() != null) {
                    if (nativeAdView != null && nativeAdView.getCallToActionView() != null && nativeAd != null) {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                } else {
                    if (nativeAdView.getCallToActionView() != null)
                        nativeAdView.getCallToActionView().setVisibility(View.GONE);
                }
                if (nativeAd == null || nativeAd.getIcon() != null) {
                    if (nativeAdView != null && nativeAdView.getIconView() != null && nativeAd != null) {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (nativeAdView.getIconView() != null)
                        nativeAdView.getIconView().setVisibility(View.GONE);
                }
                if (nativeAd == null || nativeAd.getStarRating() != null) {
                    if (nativeAdView != null && nativeAdView.getStarRatingView() != null && nativeAd != null) {
                        ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (nativeAdView.getStarRatingView() != null)
                        nativeAdView.getStarRatingView().setVisibility(View.GONE);
                }
                if (nativeAdView != null) {
                    if (nativeAd != null) {
                        // This is called last, once every asset view has been filled.
                        nativeAdView.setNativeAd(nativeAd);
                    }
                }
            }
        } catch (Exception e) {
            // A failure part way through leaves earlier views filled and later ones untouched, and
            // the dialog is still shown.
            e.printStackTrace();
            CommonUtil.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is notified after super.onDestroyView, on every teardown of the view,
        // including recreation after a configuration change.
        if (adEvent != null)
            adEvent.onViewDestroyed();
    }
}
