// Stand-in: the licence check. The licence server is not reachable here and always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public final class LicenseChecker {

  public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
  }

  /** Asks the licence server; it refuses. */
  public void checkAccess(LicenseCheckerCallback callback) {
    callback.dontAllow(Policy.NOT_LICENSED);
  }
}
