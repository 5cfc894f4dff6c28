// Stand-in: the phone number utility under its shortened name; hands on to libphonenumber.
package com.google.c.a;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class d {

  private static final d INSTANCE = new d();

  private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

  public static d a() {
    return INSTANCE;
  }

  /** Parses a number written in the given region. */
  public p a(String number, String region) throws b {
    try {
      return new p(util.parse(number, region));
    } catch (NumberParseException e) {
      throw new b(e);
    }
  }

  /** Formats a number. */
  public String a(p number, g format) {
    return util.format(number.number, format.format);
  }

  /** Region of a number, or null when it has none. */
  public String b(p number) {
    return util.getRegionCodeForNumber(number.number);
  }

  /** Metadata for a calling code and region, or null when the region is not served. */
  public l a(int countryCode, String region) {
    boolean known = PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region)
        ? util.getSupportedGlobalNetworkCallingCodes().contains(countryCode)
        : util.getSupportedRegions().contains(region);
    return known ? new l(countryCode) : null;
  }

  /** National significant number of a number. */
  public static String a(p number) {
    return INSTANCE.util.getNationalSignificantNumber(number.number);
  }

  /** Type of a national significant number under the given metadata. */
  public h a(String nationalNumber, l metadata) {
    try {
      return h.of(util.getNumberType(
          util.parse("+" + metadata.countryCode + nationalNumber, "ZZ")));
    } catch (NumberParseException e) {
      return h.l;
    }
  }
}
