/*
 * Models the outcome of a favorite action as one of two subtypes: Success carries a message string
 * and Failure carries none. Both compare by value, so callers can test a result with equals rather
 * than by identity.
 */
package app.favorite;


import kotlin.jvm.internal.Intrinsics;

public abstract class ActionResult {

  /**
   * Every Failure equals every other Failure and hashes to 0, because equals ends by comparing
   * null with null.
   */
  public static final class Failure extends ActionResult {
    /** The decompiled class keeps no message: it is always null (see toString). */
    public final String message = null;

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ActionResult.Failure)) {
        return false;
      } else {
        ((ActionResult.Failure) other).getClass();
        return Intrinsics.areEqual(null, (Object) null);
      }
    }

    public final int hashCode() {
      return 0;
    }

    public final String toString() {
      return "Failure(message=" + null + ')';
    }
  }

  public static final class Success extends ActionResult {
    public final String message;

    public final String toString() {
      return new StringBuilder("Success(message=").append(this.message).append(')').toString();
    }

    public Success(String message) {
      this.message = message;
    }

    public final int hashCode() {
      return this.message.hashCode();
    }

    /**
     * Two Success values are equal when their messages are equal, and areEqual also treats two
     * null messages as equal.
     */
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ActionResult.Success)) {
        return false;
      } else {
        ActionResult.Success that = (ActionResult.Success) other;
        return Intrinsics.areEqual(this.message, that.message);
      }
    }
  }
}
