// Stand-in: the not-null check under its shortened name; hands on to google-http-client.
package com.google.a.a.f;

import com.google.api.client.util.Preconditions;

public final class ag {

  private ag() {
  }

  public static <T> T a(T reference, Object message) {
    return Preconditions.checkNotNull(reference, message);
  }
}
