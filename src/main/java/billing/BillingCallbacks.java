package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The billing connection listener (kind 0). The other kinds that were merged into this class were
 * ad, network and media SDK internals that nothing in the app creates; they are left out.
 */
public final class BillingCallbacks implements BillingClientStateListener {
    public final int kind;
    public Object owner;
    public Object delegate;

    /**
     * Billing uses kind 0. The delegate is the BillingManager and the owner is the Runnable to run
     * after a successful setup.
     */
    public BillingCallbacks(int kind, Object delegate, Object owner) {
        this.kind = kind;
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * A drop only clears the flag. The next kind 0 BillingRunnable or queryProductDetailsList call
     * connects again.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        ((BillingManager) this.delegate).connected = false;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager manager = (BillingManager) this.delegate;
        billingResult.getResponseCode();
        // The pending task runs only on response code 0.
        if (billingResult.getResponseCode() == 0) {
            manager.connected = true;
            Runnable runnable = (Runnable) this.owner;
            if (runnable != null) {
                runnable.run();
            }
        }
        // The code is stored on every result, but only after the task has run, so the task still
        // sees the previous code.
        manager.responseCode = billingResult.getResponseCode();
    }
}
