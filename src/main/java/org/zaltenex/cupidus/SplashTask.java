/*
 * Runs the start-up checks behind a splash animation and then opens the next screen. onPreExecute
 * records the start time and shows the animated dialog. checkLicense resets the application state
 * and checks registration, starting a licence check if registered. It then sleeps so the splash
 * lasts at least two seconds. onPostExecute either shows an error dialog that exits, or starts
 * CupidusActivity when registered and ValidarTelefonoActivity otherwise.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.io.IOException;

import org.acra.ACRA;

final class SplashTask extends AsyncTask<Object, Object, Boolean> {

  ProgressDialog progressDialog;

  final SplashActivity activity;
  /**
   * Set only when checkRegistration succeeds; it picks the next screen regardless of what the
   * licence callback reports later.
   */
  private boolean licensed = false;
  boolean proceed = true;

  private SplashTask(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  // package-level entry to the private constructor
  SplashTask(SplashActivity activity, byte unused) {
    this(activity);
  }

  @Override
  protected final Boolean doInBackground(Object[] params) {
    return checkLicense();
  }

  @Override
  protected final void onPostExecute(Boolean exito) {
    super.onPostExecute(exito);
    progressDialog.dismiss();
    // An IOException from reset or checkRegistration leads here; the dialog cannot be cancelled,
    // so OK is the only way out and it finishes the activity.
    if (!exito.booleanValue()) {
      new AlertDialog.Builder(activity).setMessage(
          activity.getResources().getString(R.string.error_servidor)).
          setPositiveButton(android.R.string.yes, new SplashErrorListener(this)).
          setCancelable(false).
          show();
    } else {
      final Intent startTarget = licensed
          ? new Intent(activity, CupidusActivity.class)
          : new Intent(activity, ValidarTelefonoActivity.class);
      activity.startActivity(startTarget);
      // finish takes the splash off the back stack, so pressing Back on the next screen does not
      // return here.
      activity.finish();
    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    // checkLicense reads startTime to work out how much of the wait remains.
    startTime = System.currentTimeMillis();
    progressDialog = AnimatedProgressDialog.create(activity);
    progressDialog.show();
  }

  private Boolean checkLicense() {
    boolean exito;
    try {

      activity.app.reset();

      if (activity.app.checkRegistration()) {
        licensed = true;
        activity.licenseCallback = new LicenseListener(activity, (byte) 0);
        activity.licenseChecker = new LicenseChecker(activity, new ServerManagedPolicy(activity,
            new AESObfuscator(SplashActivity.obfuscationKey,
                activity.getPackageName(), activity.app.registrationId)),
            "BASE64_PUBLIC_KEY_PLACEHOLDER");
        // checkAccess only starts the check; its result reaches LicenseListener later and does not
        // hold up this task.
        activity.licenseChecker.checkAccess(activity.licenseCallback);
      }
      exito = true;
    } catch (IOException e) {
      ACRA.getErrorReporter().handleSilentException(e);
      AppUtils.stackTraceToString(e);
      exito = false;
    }
    // keep the splash screen visible for at least MAX_WAIT_TIME
    try {
      final long loaded = System.currentTimeMillis() - startTime;
      // Example: if the checks took 600 ms the thread sleeps 1400 ms, and past 2000 ms it sleeps
      // 0.
      final long waitTime = ((loaded > MAX_WAIT_TIME) ? 0 : MAX_WAIT_TIME - loaded);
      new StringBuilder("Esperando ").append(String.valueOf(waitTime)).append(" milisegundos");
      Thread.sleep(waitTime);
    } catch (InterruptedException e) {
      AppUtils.stackTraceToString(e);
    }
    return exito;
  }

  private long startTime;
  private static final long MAX_WAIT_TIME = 2000;
}
