/*
 * A set of states for a request and its result. Idle, Loading, Empty and Retry carry no data and
 * are shared singletons. Failure holds a message, Success holds a ResendRequest, and
 * UpdateAvailable holds an update link and a version. The data states compare and hash by their
 * fields, while the singletons keep reference equality.
 */
package main.state;


import app.model.ResendRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseState {

    /**
     * There is no equals override, and the default constructor is still public. A new Empty()
     * therefore does not equal INSTANCE, so compare against INSTANCE only.
     */
    public static final class Empty extends ResponseState {
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * The message must not be null. Two failures with the same text are equal and hash alike.
     */
    public static final class Failure extends ResponseState {
        public final String message;

        public Failure(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failure(message=").append(this.message).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((Failure) obj).message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }
    }

    /**
     * The state that the default MainViewModelState starts in.
     */
    public static final class Idle extends ResponseState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends ResponseState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Retry extends ResponseState {
        public static final Retry INSTANCE = new Retry();
    }

    /**
     * The constructor does not check for null, but hashCode calls response.hashCode(), so hashing
     * needs a non-null response.
     */
    public static final class Success extends ResponseState {
        public final ResendRequest response;

        public Success(ResendRequest response) {
            this.response = response;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Success(response=").append(this.response).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.response, ((Success) obj).response);
        }

        @Override
        public final int hashCode() {
            return this.response.hashCode();
        }
    }

    /**
     * The constructor takes updateLink first and lastVersion second, the reverse of the field
     * declaration order. Neither value is null-checked, yet hashCode needs both to be non-null.
     */
    public static final class UpdateAvailable extends ResponseState {
        public final String lastVersion;
        public final String updateLink;

        public UpdateAvailable(String updateLink, String lastVersion) {
            this.updateLink = updateLink;
            this.lastVersion = lastVersion;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateAvailable(updateLink=");
            sb.append(this.updateLink);
            sb.append(", lastVersion=");
            return sb.append(this.lastVersion).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateAvailable)) {
                return false;
            }
            UpdateAvailable updateAvailable = (UpdateAvailable) obj;
            if (!Intrinsics.areEqual(this.updateLink, updateAvailable.updateLink)) {
                return false;
            }
            return Intrinsics.areEqual(this.lastVersion, updateAvailable.lastVersion);
        }

        @Override
        public final int hashCode() {
            // For example, if updateLink hashes to 2 and lastVersion to 5, the result is 5 + 2*31
            // = 67.
            return this.lastVersion.hashCode() + (this.updateLink.hashCode() * 31);
        }
    }
}
