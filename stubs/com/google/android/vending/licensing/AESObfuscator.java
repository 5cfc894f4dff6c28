// Stand-in: the obfuscator of the licence policy's stored answers.
package com.google.android.vending.licensing;

public final class AESObfuscator implements Obfuscator {

  public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
  }
}
