package org.zaltenex.cupidus.billing;

import java.util.HashMap;
import java.util.Map;

/** Productos consultados en Google Play, por su identificador. */
public final class Inventory {
  final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();

  public SkuDetails getSkuDetails(String sku) {
    return skuMap.get(sku);
  }
}
