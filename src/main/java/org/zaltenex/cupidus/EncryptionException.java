/*
 * Unchecked wrapper that carries a cipher or encoding failure as its cause.
 */
package org.zaltenex.cupidus;

public final class EncryptionException extends RuntimeException {

  public EncryptionException(Throwable throwable) {
    super(throwable);
  }
}
