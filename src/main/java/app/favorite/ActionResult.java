package app.favorite;

import androidx.lifecycle.u_2;

import uf.i_2;

public abstract class ActionResult {

  public static final class Failure extends ActionResult {

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ActionResult.Failure)) {
        return false;
      } else {
        ((ActionResult.Failure) other).getClass();
        // Any two Failure instances compare equal because both sides are compared as null.
        return i_2.a(null, (Object) null);
      }
    }

    public final int hashCode() {
      throw null;
    }

    public final String toString() {
      // The message is always printed as null.
      return "Failure(message=" + null + ')';
    }
  }

  public static final class Success extends ActionResult {
    public final String message;

    public final String toString() {
      return u_2.a(android.support.v4.media.a_2.a("Success(message="),
              this.message, ')');
    }

    public Success(String message) {
      this.message = message;
    }

    public final int hashCode() {
      // message must be non-null here or hashing throws, although equals accepts nulls.
      return this.message.hashCode();
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ActionResult.Success)) {
        return false;
      } else {
        ActionResult.Success that = (ActionResult.Success) other;
        return i_2.a(this.message, that.message);
      }
    }
  }
}
