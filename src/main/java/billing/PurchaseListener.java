package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * onProductsLoaded gets the raw list. onPurchasesReady gets only purchases that passed the
 * signature check.
 */
public interface PurchaseListener {
    void onProductsLoaded(List list);

    void onPurchasesReady(ArrayList list);
}
