package org.zaltenex.cupidus;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.zaltenex.api.SetDeseo;
import org.zaltenex.server.CupidusServer;

/** The device's part in tests and runs: installed packages and the main loop. */
final class Device {

  private static CupidusServer server;

  private Device() {
  }

  /** The server stand-in on 127.0.0.1, started once; the app's setting points at it. */
  static CupidusServer server() throws IOException {
    if (server == null) {
      server = new CupidusServer(0);
      server.start();
      System.setProperty("cupidus.rootUrl", server.rootUrl());
    }
    return server;
  }

  /** Registers a user on the server through the app's client, as its registration does. */
  static void register(String id, String number) throws IOException {
    CupidusApplication.apiClient.solicitarRegistro(id, number).execute();
    String sms = server.smsOutbox.get(server.smsOutbox.size() - 1)[1];
    CupidusApplication.apiClient.validarRegistro(id, sms.substring(sms.indexOf('(') + 1,
        sms.indexOf(')')), encrypt(number)).execute();
    CupidusApplication.apiClient.setRegistroGooglePlay(id, "token-" + id).execute();
  }

  /** Registers the app's own user, as a finished registration leaves it. */
  static CupidusApplication registerApp(String id, String number) throws IOException {
    register(id, number);
    CupidusApplication app = (CupidusApplication) RuntimeEnvironment.getApplication();
    app.saveRegistrationId(id);
    app.prefs.put("NUM_TELEFONO", number);
    return app;
  }

  /** A user's wish, sent through the app's client. */
  static void wish(String id, String number) throws IOException {
    SetDeseo setDeseo = CupidusApplication.apiClient.setDeseo(id);
    setDeseo.tlfEnClaro = number;
    setDeseo.tlfUsr = encrypt(number);
    setDeseo.execute();
  }

  static String encrypt(String number) {
    return AppUtils.desEncrypt(number,
        ((CupidusApplication) RuntimeEnvironment.getApplication()).getPhoneKey());
  }

  /** Installs a package on the device, such as Google Play services or WhatsApp. */
  static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** Runs the main loop until the condition holds, for at most 20 seconds. */
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
