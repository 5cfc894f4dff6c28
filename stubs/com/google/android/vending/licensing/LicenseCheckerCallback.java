// Stand-in: the licence check's callback.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

  void allow(int reason);

  void dontAllow(int reason);

  void applicationError(int errorCode);
}
