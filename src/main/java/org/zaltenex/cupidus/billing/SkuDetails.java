/*
 * Parses one product's JSON from the details list into fields. optString yields an empty string
 * for a missing key, so no field is null.
 */
package org.zaltenex.cupidus.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Datos de un producto en Google Play. */
public final class SkuDetails {
  final String sku;
  public final String title;
  public final String description;
  public final String price;

  SkuDetails(String json) throws JSONException {
    JSONObject o = new JSONObject(json);
    // productId becomes the key BillingHelper uses in Inventory.
    sku = o.optString("productId");
    title = o.optString("title");
    description = o.optString("description");
    price = o.optString("price");
  }
}
