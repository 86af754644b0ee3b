/*
 * Immutable pair of a non-null message and an int status, with value equality, hashing and text
 * output built from both fields.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;


public final class FavoriteResponse {
    public final String message;
    public final int status;

    public FavoriteResponse(String message, int status) {
        // Only message needs a check here, because status is a primitive int and cannot be null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteResponse)) {
            return false;
        }
        FavoriteResponse favoriteResponse = (FavoriteResponse) other;
        if (!Intrinsics.areEqual(this.message, favoriteResponse.message)) {
            return false;
        }
        if (this.status != favoriteResponse.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: message "a" with status 2 gives 97 * 31 + 2 = 3009. Large message hashes wrap
        // around in int arithmetic, which still stays consistent with equals.
        return (this.message.hashCode() * 31) + this.status;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("FavoriteResponse(message=");
        sb2.append(this.message);
        sb2.append(", status=");
        // Produces text such as "FavoriteResponse(message=ok, status=1)".
        return sb2.append(this.status).append(')').toString();
    }
}
