// Stand-in: the number types under their shortened names; hand on to libphonenumber.
package com.google.c.a;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;

public final class h {

  public static final h b = new h(PhoneNumberType.MOBILE);
  public static final h l = new h(PhoneNumberType.UNKNOWN);

  final PhoneNumberType type;

  private h(PhoneNumberType type) {
    this.type = type;
  }

  static h of(PhoneNumberType type) {
    return type == b.type ? b : type == l.type ? l : new h(type);
  }
}
