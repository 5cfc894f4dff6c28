package org.zaltenex.cupidus.billing;

/**
 * Resultado de una operación de In-app Billing: el código de respuesta y su mensaje.
 */
public final class BillingResult {
  public final int response;
  final String message;

  public BillingResult(int response, String message) {
    this.response = response;
    this.message = message;
  }

  public boolean isFailure() {
    return response != 0;
  }

  @Override
  public String toString() {
    return "IabResult: " + message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
  }
}
