/*
 * Base for byte-array keys: the constructor checks for 25 bytes and caches their array hash, while
 * equals compares subclasses' a() arrays by content.
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class e {
   private int a;

   protected e(byte[] bytes) {
      // Any length other than exactly 25 makes construction fail.
      com.google.android.gms.common.internal.l.a(bytes.length == 25, "cert hash data has incorrect length");
      this.a = Arrays.hashCode(bytes);
   }

   protected static byte[] a(String text) {
      try {
         byte[] encoded = text.getBytes("ISO-8859-1");
         return encoded;
      } catch (UnsupportedEncodingException exception) {
         // Every JVM must support ISO-8859-1, so this failure is treated as impossible.
         throw new AssertionError(exception);
      }
   }

   abstract byte[] a();

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      if (other != null && other instanceof e) {
         e otherKey = (e)other;
         equal = Arrays.equals(this.a(), otherKey.a());
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.a;
   }
}
