/*
 * Passes the given bytes to fe's constructor; b() returns the result of e.a.
 */
package com.google.android.gms.common;

final class jc extends fe {
   jc( byte[] bytes) {
      super(bytes);
   }

   @Override
   protected final byte[] b() {
      return e.a("");
   }
}
