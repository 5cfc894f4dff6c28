/*
 * AppException subtype with a message-only constructor and a message-plus-cause constructor.
 */
package org.zaltenex.cupidus;

public final class ServiceException extends AppException {

  public ServiceException(String string) {
    super(string);
  }

  public ServiceException(String string, Throwable exception) {
    super(string, exception);
  }
}
