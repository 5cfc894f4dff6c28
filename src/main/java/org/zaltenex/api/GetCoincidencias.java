package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.MatchList;

/**
 * Request for the get_coincidencias method, answered with a {@link MatchList}.
 */
public final class GetCoincidencias extends CupidusRequest<MatchList> {

  final CupidusApi api;

  protected GetCoincidencias(CupidusApi api, String cupidusId) {
    // A GET with only cupidusId as its argument, answered with a MatchList.
    super(api, "GET", "get_coincidencias", MatchList.class);
    this.api = api;
    // cupidusId is checked on construction, so a bad value fails before anything is sent.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, which keeps GetCoincidencias as the return
   * type.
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
  public GetCoincidencias set(String parameterName, Object value) {
    return (GetCoincidencias) super.set(parameterName, value);
  }

}
