package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.MatchList;

/**
 * Request for the get_deseos method, answered with a {@link MatchList}.
 */
public final class GetDeseos extends CupidusRequest<MatchList> {

  final CupidusApi api;

  protected GetDeseos(CupidusApi api, String cupidusId) {
    // A GET answered with a MatchList; cupidusId is its only argument.
    super(api, "GET", "get_deseos", MatchList.class);
    this.api = api;
    // cupidusId is checked here, before any call is made.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, so each returns GetDeseos.
   */
  @Override
  public com.google.a.a.b.c.c a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public t b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.b.c.a.c c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @y
  private String cupidusId;

  @Override
  public GetDeseos set(String parameterName, Object value) {
    return (GetDeseos) super.set(parameterName, value);
  }

}
