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
    AddFlechas result = new AddFlechas(this, cupidusId, numFlechas);
    return result;
  }

  /**
   * Creates the delete_deseo request.
   *
   * @return the request
   */
  public DeleteDeseo deleteDeseo(String cupidusId, String tlfUsr) {
    DeleteDeseo result = new DeleteDeseo(this, cupidusId, tlfUsr);
    return result;
  }

  /**
   * Creates the get_coincidencias request, answered with a MatchList.
   *
   * @return the request
   */
  public GetCoincidencias getCoincidencias(String cupidusId) {
    GetCoincidencias result = new GetCoincidencias(this, cupidusId);
    return result;
  }

  /**
   * Creates the get_deseos request, answered with a MatchList.
   *
   * @return the request
   */
  public GetDeseos getDeseos(String cupidusId) {
    GetDeseos result = new GetDeseos(this, cupidusId);
    return result;
  }

  /**
   * Creates the get_registrados request, answered with a MatchList.
   *
   * @return the request
   */
  public GetRegistrados getRegistrados(String cupidusId) {
    GetRegistrados result = new GetRegistrados(this, cupidusId);
    return result;
  }

  /**
   * Creates the set_deseo request.
   *
   * @return the request
   */
  public SetDeseo setDeseo(String cupidusId) {
    // Only cupidusId is taken here; tlfEnClaro and tlfUsr stay unset until the caller assigns them
    // on the returned SetDeseo.
    SetDeseo result = new SetDeseo(this, cupidusId);
    return result;
  }

  /**
   * Creates the set_registro_google_play request.
   *
   * @return the request
   */
  public SetRegistroGooglePlay setRegistroGooglePlay(String cupidusId, String googlePlayToken) {
    SetRegistroGooglePlay result = new SetRegistroGooglePlay(this, cupidusId, googlePlayToken);
    return result;
  }

  /**
   * Creates the solicitar_registro request.
   *
   * @return the request
   */
  public SolicitarRegistro solicitarRegistro(String cupidusId, String tlfClaro) {
    SolicitarRegistro result = new SolicitarRegistro(this, cupidusId, tlfClaro);
    return result;
  }

  /**
   * Creates the usuario_registrado_info request.
   *
   * @return the request
   */
  public UsuarioRegistradoInfo usuarioRegistradoInfo(String cupidusId) {
    UsuarioRegistradoInfo result = new UsuarioRegistradoInfo(this, cupidusId);
    return result;
  }

  /**
   * Creates the validar_registro request.
   *
   * @return the request
   */
  public ValidarRegistro validarRegistro(String cupidusId, String sms, String tlfUsr) {
    // Argument order is sms then tlfUsr, the same order the ValidarRegistro constructor expects.
    ValidarRegistro result = new ValidarRegistro(this, cupidusId, sms, tlfUsr);
    return result;
  }
}
