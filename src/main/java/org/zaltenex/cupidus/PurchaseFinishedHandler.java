/*
 * Receives the end of the purchase flow and starts a PurchaseTask only for a successful result
 * whose developer payload matches the payload passed in. It stores the task on the activity, which
 * it reaches through the click listener's parent. Anything else is reported silently to ACRA and
 * starts nothing.
 */
package org.zaltenex.cupidus;

import org.acra.ACRA;
import org.zaltenex.cupidus.billing.BillingResult;
import org.zaltenex.cupidus.billing.OnPurchaseFinishedListener;
import org.zaltenex.cupidus.billing.Purchase;

/**
 * Fin del flujo de compra: una compra verificada con nuestro payload añade el pack en el servidor.
 */
final class PurchaseFinishedHandler implements OnPurchaseFinishedListener {
  final PurchaseClickListener parent;

  PurchaseFinishedHandler(PurchaseClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onPurchaseFinished(BillingResult result, Purchase purchase, String payload) {
    CupidusActivity activity = parent.parent.activity;
    // The failure test must come first: every failing result from
    // BillingHelper.handleActivityResult arrives with a null purchase, and only the ||
    // short-circuit keeps purchase.developerPayload from being read then.
    if (result.isFailure() || !payload.equals(purchase.developerPayload)) {
      ACRA.getErrorReporter().handleSilentException(new TraceException(
          "TRAZA: CupidusActivity, onIabPurchaseFinished, compra fallida: " + result));
      return;
    }
    activity.purchaseTask = new PurchaseTask(activity);
    activity.purchaseTask.execute();
  }
}
