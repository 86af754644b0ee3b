/*
 * Checked exception in this package that carries only a message string.
 */
package reedsolomon;

@SuppressWarnings("serial")
public final class ReedSolomonException extends Exception {

  public ReedSolomonException(String message) {
    super(message);
  }

}
