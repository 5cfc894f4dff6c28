package org.zaltenex.api;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.common.base.Strings;

/**
 * Service definition for CupidusApi (v1).
 */
public final class CupidusApi extends AbstractGoogleJsonClient {

  // Fails early when the bundled google-api-client is older than 1.15.
  static {
    // The first value must equal 1 exactly and the second be at least 15, so 1.14 fails and 1.21
    // passes, while any first value other than 1 fails whatever the second is.
    boolean supportedVersion = GoogleUtils.MAJOR_VERSION.intValue() == 1
        && GoogleUtils.MINOR_VERSION.intValue() >= 15;
    // The single argument fills the %s in the message below.
    Object[] versionArgs = {GoogleUtils.VERSION};
    if (!supportedVersion) {
      // Throwing from a static initializer makes the first use fail with
      // ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
      throw new IllegalStateException(Strings.lenientFormat(
          "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.21.0 of the cupidusApi library.",
          versionArgs));
    }
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://server.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "cupidusApi/v1/";

  /**
   * @param builder builder
   */
  CupidusApi(CupidusBuilder builder) {
    // Package-private, so callers outside this package obtain instances through
    // CupidusBuilder.build.
    super(builder);
  }

  /**
   * Creates the add_flechas request.
   *
   * @return the request
   */
  public AddFlechas addFlechas(String cupidusId, Integer numFlechas) {
    // Only builds the request and sends nothing; the AddFlechas constructor checks both arguments,
    // so a bad call fails here rather than on execute.
    return new AddFlechas(this, cupidusId, numFlechas);
  }

  /**
   * Creates the delete_deseo request.
   *
   * @return the request
   */
  public DeleteDeseo deleteDeseo(String cupidusId, String tlfUsr) {
    return new DeleteDeseo(this, cupidusId, tlfUsr);
  }

  /**
   * Creates the get_coincidencias request, answered with a MatchList.
   *
   * @return the request
   */
  public GetCoincidencias getCoincidencias(String cupidusId) {
    return new GetCoincidencias(this, cupidusId);
  }

  /**
   * Creates the get_deseos request, answered with a MatchList.
   *
   * @return the request
   */
  public GetDeseos getDeseos(String cupidusId) {
    return new GetDeseos(this, cupidusId);
  }

  /**
   * Creates the get_registrados request, answered with a MatchList.
   *
   * @return the request
   */
  public GetRegistrados getRegistrados(String cupidusId) {
    return new GetRegistrados(this, cupidusId);
  }

  /**
   * Creates the set_deseo request.
   *
   * @return the request
   */
  public SetDeseo setDeseo(String cupidusId) {
    // Only cupidusId is taken here; tlfEnClaro and tlfUsr stay unset until the caller assigns them
    // on the returned SetDeseo.
    return new SetDeseo(this, cupidusId);
  }

  /**
   * Creates the set_registro_google_play request.
   *
   * @return the request
   */
  public SetRegistroGooglePlay setRegistroGooglePlay(String cupidusId, String googlePlayToken) {
    return new SetRegistroGooglePlay(this, cupidusId, googlePlayToken);
  }

  /**
   * Creates the solicitar_registro request.
   *
   * @return the request
   */
  public SolicitarRegistro solicitarRegistro(String cupidusId, String tlfClaro) {
    return new SolicitarRegistro(this, cupidusId, tlfClaro);
  }

  /**
   * Creates the usuario_registrado_info request.
   *
   * @return the request
   */
  public UsuarioRegistradoInfo usuarioRegistradoInfo(String cupidusId) {
    return new UsuarioRegistradoInfo(this, cupidusId);
  }

  /**
   * Creates the validar_registro request.
   *
   * @return the request
   */
  public ValidarRegistro validarRegistro(String cupidusId, String sms, String tlfUsr) {
    // Argument order is sms then tlfUsr, the same order the ValidarRegistro constructor expects.
    return new ValidarRegistro(this, cupidusId, sms, tlfUsr);
  }
}
