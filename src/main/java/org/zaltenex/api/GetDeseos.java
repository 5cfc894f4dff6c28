/*
 * Same shape as the other single-id reads: a GET to get_deseos with the id as a query parameter,
 * answered by a MatchList.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.MatchList;

/**
 * Request for the get_deseos method, answered with a {@link MatchList}.
 */
public final class GetDeseos extends CupidusRequest<MatchList> {

  final CupidusApi api;

  protected GetDeseos(CupidusApi api, String cupidusId) {
    super(api, "GET", "get_deseos", MatchList.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  @Key
  private String cupidusId;

  @Override
  public GetDeseos set(String parameterName, Object value) {
    // Casting back to GetDeseos keeps chained set calls on this type; super.set returns this
    // request.
    return (GetDeseos) super.set(parameterName, value);
  }

}
