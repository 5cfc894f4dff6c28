package org.zaltenex.cupidus;

import org.zaltenex.cupidus.billing.BillingResult;
import org.zaltenex.cupidus.billing.OnIabSetupFinishedListener;

/**
 * Guarda el resultado de la configuración de In-app Billing; si fue bien, se puede comprar.
 */
final class BillingSetupListener implements OnIabSetupFinishedListener {
  final CupidusActivity activity;

  BillingSetupListener(CupidusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onIabSetupFinished(BillingResult result) {
    activity.purchaseResult = result;
    activity.packPurchased = !result.isFailure();
  }
}
