package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

/**
 * Request for the set_registro_google_play method.
 */
public final class SetRegistroGooglePlay extends CupidusRequest<Void> {

  final CupidusApi api;

  protected SetRegistroGooglePlay(CupidusApi api, String cupidusId, String googlePlayToken) {
    // A POST with no response body, so the result type is Void.
    super(api, "POST", "set_registro_google_play", Void.class);
    this.api = api;
    // Both cupidusId and googlePlayToken are required and are checked on construction.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.googlePlayToken = com.google.a.a.f.ag.a(googlePlayToken,
        "Required parameter googlePlayToken must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, so each returns SetRegistroGooglePlay.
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

  @y
  private String googlePlayToken;

  @Override
  public SetRegistroGooglePlay set(String parameterName, Object value) {
    return (SetRegistroGooglePlay) super.set(parameterName, value);
  }

}
