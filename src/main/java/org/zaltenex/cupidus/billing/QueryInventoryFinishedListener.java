package org.zaltenex.cupidus.billing;

/** Se llama, en el hilo principal, al terminar la consulta del inventario. */
public interface QueryInventoryFinishedListener {
  void onInventoryFinished(BillingResult result, Inventory inventory);
}
