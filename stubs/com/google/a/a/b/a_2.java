// Stand-in: the API client's version figures under their shortened names; read from
// google-api-client.
package com.google.a.a.b;

import com.google.api.client.googleapis.GoogleUtils;

public final class a_2 {

  public static final Integer a = GoogleUtils.MAJOR_VERSION;
  public static final Integer b = GoogleUtils.MINOR_VERSION;
  public static final String d = GoogleUtils.VERSION;

  private a_2() {
  }
}
