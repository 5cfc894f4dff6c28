// Stand-in: a phone number under its shortened name; wraps libphonenumber's PhoneNumber.
package com.google.c.a;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public final class p {

  /** Country calling code. */
  public final int a;

  final PhoneNumber number;

  p(PhoneNumber number) {
    this.number = number;
    this.a = number.getCountryCode();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof p && number.exactlySameAs(((p) other).number);
  }

  @Override
  public int hashCode() {
    return number.hashCode();
  }
}
