package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

/**
 * Request for the solicitar_registro method.
 */
public final class SolicitarRegistro extends CupidusRequest<Void> {

  final CupidusApi api;

  protected SolicitarRegistro(CupidusApi api, String cupidusId, String tlfClaro) {
    // A POST with no response body; the result type is Void.
    super(api, "POST", "solicitar_registro", Void.class);
    this.api = api;
    // cupidusId and tlfClaro are both required and are checked here, before sending.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.tlfClaro = com.google.a.a.f.ag.a(tlfClaro,
        "Required parameter tlfClaro must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, which keeps SolicitarRegistro as the return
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

  @y
  private String tlfClaro;

  @Override
  public SolicitarRegistro set(String parameterName, Object value) {
    return (SolicitarRegistro) super.set(parameterName, value);
  }

}
