/*
 * Start screen that starts SplashTask only when a.a(this) returns 0. Any other value shows a
 * dialog that cannot be cancelled, whose button is handled by SplashExitListener, and SplashTask
 * is not started.
 */
package org.zaltenex.cupidus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.common.a;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * Pantalla de inicio: comprueba los servicios de Google Play y lanza SplashTask.
 */
public class SplashActivity extends Activity {

  /** sal del ofuscador de la licencia */
  static final byte[] obfuscationKey = {
      -46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64,
      89};

  CupidusApplication app;
  LicenseChecker licenseChecker;
  LicenseCheckerCallback licenseCallback;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    app = (CupidusApplication) getApplication();
    if (a.a(this) != 0) {
      new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.falta_google_play))
          .setPositiveButton(android.R.string.yes, new SplashExitListener(this))
          .setCancelable(false).show();
    } else {
      new SplashTask(this, (byte) 0).execute();
    }
  }
}
