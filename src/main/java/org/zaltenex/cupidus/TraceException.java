package org.zaltenex.cupidus;

/**
 * Traza que se envía a ACRA sin que haya fallado nada.
 */
public final class TraceException extends Exception {
  public TraceException(String message) {
    super(message);
  }
}
