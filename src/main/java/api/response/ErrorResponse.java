/*
 * Immutable value pairing a numeric status with a message, both required to be non-null at
 * construction. Equality, hashing and text output are all built from these two fields, so
 * instances with the same status and message compare equal and hash alike.
 */
package api.response;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    public final Number keyStatus;
    public final String message;

    public ErrorResponse(Number keyStatus, String message) {
        // Null checks happen once here so that equals, hashCode and toString can use the fields
        // without guarding them.
        Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
        Intrinsics.checkNotNullParameter(message, "message");
        this.keyStatus = keyStatus;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) other;
        // keyStatus is a Number, so equality follows the boxed type's equals: Integer 1 and Long 1
        // are not equal.
        if (!Intrinsics.areEqual(this.keyStatus, errorResponse.keyStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorResponse.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: status 1 with message "a" gives 97 + 1 * 31 = 128.
        return this.message.hashCode() + (this.keyStatus.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ErrorResponse(keyStatus=");
        sb2.append(this.keyStatus);
        sb2.append(", message=");
        return sb2.append(this.message).append(')').toString();
    }
}
