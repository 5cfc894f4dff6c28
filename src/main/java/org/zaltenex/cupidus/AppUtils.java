package org.zaltenex.cupidus;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Utilidades web
 */
public final class AppUtils {

  // Country code of the SIM, or of the default locale
  public static String getCountryCode(Context context) {
    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String countryCode;

    // In roaming, or without a SIM country code, use the default locale
    if (tm.isNetworkRoaming() || (countryCode = tm.getSimCountryIso()) == null
        || countryCode.isEmpty()) {
      countryCode = Locale.getDefault().getCountry();
    }
    return countryCode.toUpperCase();
  }

  /**
   * Cifraje DES cliente
   */
  public static String desEncrypt(String texto, final String key) {
    try {
      // Encode the string into bytes using utf-8
      final byte[] unencryptedKey = key.getBytes("UTF8");

      // Generate secret key
      final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
          new DESKeySpec(unencryptedKey));

      // Prepare the parameter to the ciphers
      final byte[] unencryptedText = texto.getBytes("UTF8");

      // Create the ciphers
      final Cipher encryptionCipher = Cipher.getInstance("DES");
      encryptionCipher.init(Cipher.ENCRYPT_MODE, secretKey);

      // Encrypt the cleartext
      final byte[] encryptedText = encryptionCipher.doFinal(unencryptedText);

      // evitar problemas codificacion
      texto = Base64.encode(encryptedText);

    } catch (Exception e) {
      new StringBuilder("cifrar, excepcion: ").append(e.toString());
    }
    return texto;
  }

  /**
   * Decifraje DES cliente
   */
  public static String desDecrypt(String texto, final String key) {
    try {
      // Decode key and text
      final byte[] unencryptedKey = key.getBytes("UTF8");

      // Generate secret key
      final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
          new DESKeySpec(unencryptedKey));

      // Prepare the parameter to the ciphers
      final byte[] encryptedText = Base64.decode(texto);

      // Create the ciphers
      final Cipher decryptionCipher = Cipher.getInstance("DES");
      decryptionCipher.init(Cipher.DECRYPT_MODE, secretKey);

      // Decrypt the ciphertext
      final byte[] cleartext = decryptionCipher.doFinal(encryptedText);
      texto = new String(cleartext, "UTF8");
    } catch (Exception e) {
      new StringBuilder("cifrar, excepcion: ").append(e.toString());
    }
    return texto;
  }

  /**
   * Returns a String that represents the stack trace.
   */
  public static final String stackTraceToString(final Exception e) {

    // Obtain the exception's message
    String message = e.toString() + "\n";

    // Obtain the call stack of the exception
    final StackTraceElement[] trace = e.getStackTrace();

    // Add each element of the call stack to the message
    for (int i = 0; i < trace.length; i++) {
      message += trace[i].toString() + "\n";
    }

    return message;
  }

  /**
   * Returns the implementation that fits the SDK version
   */
  public static final JsonFactory getJsonFactory() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      return new AndroidJsonFactory();
    } else {
      return new GsonFactory();
    }
  }
}
