package org.zaltenex.cupidus;

import android.app.Application;
import android.content.Context;

import com.google.api.client.http.javanet.NetHttpTransport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.zaltenex.api.CupidusApi;
import org.zaltenex.api.CupidusBuilder;
import org.zaltenex.endpoint.model.MatchData;

/**
 * Estado de la aplicación: cliente del servidor, preferencias cifradas, registro del usuario y
 * cachés de deseos, registrados y coincidencias (números E.164 descifrados).
 */
@ReportsCrashes(formKey = "")
public class CupidusApplication extends Application {

  /** Cliente del servidor; su URL raíz sale del ajuste cupidus.rootUrl. */
  static CupidusApi apiClient;

  EncryptedPreferences prefs;
  Context appContext;

  /** Identificador del usuario en el servidor. */
  String registrationId;
  /** Número de teléfono propio, en E.164. */
  String pendingPhone;
  /** Número con el que se pide el registro. */
  String accountName;
  /** Estado del registro del token de Google Play. */
  String googlePlayRegistration;

  int arrows;
  ArrayList<String> wishes;
  ArrayList<String> registeredWishes;
  ArrayList<String> coincidencias;

  boolean isRegistered = false;
  boolean registrationDone = false;

  @Override
  public void onCreate() {
    super.onCreate();
    ACRA.init(this);
    appContext = getApplicationContext();
    prefs = new EncryptedPreferences(this, "cupidus", getPackageName());
    CupidusBuilder builder =
        new CupidusBuilder(new NetHttpTransport(), AppUtils.getJsonFactory());
    builder.setRootUrl(System.getProperty("cupidus.rootUrl", CupidusApi.DEFAULT_ROOT_URL));
    apiClient = builder.build();
  }

  /** Clave DES con la que viajan los números de teléfono, la misma en toda instalación. */
  String getPhoneKey() {
    return "Cup1dusK";
  }

  /** Olvida el estado en memoria, para leerlo de nuevo del servidor. */
  void reset() {
    isRegistered = false;
    arrows = 0;
    wishes = null;
    registeredWishes = null;
    coincidencias = null;
  }

  /** Guarda el identificador de un registro nuevo. */
  void saveRegistrationId(String id) {
    registrationId = id;
    prefs.put("REGISTRATION_ID", id);
  }

  /**
   * Comprueba el registro guardado contra el servidor y carga las cachés y las flechas.
   *
   * @return false sin identificador guardado o si el servidor no conoce al usuario
   */
  boolean checkRegistration() throws IOException {
    if (isRegistered) {
      return true;
    }
    registrationId = prefs.get("REGISTRATION_ID");
    if (registrationId == null) {
      return false;
    }
    MatchData data = apiClient.usuarioRegistradoInfo(registrationId).execute();
    if (data == null || data.cupidus == null) {
      return false;
    }
    arrows = data.cupidus.numFlechas;
    wishes = decrypt(data.deseos);
    registeredWishes = decrypt(data.registrados);
    coincidencias = decrypt(data.coincidencias);
    isRegistered = true;
    return true;
  }

  /** Copia de los deseos, pedidos al servidor cuando aún no están en memoria. */
  ArrayList<String> getWishesFromServer() throws IOException {
    if (registrationId == null) {
      throw new IOException("Usuario no registrado");
    }
    if (wishes == null) {
      wishes = decrypt(apiClient.getDeseos(registrationId).execute().items);
    }
    return new ArrayList<String>(wishes);
  }

  /** Copia de los deseos que son usuarios registrados, pedidos cuando aún no están en memoria. */
  ArrayList<String> getRegisteredFromServer() throws IOException {
    if (registeredWishes == null) {
      registeredWishes = decrypt(apiClient.getRegistrados(registrationId).execute().items);
    }
    return new ArrayList<String>(registeredWishes);
  }

  private ArrayList<String> decrypt(List<String> items) {
    ArrayList<String> result = new ArrayList<String>();
    if (items != null) {
      for (String item : items) {
        result.add(AppUtils.desDecrypt(item, getPhoneKey()));
      }
    }
    return result;
  }
}
