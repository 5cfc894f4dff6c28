package org.zaltenex.cupidus.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Una compra devuelta por Google Play, con su firma ya verificada. */
public final class Purchase {
  public final String developerPayload;

  Purchase(String json) throws JSONException {
    developerPayload = new JSONObject(json).optString("developerPayload");
  }
}
