/*
 * Builds a POST validar_registro request from three required strings, an id, an sms value and a
 * phone value, sent as query parameters; the reply is parsed into a UserProfile.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.UserProfile;

/**
 * Request for the validar_registro method.
 */
public final class ValidarRegistro extends CupidusRequest<UserProfile> {

  final CupidusApi api;

  protected ValidarRegistro(CupidusApi api, String cupidusId, String sms, String tlfUsr) {
    super(api, "POST", "validar_registro", UserProfile.class);
    this.api = api;
    // Checks run in argument order, cupidusId, then sms, then tlfUsr, so the first null one
    // decides the NullPointerException message.
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
    this.sms = Preconditions.checkNotNull(sms, "Required parameter sms must be specified.");
    this.tlfUsr = Preconditions.checkNotNull(tlfUsr, "Required parameter tlfUsr must be specified.");
  }

  @Key
  private String cupidusId;

  @Key
  private String sms;

  @Key
  private String tlfUsr;

  @Override
  public ValidarRegistro set(String parameterName, Object value) {
    return (ValidarRegistro) super.set(parameterName, value);
  }

}
