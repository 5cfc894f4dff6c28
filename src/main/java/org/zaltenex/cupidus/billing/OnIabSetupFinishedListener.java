package org.zaltenex.cupidus.billing;

/** Se llama al terminar la configuración de In-app Billing. */
public interface OnIabSetupFinishedListener {
  void onIabSetupFinished(BillingResult result);
}
