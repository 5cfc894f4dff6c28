// Stand-in: the argument check of Play services under its shortened name.
package com.google.android.gms.common.internal;

public final class l {

  private l() {
  }

  public static void a(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }
}
