/*
 * Checked exception carrying only a message, and not derived from AppException.
 */
package org.zaltenex.cupidus;

public final class OtherException extends Exception {

  public OtherException(String string) {
    super(string);
  }
}
