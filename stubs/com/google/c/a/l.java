// Stand-in: the metadata of a calling code under its shortened name.
package com.google.c.a;

public final class l {

  final int countryCode;

  l(int countryCode) {
    this.countryCode = countryCode;
  }
}
