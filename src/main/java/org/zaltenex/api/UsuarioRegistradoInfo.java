package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.MatchData;

/**
 * Request for the usuario_registrado_info method, answered with a {@link MatchData}.
 */
public final class UsuarioRegistradoInfo extends CupidusRequest<MatchData> {

  final CupidusApi api;

  protected UsuarioRegistradoInfo(CupidusApi api, String cupidusId) {
    // Uses POST even though it returns data, and the answer is read as a MatchData.
    super(api, "POST", "usuario_registrado_info", MatchData.class);
    this.api = api;
    // cupidusId is the only argument and is checked on construction.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, so each returns UsuarioRegistradoInfo.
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
  public UsuarioRegistradoInfo set(String parameterName, Object value) {
    return (UsuarioRegistradoInfo) super.set(parameterName, value);
  }

}
