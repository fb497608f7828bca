/*
 * Two-step purchase loader for BillingManager: kind 0 makes sure the client is connected,
 * connecting first when needed, then runs a kind 1 task that queries owned in-app purchases and
 * passes the reply to handlePurchasesResult.
 */
package billing;

import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingRunnable implements Runnable {
    public final int kind;
    public final BillingManager owner;

    public BillingRunnable(BillingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingManager manager = this.owner;
                Runnable queryTask = new BillingRunnable(manager, 1);
                if (manager.connected) {
                    queryTask.run();
                } else if (manager.client != null) {
                    // The kind 1 task runs from onBillingSetupFinished only if setup returns 0.
                    manager.client.startConnection(new BillingCallbacks(0, manager, queryTask));
                }
                break;
            default:
                // An exception while starting the query is printed and dropped, and
                // handlePurchasesResult is then not called.
                try {
                    QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                    this.owner.client.queryPurchasesAsync(params, this.owner::handlePurchasesResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    break;
                }
                break;
        }
    }
}
