/*
 * Sends a POST to set_registro_google_play with a profile id and a Google Play token, both
 * required and sent as query parameters; the Void response type means no model object comes back.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

/**
 * Request for the set_registro_google_play method.
 */
public final class SetRegistroGooglePlay extends CupidusRequest<Void> {

  final CupidusApi api;

  protected SetRegistroGooglePlay(CupidusApi api, String cupidusId, String googlePlayToken) {
    super(api, "POST", "set_registro_google_play", Void.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
    // A null token throws NullPointerException here, after the id check has passed.
    this.googlePlayToken = Preconditions.checkNotNull(googlePlayToken,
        "Required parameter googlePlayToken must be specified.");
  }

  @Key
  private String cupidusId;

  @Key
  private String googlePlayToken;

  @Override
  public SetRegistroGooglePlay set(String parameterName, Object value) {
    return (SetRegistroGooglePlay) super.set(parameterName, value);
  }

}
