// Stand-in: Google Play services availability under its shortened name. The services are a host
// part: they count as present when the package com.google.android.gms is installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class a {

  private static final a INSTANCE = new a();

  public static a a() {
    return INSTANCE;
  }

  /** 0 when Google Play services are installed, else 1 (missing). */
  public static int a(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      return 0;
    } catch (PackageManager.NameNotFoundException e) {
      return 1;
    }
  }
}
