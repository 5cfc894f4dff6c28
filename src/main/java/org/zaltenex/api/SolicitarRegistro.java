/*
 * Builds a POST solicitar_registro request from an id and a phone string, both required query
 * parameters; the response is typed Void.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

/**
 * Request for the solicitar_registro method.
 */
public final class SolicitarRegistro extends CupidusRequest<Void> {

  final CupidusApi api;

  protected SolicitarRegistro(CupidusApi api, String cupidusId, String tlfClaro) {
    super(api, "POST", "solicitar_registro", Void.class);
    this.api = api;
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
    // Checked after cupidusId, so when both are null the error names cupidusId.
    this.tlfClaro = Preconditions.checkNotNull(tlfClaro,
        "Required parameter tlfClaro must be specified.");
  }

  @Key
  private String cupidusId;

  @Key
  private String tlfClaro;

  @Override
  public SolicitarRegistro set(String parameterName, Object value) {
    // Returns this request as SolicitarRegistro so set calls can be chained.
    return (SolicitarRegistro) super.set(parameterName, value);
  }

}
