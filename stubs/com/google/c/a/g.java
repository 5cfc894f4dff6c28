// Stand-in: the number formats under their shortened names; hand on to libphonenumber.
package com.google.c.a;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

public final class g {

  public static final g a = new g(PhoneNumberFormat.E164);
  public static final g c = new g(PhoneNumberFormat.NATIONAL);

  final PhoneNumberFormat format;

  private g(PhoneNumberFormat format) {
    this.format = format;
  }
}
