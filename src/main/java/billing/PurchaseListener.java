package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * onPurchasesUpdated gets the raw list of owned purchases. onPurchaseHistoryLoaded gets only new
 * purchases that passed the signature check.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(List<Purchase> list);

    void onPurchaseHistoryLoaded(ArrayList<?> list);
}
