/*
 * AppException subtype that is always built with a message and an underlying cause.
 */
package org.zaltenex.cupidus;

public final class WishException extends AppException {

  public WishException(String string, Throwable exception) {
    super(string, exception);
  }

}
