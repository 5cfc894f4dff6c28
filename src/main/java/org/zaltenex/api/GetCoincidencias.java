/*
 * Builds a GET get_coincidencias request for one required id, sent as a query parameter, and
 * parses the reply into a MatchList.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.MatchList;

/**
 * Request for the get_coincidencias method, answered with a {@link MatchList}.
 */
public final class GetCoincidencias extends CupidusRequest<MatchList> {

  final CupidusApi api;

  protected GetCoincidencias(CupidusApi api, String cupidusId) {
    super(api, "GET", "get_coincidencias", MatchList.class);
    this.api = api;
    // A null id throws NullPointerException with the message below, before the request exists.
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  @Key
  private String cupidusId;

  @Override
  public GetCoincidencias set(String parameterName, Object value) {
    return (GetCoincidencias) super.set(parameterName, value);
  }

}
