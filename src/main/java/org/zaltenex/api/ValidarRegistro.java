package org.zaltenex.api;

import com.google.a.a.f.t;
import com.google.a.a.f.y;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the validar_registro method.
 */
public final class ValidarRegistro extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected ValidarRegistro(CupidusApi api, String cupidusId, String sms, String tlfUsr) {
    // A POST answered with a UserProfile.
    super(api, "POST", "validar_registro", UserProfile.class);
    this.api = api;
    // cupidusId, sms and tlfUsr are all required; each is checked in turn, so the first bad value
    // is the one reported.
    this.cupidusId = com.google.a.a.f.ag.a(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.sms = com.google.a.a.f.ag.a(sms, "Required parameter sms must be specified.");
    this.tlfUsr = com.google.a.a.f.ag.a(tlfUsr, "Required parameter tlfUsr must be specified.");
  }

  /**
   * The a, b and c overrides all route through set, so each returns ValidarRegistro.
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
  private String sms;

  @y
  private String tlfUsr;

  @Override
  public ValidarRegistro set(String parameterName, Object value) {
    return (ValidarRegistro) super.set(parameterName, value);
  }

}
