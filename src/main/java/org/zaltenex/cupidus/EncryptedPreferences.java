/*
 * Stores string pairs in a private SharedPreferences file, with both names and values encrypted
 * under AES. The AES key is the SHA-256 digest of the given pass phrase. Names go through ECB, so
 * a given name always maps to the same stored key and can be looked up again. Values go through
 * CBC with a fixed IV. Both are Base64 encoded, URL-safe and without line breaks, and any cipher
 * or encoding failure surfaces as the unchecked EncryptionException.
 */
package org.zaltenex.cupidus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedPreferences {

  private final SharedPreferences preferences;
  private final Cipher encryptCipher;
  private final Cipher decryptCipher;
  private final Cipher keyCipher;
  private final boolean encrypted;

  public EncryptedPreferences(Context context, String prefName,
      String encryptKey) {
    try {
      this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      // The IV is the first block-size bytes of a constant string, 16 bytes for AES, so every
      // value is encrypted with the same IV.
      byte[] iv = new byte[encryptCipher.getBlockSize()];
      System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
      IvParameterSpec ivParams = new IvParameterSpec(iv);
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.reset();
      // SHA-256 always gives 32 bytes, so the key length does not depend on the pass phrase
      // length.
      byte[] keyBytes = md.digest(encryptKey.getBytes("UTF-8"));
      SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
      this.encryptCipher.init(Cipher.ENCRYPT_MODE, skey, ivParams);
      this.decryptCipher.init(Cipher.DECRYPT_MODE, skey, ivParams);
      // ECB takes no IV, which keeps name encryption deterministic so that put and get derive the
      // same stored name.
      this.keyCipher.init(Cipher.ENCRYPT_MODE, skey);
      this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
      this.encrypted = true;
    } catch (GeneralSecurityException e) {
      throw new EncryptionException(e);
    } catch (UnsupportedEncodingException e) {
      throw new EncryptionException(e);
    }
  }

  public final void put(String key, String value) {
    // A null value deletes the entry instead of storing it; commit writes synchronously.
    if (value == null) {
      preferences.edit().remove(encryptKey(key)).commit();
    } else {
      key = encryptKey(key);
      value = encrypt(value, encryptCipher);
      preferences.edit().putString(key, value).commit();
    }
  }

  public final String get(String key) {
    // Returns null when the entry is absent. The name is encrypted twice, once for contains and
    // once for getString, and both times gives the same result.
    return preferences.contains(encryptKey(key)) ? decrypt(preferences.getString(
        encryptKey(key), "")) : null;
  }

  private String encryptKey(String key) {
    return encrypted ? encrypt(key, keyCipher) : key;
  }

  private static String encrypt(String data, Cipher cipher) {
    byte[] encryptedData;
    try {
      encryptedData = applyCipher(cipher, data.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new EncryptionException(e);
    }
    return Base64.encodeToString(encryptedData, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  private String decrypt(String encoded) {
    byte[] data = Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP);
    byte[] decryptedData = applyCipher(decryptCipher, data);
    try {
      return new String(decryptedData, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new EncryptionException(e);
    }
  }

  /**
   * Turns any doFinal failure, such as bad padding on altered data, into an EncryptionException.
   */
  private static byte[] applyCipher(Cipher cipher, byte[] data) {
    byte[] ret = null;
    try {
      ret = cipher.doFinal(data);
    } catch (Exception e) {
      throw new EncryptionException(e);
    }
    return ret;
  }
}
