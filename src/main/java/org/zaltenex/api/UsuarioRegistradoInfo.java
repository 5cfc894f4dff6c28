/*
 * Builds a POST usuario_registrado_info request with one required id, sent as a query parameter,
 * and parses the reply into a MatchData rather than a MatchList.
 */
package org.zaltenex.api;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import org.zaltenex.endpoint.model.MatchData;

/**
 * Request for the usuario_registrado_info method, answered with a {@link MatchData}.
 */
public final class UsuarioRegistradoInfo extends CupidusRequest<MatchData> {

  final CupidusApi api;

  protected UsuarioRegistradoInfo(CupidusApi api, String cupidusId) {
    super(api, "POST", "usuario_registrado_info", MatchData.class);
    this.api = api;
    // A null id throws NullPointerException, so the request never goes out without it.
    this.cupidusId = Preconditions.checkNotNull(cupidusId,
        "Required parameter cupidusId must be specified.");
  }

  @Key
  private String cupidusId;

  @Override
  public UsuarioRegistradoInfo set(String parameterName, Object value) {
    return (UsuarioRegistradoInfo) super.set(parameterName, value);
  }

}
