/*
 * Builds a GET get_registrados request keyed by one required id and reads the reply as a
 * MatchList.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.MatchList;

/**
 * Request for the get_registrados method, answered with a {@link MatchList}.
 */
public final class GetRegistrados extends CupidusRequest<MatchList> {

  /**
   * Holds the client passed to super, the same object getAbstractGoogleClient returns.
   */
  final CupidusApi api;

  protected GetRegistrados(CupidusApi api, String cupidusId) {
    super(api, "GET", "get_registrados", MatchList.class);
    this.api = api;
    // Rejects a null id with NullPointerException.
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  @Key
  private String cupidusId;

  @Override
  public GetRegistrados set(String parameterName, Object value) {
    return (GetRegistrados) super.set(parameterName, value);
  }

}
