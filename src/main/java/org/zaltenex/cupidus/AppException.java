/*
 * Checked base exception for app errors, with a message and an optional cause.
 */
package org.zaltenex.cupidus;

public class AppException extends Exception {

  public AppException(String message) {
    super(message);
  }

  public AppException(String string, Throwable exception) {
    super(string, exception);
  }
}
