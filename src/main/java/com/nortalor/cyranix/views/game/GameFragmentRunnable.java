/*
 * Deferred work on the game screen, chosen by kind. The kinds read the auto-play layout's position
 * and reveal the game container, start particles, restore bids into the presenter, fill the
 * subscription offer texts from billing product details, or hide a view. target and payload are
 * cast according to kind, so callers must pass matching types.
 */
package com.nortalor.cyranix.views.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.ProductDetails;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameFragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public GameFragmentRunnable(GameFragment target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                GameFragment gameFragment = (GameFragment) target;
                int[] location = (int[]) payload;

                // The payload array is filled with the auto-play layout's window X and Y, which
                // become bidWinnerIndex and lastStatus; a -1 in either one stops the reveal.
                gameFragment.gameLayer.bottomCard.autoPlayLayout.getLocationInWindow(location);
                gameFragment.bidWinnerIndex = location[0];
                gameFragment.lastStatus = location[1];

                if (gameFragment.bidWinnerIndex == -1 || gameFragment.lastStatus == -1) return;

                gameFragment.hideTurnIndicators();
                gameFragment.gameContainer.setVisibility(View.VISIBLE);
                // After the container is shown, task 15 is posted to autoPlayRoot's queue and task
                // 16 runs on statusText4 10 ms later.
                gameFragment.autoPlayRoot.post(new GameFragmentDelayedTask(gameFragment, 15));
                gameFragment.statusText4.postDelayed(new GameFragmentDelayedTask(gameFragment, 16), 10L);
            }
            case 1 -> {
                GameFragment gameFragment = (GameFragment) target;
                ViewGroup containerView = (ViewGroup) payload;

                // Particles start only while the fragment has a context and is visible.
                if (gameFragment.getContext() == null) return;
                if (!gameFragment.isVisible()) return;

                AnimationUtil.startParticles(gameFragment.getActivity(), containerView);
            }
            case 2 -> {
                GameFragment gameFragment = (GameFragment) target;
                ArrayList bidsRestored = (ArrayList) payload;
                if (gameFragment.presenter == null) return;
                gameFragment.presenter.restoreBids(bidsRestored);
            }
            case 3 -> {
                GameFragment gameFragment = (GameFragment) target;
                List<ProductDetails> productDetailsList = (List<ProductDetails>) payload;

                if (gameFragment.getContext() == null) return;

                // responseCode is only logged; the product list alone decides what is shown.
                int responseCode = gameFragment.responseCode;
                if (gameFragment.getActivity() == null) return;

                Utilities.logD("BillingManager", "onSkuDetailsResponse : responseCode = " + responseCode + "\n\n" + new Gson().toJson(productDetailsList));

                // A null or empty list leaves every text as it was.
                if (productDetailsList == null || productDetailsList.size() == 0) return;

                Iterator<ProductDetails> iterator = productDetailsList.iterator();
                while (iterator.hasNext()) {
                    ProductDetails productDetails = iterator.next();

                    // Products without subscription offers are skipped; for the others, only the
                    // first offer's pricing phases are read.
                    if (productDetails.getSubscriptionOfferDetails() == null || productDetails.getSubscriptionOfferDetails().isEmpty()) continue;

                    Utilities.log("Dev_Game", "product = " + productDetails.getTitle() + " + " + productDetails.getDescription() + " + " + productDetails.getProductId());

                    List<ProductDetails.PricingPhase> pricingPhaseList = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                    Iterator<ProductDetails.PricingPhase> phaseIterator = pricingPhaseList.iterator();

                    while (true) {
                        // This point is reached only when no phase is free. The first phase fills
                        // the texts, and the return below ends the whole run, so later products
                        // are never read.
                        if (!phaseIterator.hasNext()) {
                            // No free trial phase: show the first paid phase
                            ProductDetails.PricingPhase phase = pricingPhaseList.get(0);

                            String formattedPrice = phase.getFormattedPrice();
                            CommonUtil.safeFormatDuration(phase.getBillingPeriod());
                            gameFragment.bidText2.setText(gameFragment.getString(R.string.sub_cards, 1));
                            // A finite-recurring phase with a positive price shows playerNameText
                            // with the second phase's price when there is one; for example, phases
                            // 0.99 then 4.99 show 4.99. Otherwise playerNameText is hidden.
                            if (phase.getRecurrenceMode() != ProductDetails.RecurrenceMode.FINITE_RECURRING || phase.getPriceAmountMicros() <= 0L) {
                                gameFragment.chatHintText.setText(gameFragment.getString(R.string.subscribe_days, formattedPrice));
                                gameFragment.playerNameText.setVisibility(View.GONE);
                            } else {
                                gameFragment.chatHintText.setText(gameFragment.getString(R.string.subscribe_days, formattedPrice));
                                gameFragment.playerNameText.setVisibility(View.VISIBLE);

                                if (pricingPhaseList.size() > 1) {
                                    ProductDetails.PricingPhase nextPhase = pricingPhaseList.get(1);

                                    gameFragment.playerNameText.setText(gameFragment.getString(R.string.sub_price, nextPhase.getFormattedPrice()));
                                }
                            }

                            // This is the product id that GameFragmentClickListener code 23 later
                            // launches for purchase.
                            gameFragment.reportText = productDetails.getProductId();
                            return;
                        }

                        ProductDetails.PricingPhase phase = phaseIterator.next();
                        String formattedSub = CommonUtil.safeFormatDuration(phase.getBillingPeriod());

                        Utilities.log("Dev_Game", "phase = " + phase.getFormattedPrice() + " + " + phase.getPriceAmountMicros() + " + " + phase.getPriceCurrencyCode() + " + " + phase.getBillingPeriod() + " + " + phase.getRecurrenceMode());

                        // A zero-price phase fills the free-trial text with its formatted period,
                        // and the phase right after it supplies the price shown next.
                        if (phase.getPriceAmountMicros() == 0) {
                            gameFragment.bidText2.setText(gameFragment.getString(R.string.subscribe_days_free));
                            gameFragment.chatHintText.setText(gameFragment.getString(R.string.subscribe_free_trial, formattedSub));
                            gameFragment.playerNameText.setVisibility(View.VISIBLE);

                            int followingIndex = pricingPhaseList.indexOf(phase) + 1;
                            if (followingIndex < pricingPhaseList.size()) {
                                ProductDetails.PricingPhase phaseFollowing = pricingPhaseList.get(followingIndex);
                                String followingPrice = phaseFollowing.getFormattedPrice();
                                String followingPeriod = phaseFollowing.getBillingPeriod();

                                // Billing periods are ISO 8601 durations, so "P1W" contains W and
                                // gets the per-week string, while "P1M" gets the plain price
                                // string.
                                if (followingPeriod.contains("W")) {
                                    gameFragment.playerNameText.setText(gameFragment.getString(R.string.sub_price_per_week, followingPrice));
                                } else {
                                    gameFragment.playerNameText.setText(gameFragment.getString(R.string.sub_price, followingPrice));
                                }
                            }

                            gameFragment.reportText = productDetails.getProductId();
                            productDetails.getName();
                            pricingPhaseList.size();
                            // break ends only the phase scan. The outer loop goes on, so a later
                            // product with offers overwrites these texts and reportText.
                            break;
                        }
                    }
                }
            }
            default -> {
                // Kind 4 from the second constructor, and any other unmatched kind, hides the
                // payload view; a null payload is ignored.
                View animatedView = (View) payload;
                if (animatedView == null) return;
                animatedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a kind 4 task; context is not stored, and only payload is used when the task runs.
     */
    public GameFragmentRunnable(GameViewLayer target, Context context, View payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }
}
