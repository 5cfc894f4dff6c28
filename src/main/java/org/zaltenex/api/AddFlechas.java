/*
 * Builds a POST add_flechas request whose two required values, set once in the constructor, go out
 * as query parameters; the reply is parsed into a UserProfile.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the add_flechas method.
 */
public final class AddFlechas extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected AddFlechas(CupidusApi api, String cupidusId, Integer numFlechas) {
    super(api, "POST", "add_flechas", UserProfile.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
    // A null count throws NullPointerException here, before any call is made.
    this.numFlechas = Preconditions.checkNotNull(numFlechas,
        "Required parameter numFlechas must be specified.");
  }

  @Key
  private String cupidusId;

  @Key
  private Integer numFlechas;

  @Override
  public AddFlechas set(String parameterName, Object value) {
    // Narrows the return type so chained set calls keep this class; the cast holds because
    // super.set returns this request.
    return (AddFlechas) super.set(parameterName, value);
  }

}
