/*
 * Passes its 25-byte array to fe; b() returns e.a's encoding of a literal.
 */
package com.google.android.gms.common;

final class dp extends fe {
   dp(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected final byte[] b() {
      return e.a("");
   }
}
