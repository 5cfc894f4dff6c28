/*
 * Callback handed to the licence checker that SplashTask starts; it receives one of three
 * outcomes, allowed, refused or error, each with an integer reason or error code.
 */
package org.zaltenex.cupidus;

import com.google.android.vending.licensing.LicenseCheckerCallback;

final class LicenseListener implements LicenseCheckerCallback {

  final SplashActivity activity;

  private LicenseListener(SplashActivity activity) {
    this.activity = activity;
  }

  // package-level entry to the private constructor
  LicenseListener(SplashActivity activity, byte unused) {
    this(activity);
  }

  @Override
  public final void allow(int reason) {
    new StringBuilder("allow, licenciamiento permitido, reason: ").append(String.valueOf(reason));

  }

  @Override
  public final void dontAllow(int reason) {
    new StringBuilder("dontAllow, licenciamiento no permitido, reason: ").append(String.valueOf(reason));
  }

  @Override
  public final void applicationError(int errorCode) {
    new StringBuilder("applicationError, error consultando licenciamiento, errorCode: ").append(String.valueOf(errorCode));
  }
}
