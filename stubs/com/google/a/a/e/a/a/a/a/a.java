// Stand-in: the message format helper under its shortened name; hands on to Guava.
package com.google.a.a.e.a.a.a.a;

import com.google.common.base.Strings;

public final class a {

  private a() {
  }

  public static String a(String template, Object... args) {
    return Strings.lenientFormat(template, args);
  }
}
