/*
 * Wraps a Play Billing client for MainActivity. The constructor builds the client with pending
 * one-time purchases enabled and this as the purchase listener, then connects; after a successful
 * setup, a BillingRunnable queries owned in-app purchases, and handlePurchasesResult forwards them
 * to the PurchaseListener. Purchases arriving through onPurchasesUpdated are kept only if their
 * JSON and signature pass e_2.y. The BillingCallbacks connection listener writes connected and
 * responseCode, and queryProductDetailsList and BillingRunnable read connected to decide whether
 * to connect first.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.nortalor.cyranix.views.MainActivity;
import com.bumptech.glide.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    public final MainActivity activity;
    public final PurchaseListener listener;
    public BillingClient client;
    /**
     * -1 until a setup finishes; after that, the latest setup's billing response code.
     */
    public int responseCode = -1;
    public boolean connected;
    /**
     * Holds the purchases from the last successful update that passed the signature check. Both
     * result handlers clear it on a 0 response.
     */
    public final ArrayList purchases = new ArrayList();

    /**
     * Connection starts at once, and the kind 0 BillingRunnable runs after a successful setup, so
     * owned purchases load without a further call.
     */
    public BillingManager(MainActivity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        builder.enablePendingPurchases(params);
        builder.setListener(this);
        client = builder.build();
        BillingRunnable connectTask = new BillingRunnable(this, 0);
        if (client != null) {
            client.startConnection(new BillingCallbacks(0, this, connectTask));
        }
    }

    /**
     * Acknowledges by purchase token only when the purchase is unacknowledged and a client exists;
     * an already acknowledged purchase is left as it is.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            if (client != null) {
                client.acknowledgePurchase(params, result -> result.getResponseCode());
                return;
            }
            return;
        }
        purchase.toString();
    }

    /**
     * Only a 0 response with a non-null client clears the stored purchases and passes the raw list
     * to onPurchasesUpdated. All other paths do nothing. purchases must not be null.
     */
    public final void handlePurchasesResult(BillingResult billingResult, List purchases) {
        billingResult.toString();
        billingResult.getResponseCode();
        billingResult.getResponseCode();
        purchases.size();
        if (client != null) {
            if (billingResult.getResponseCode() == 0) {
                this.purchases.clear();
                if (listener != null) {
                    listener.onPurchasesUpdated(purchases);
                    return;
                }
                return;
            }
            billingResult.getResponseCode();
            return;
        }
        billingResult.getResponseCode();
    }

    /**
     * With response 0 and a non-null list, rebuilds purchases from only the entries whose original
     * JSON and signature pass e_2.y; an IOException from the check counts as a failure. Any other
     * code, such as a cancelled flow, leaves the stored list untouched.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            this.purchases.clear();
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean check = false;
                try {
                    check = e_2.y(purchase.getOriginalJson(), purchase.getSignature());
                } catch (IOException e) {
                    e.toString();
                }
                if (check) {
                    purchase.toString();
                    this.purchases.add(purchase);
                } else {
                    purchase.toString();
                }
            }
            if (listener != null) {
                // The listener gets the manager's own list, not a copy, so the contents it sees
                // are cleared and refilled on the next successful update.
                listener.onPurchaseHistoryLoaded(this.purchases);
            }
        }
    }

    /** Starts the purchase of one product, under the name LimitedSaleSpins calls it by. */
    public final void initiatePurchaseFlow(String productId, String productType) {
        queryProductDetails(productId, productType);
    }

    /**
     * Starts the purchase of one product: queries its details, then launches the billing flow
     * with them (with the first offer of a subscription). Returns without querying when client is
     * null. Unlike queryProductDetailsList, it never connects.
     */
    public final void queryProductDetails(String productId, String productType) {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build());
        QueryProductDetailsParams detailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        // Maps returned product ids to their details; only the entry for productId is used.
        HashMap hashMap = new HashMap();
        BillingClient client = this.client;
        if (client == null) {
            return;
        }
        client.queryProductDetailsAsync(detailsParams, (billingResult, result) -> {
            for (ProductDetails details : result.getProductDetailsList()) {
                hashMap.put(details.getProductId(), details);
            }
            ProductDetails details = (ProductDetails) hashMap.get(productId);
            // Gives up without a callback on a non-zero code or when the product was not returned.
            if (billingResult.getResponseCode() != 0 || details == null) {
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // Subscriptions carry the first offer's token; one-time products have no offer
            // details, so no token is set.
            if (offers != null && !offers.isEmpty()) {
                params.setOfferToken(offers.get(0).getOfferToken());
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(params.build())).build();
            activity.runOnUiThread(() -> client.launchBillingFlow(activity, flowParams));
        });
    }

    /**
     * Builds one entry per id, all of the same type. It queries at once when connected; otherwise
     * it connects first, and the query runs from onBillingSetupFinished only if setup returns 0.
     * With no client and no connection, nothing happens and listener is never called.
     */
    public final void queryProductDetailsList(String productType, List productIds, ProductDetailsResponseListener listener) {
        ImmutableList.Builder<QueryProductDetailsParams.Product> builder = ImmutableList.builder();
        Iterator it = productIds.iterator();
        while (it.hasNext()) {
            String productId = (String) it.next();
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build();
            builder.add(product);
        }
        ImmutableList<QueryProductDetailsParams.Product> productList = builder.build();
        // client is read when the runnable runs, not when it is created.
        Runnable r = () -> client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), listener);
        if (connected) {
            r.run();
        } else if (client != null) {
            client.startConnection(new BillingCallbacks(0, this, r));
        }
    }
}
