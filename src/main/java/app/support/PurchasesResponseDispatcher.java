/*
 * Billing listener that receives a purchases query response and forwards the stored owner and
 * callback, plus the billing result and purchase list. Mode 0 sends them to Ah.b and any other
 * mode to Ah.a. The constructor takes mode first, but both handlers receive owner before callback.
 */
package app.support;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Ah;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Forwards a purchases query response to one of the {@link Ah} handlers, chosen by mode. */
public final class PurchasesResponseDispatcher implements PurchasesResponseListener {
  public final Function1 callback;
  public final Ah owner;
  public final int mode;

  public PurchasesResponseDispatcher(int mode, Ah owner, Function1 callback) {
    this.mode = mode;
    this.owner = owner;
    this.callback = callback;
  }

  /**
   * The result and the untyped list are passed on unchanged; this listener does not check the
   * response code itself.
   */
  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
    switch (mode) {
      case 0:
        Ah.b(owner, callback, billingResult, purchases);
        break;
      default:
        Ah.a(owner, callback, billingResult, purchases);
        break;
    }
  }
}
