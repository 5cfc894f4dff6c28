package org.zaltenex.cupidus.billing;

/** Se llama al terminar el flujo de compra; purchase es null si la compra falló. */
public interface OnPurchaseFinishedListener {
  void onPurchaseFinished(BillingResult result, Purchase purchase, String payload);
}
