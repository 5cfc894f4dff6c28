// Stand-in: the number parse exception under its shortened name; wraps libphonenumber's.
package com.google.c.a;

public final class b extends Exception {

  b(Exception cause) {
    super(cause.getMessage(), cause);
  }
}
