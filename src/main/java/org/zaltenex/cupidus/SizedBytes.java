/*
 * Abstract holder that pairs a byte array with a separate integer size.
 */
package org.zaltenex.cupidus;

abstract class SizedBytes {

  public byte[] data;
  public int size;
}
