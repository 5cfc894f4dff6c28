// Stand-in: the licence policy type.
package com.google.android.vending.licensing;

public interface Policy {

  /** The server said the app is not licensed. */
  int NOT_LICENSED = 0x0231;
}
