package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.applovin.impl.sdk.network.f_2;
import com.nortalor.cyranix.views.MainActivity;
import com.bumptech.glide.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import qf.d0_2;
import qf.i0_2;
import qf.i1_2;

/**
 * Wraps one BillingClient for the activity. connected follows the setup and disconnect callbacks.
 * purchases holds only purchases whose signature check passed.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public final MainActivity activity;
    public final PurchaseListener listener;
    public BillingClient client;
    /**
     * Stays -1 until the first setup result arrives.
     */
    public int responseCode = -1;
    public boolean connected;
    public final ArrayList purchases = new ArrayList();

    public BillingManager(MainActivity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        builder.enablePendingPurchases(params);
        builder.setListener(this);
        client = builder.build();
        // Connects right away. On success the kind 0 task finds connected set and queries
        // purchases directly.
        BillingRunnable connectTask = new BillingRunnable(this, 0);
        if (client != null) {
            client.startConnection(new BillingCallbacks(0, this, connectTask));
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // Purchases already acknowledged are skipped. With a null client nothing is sent.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            b3.d_2 responseListener = new b3.d_2(25, this, purchase);
            if (client != null) {
                client.acknowledgePurchase(params, responseListener);
                return;
            }
            return;
        }
        purchase.toString();
    }

    /**
     * Only a 0 response with a non-null client clears the stored purchases and passes the raw list
     * to onProductsLoaded. All other paths do nothing. purchases must not be null.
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
                    listener.onProductsLoaded(purchases);
                    return;
                }
                return;
            }
            billingResult.getResponseCode();
            return;
        }
        billingResult.getResponseCode();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // A null list or a non-zero code leaves the previous purchases as they were.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            this.purchases.clear();
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean check = false;
                try {
                    // An IOException from the check counts as not verified, and the purchase is
                    // left out.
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
                // The listener gets this manager's own list, which the next successful update
                // clears in place.
                listener.onPurchasesReady(this.purchases);
            }
        }
    }

    /**
     * Returns without querying when client is null. Unlike queryProductDetailsList, it never
     * connects.
     */
    public final void queryProductDetails(String productId, String productType) {
        i1_2 productList = i0_2.x(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build());
        bi.b_2 consumer = new bi.b_2(13, this, productId, productType);
        QueryProductDetailsParams detailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        HashMap hashMap = new HashMap();
        BillingClient client = this.client;
        if (client == null) {
            return;
        }
        client.queryProductDetailsAsync(detailsParams, new b3.d_2(26, hashMap, consumer));
    }

    public final void queryProductDetailsList(String productType, List productIds, ProductDetailsResponseListener listener) {
        d0_2 builder = i0_2.p();
        Iterator it = productIds.iterator();
        while (it.hasNext()) {
            String productId = (String) it.next();
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build();
            builder.a(product);
        }
        i1_2 productList = builder.g();
        f_2 r = new f_2(26, this, productList, listener);
        // Runs at once when connected. Otherwise it connects and runs only after a successful
        // setup. With a null client r never runs.
        if (connected) {
            r.run();
        } else if (client != null) {
            client.startConnection(new BillingCallbacks(0, this, r));
        }
    }
}
