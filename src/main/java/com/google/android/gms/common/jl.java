/*
 * Passes the given bytes to fe's constructor; b() returns the result of e.a.
 */
package com.google.android.gms.common;

final class jl extends fe {
   jl( byte[] bytes) {
      super(bytes);
   }

   @Override
   protected final byte[] b() {
      return e.a("");
   }
}
