/*
 * Serves several callback interfaces for different screens, so which method may be called depends
 * on the target supplied. onDialogCancelled needs a DailySpinWheelDialog, onFinished a
 * LocalChallengeFragment, onDismiss another instance of this class, and onProductDetailsResponse a
 * PowerUpByAdsDialog. A mismatched target fails at the cast with ClassCastException. The billing
 * handler reads the returned subscription offers to fill the dialog's price texts and
 * pendingMessage.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.DialogCancelListener;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.MultiplayerBetAmountAdapter;

import java.util.List;

/** Shared callback; each interface method casts {@code target} to the object it serves. */
public final class SharedDialogCallback implements DialogCancelListener, ResumeTheGame.ResumeGameCallback, MultiplayerBetAmountAdapter.EventListener, CommonUtil.AnimationListener, ProductDetailsResponseListener {
    public final Object target;

    public SharedDialogCallback(Object target) { this.target = target; }

    @Override
    public void onDialogCancelled() {
        DailySpinWheelDialog dialog = (DailySpinWheelDialog) target;
        dialog.adShowing = false;
        dialog.playMusic(dialog.activity);
        if (dialog.isRewardPending) {
            dialog.isRewardPending = false;
            if (dialog.replayHolder != null) {
                dialog.replayHolder.dismissWithCallback(
                        new DailySpinWheelAction(dialog, 2));
            }
        } else {
            dialog.updateCountdown();
            if (dialog.replayHolder != null) {
                dialog.replayHolder.enableSpinAgain();
                dialog.replayHolder.stopProgress();
            }
        }
    }

    @Override
    public void onFinished() {
        LocalChallengeFragment fragment = (LocalChallengeFragment) target;
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                try {
                    // The dialog is created once and then reused. It is shown only when it is
                    // neither visible nor added, so repeated finish events do not stack copies.
                    if (fragment.customWebUrlDialog == null) {
                        fragment.customWebUrlDialog = new CustomWebUrlDialog();
                    }
                    if (!fragment.customWebUrlDialog.isVisible()
                            && !fragment.customWebUrlDialog.isAdded()) {
                        fragment.customWebUrlDialog.show(fragment.getFragmentManager(), "CustomWebUrlDialog");
                    }
                } catch (Exception e) {
                    CommonUtil.logException(e);
                }
            }
            // Runs outside the try, so the info button is re-enabled even when showing the dialog
            // threw.
            fragment.binding.modeInfoButton.setEnabled(true);
        }
    }

    /**
     * Here target is another SharedDialogCallback, whose own target must be a
     * DailySpinWheelDialog.
     */
    @Override
    public void onDismiss() {
        ((SharedDialogCallback) target).onDialogCancelled();
    }

    @Override
    public void onProductDetailsResponse(BillingResult responseCode, QueryProductDetailsResult result) {
        PowerUpByAdsDialog dialog = (PowerUpByAdsDialog) target;
        int billingResponseCode = PowerUpByAdsDialog.DEFAULT_VALUE;
        List<ProductDetails> productDetailsList = result.getProductDetailsList();
        // The list is stored before the activity check, so it is kept even when the dialog has no
        // activity.
        dialog.productList = productDetailsList;
        if (dialog.activity != null) {
            Utilities.log("BillingManager", "onSkuDetailsResponse : responseCode = " + responseCode);
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                for (ProductDetails product : productDetailsList) {
                    Utilities.log("BillingManager", "product = " + product.getTitle() + " + " + product.getDescription() + " + " + product.getProductId());
                    // Products with no subscription offers are skipped. Only the first offer's
                    // pricing phases are read.
                    if (product.getSubscriptionOfferDetails() != null && !product.getSubscriptionOfferDetails().isEmpty()) {
                        List<ProductDetails.PricingPhase> priceList =
                                product.getSubscriptionOfferDetails().get(0)
                                        .getPricingPhases().getPricingPhaseList();
                        Utilities.log("BillingManager", "phaseSize = " + priceList.size());
                        // Looks for the first free phase (0 micros). For phases [P1W free, P1M
                        // 4.99], the header shows the free duration, and the "then" text uses
                        // sub_price with 4.99 because P1M has no W.
                        for (int g = 0; g < priceList.size(); g++) {
                            ProductDetails.PricingPhase pricingPhase = priceList.get(g);
                            String duration = CommonUtil.safeFormatDuration(pricingPhase.getBillingPeriod());
                            Utilities.log("BillingManager", "phase = " + pricingPhase.getFormattedPrice() + " + " + pricingPhase.getPriceAmountMicros() + " + " + pricingPhase.getPriceCurrencyCode() + " + " + pricingPhase.getBillingPeriod() + " + " + pricingPhase.getRecurrenceMode());
                            if (pricingPhase.getPriceAmountMicros() == 0L) {
                                dialog.subscribeHeaderText.setText(dialog.activity.getString(R.string.subscribe_free, new Object[]{duration}));
                                if (g + 1 < priceList.size()) {
                                    ProductDetails.PricingPhase pricingPhase1 = priceList.get(g + 1);
                                    String formattedPrice = pricingPhase1.getFormattedPrice();
                                    Utilities.log("BillingManager", "phase = " + pricingPhase1.getFormattedPrice() + " + " + pricingPhase1.getPriceAmountMicros() + " + " + pricingPhase1.getPriceCurrencyCode() + " + " + pricingPhase1.getBillingPeriod() + " + " + pricingPhase1.getRecurrenceMode());
                                    dialog.thenPriceText.setVisibility(View.VISIBLE);
                                    if (pricingPhase1.getBillingPeriod().contains("W")) {
                                        dialog.thenPriceText.setText(dialog.activity.getString(R.string.sub_price_per_week, new Object[]{formattedPrice}));
                                    } else {
                                        dialog.thenPriceText.setText(dialog.activity.getString(R.string.sub_price, new Object[]{formattedPrice}));
                                    }
                                }
                                dialog.pendingMessage = product.getProductId();
                                // This return ends the whole callback, so products after the one
                                // with a free phase are never examined.
                                return;
                            }
                        }
                        ProductDetails.PricingPhase firstPhase = priceList.get(0);
                        // Reached only when no phase is free. If the first phase has recurrence
                        // mode 2 and a positive price, its price is shown per month and the second
                        // phase, if any, is shown as the later price.
                        if (firstPhase.getRecurrenceMode() == 2 && firstPhase.getPriceAmountMicros() > 0L) {
                            String str3 = firstPhase.getFormattedPrice();
                            if (dialog.subscribePerMonthText != null) {
                                dialog.subscribePerMonthText.setText(dialog.activity.getString(R.string.subs_per_month, new Object[]{str3}));
                            }
                            if (dialog.thenPriceText != null && priceList.size() > 1) {
                                ProductDetails.PricingPhase pricingPhase = priceList.get(1);
                                dialog.thenPriceText.setVisibility(View.VISIBLE);
                                dialog.thenPriceText.setText(dialog.activity.getString(R.string.sub_price, new Object[]{pricingPhase.getFormattedPrice()}));
                            }
                            dialog.pendingMessage = product.getProductId();
                        } else {
                            // Any other first phase still fills the per-month text, but the later
                            // price text is hidden.
                            String str3 = firstPhase.getFormattedPrice();
                            if (dialog.subscribePerMonthText != null) {
                                dialog.subscribePerMonthText.setText(dialog.activity.getString(R.string.subs_per_month, new Object[]{str3}));
                            }
                            if (dialog.thenPriceText != null) {
                                dialog.thenPriceText.setVisibility(View.GONE);
                            }
                            // Every product with offers overwrites pendingMessage, so after the
                            // loop it holds the last such product's id.
                            dialog.pendingMessage = product.getProductId();
                        }
                        Utilities.logD("BillingManager", "onProductDetails: " + product.getName() + " phases=" + priceList.size() + " firstPhase=" + firstPhase.getFormattedPrice() + " period=" + firstPhase.getBillingPeriod());
                    }
                }
            }
        }
    }
}
