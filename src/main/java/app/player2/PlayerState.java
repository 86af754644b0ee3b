/*
 * Models the player's states as one interface with nested classes. Idle, Loading and Ended carry
 * no data and do not override equals, so they compare by identity and each is used through its
 * INSTANCE. Error and Ready carry data and compare by value: Error by exception and errorCode,
 * Ready by its statistics. Their toString output is in upper case, as in ERROR(...) and
 * READY(...).
 */
package app.player2;

import app.stats.PlayerStatistics;

import kotlin.jvm.internal.Intrinsics;

public interface PlayerState {

    /**
     * exception may be null, but errorCode must not be, because hashCode dereferences it.
     */
    final class Error implements PlayerState {
        public final Exception exception;
        public final String errorCode;

        public Error(Exception exception, String errorCode) {
            this.exception = exception;
            this.errorCode = errorCode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerState.Error)) {
                return false;
            }
            PlayerState.Error error = (PlayerState.Error) other;
            if (!Intrinsics.areEqual(exception, error.exception)) {
                return false;
            }
            if (!Intrinsics.areEqual(errorCode, error.errorCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Exception exception = this.exception;
            // The result is 31 * hash(exception) + hash(errorCode), with a null exception counting
            // as 0; e.g. exception null and errorCode hash 7 gives 7.
            int result = (exception == null ? 0 : exception.hashCode()) * 31;
            return errorCode.hashCode() + result;
        }

        @Override
        public final String toString() {
            return new StringBuilder("ERROR(exception=").append(exception).append(", errorCode=").append(errorCode).append(')').toString();
        }
    }

    final class Idle implements PlayerState {
        /**
         * Without an equals override, a second Idle instance would not match this one, so compare
         * against INSTANCE.
         */
        public static final PlayerState.Idle INSTANCE = new PlayerState.Idle();
    }

    final class Loading implements PlayerState {
        public static final PlayerState.Loading INSTANCE = new PlayerState.Loading();
    }

    final class Ready implements PlayerState {
        /**
         * status must be non-null, since hashCode calls status.hashCode() directly.
         */
        public final PlayerStatistics status;

        public Ready(PlayerStatistics status) {
            this.status = status;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlayerState.Ready)) {
                return false;
            }
            PlayerState.Ready ready = (PlayerState.Ready) other;
            if (!Intrinsics.areEqual(status, ready.status)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return status.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("READY(status=").append(status).append(')').toString();
        }
    }

    /**
     * Like Idle and Loading, Ended has no fields and relies on its single INSTANCE for
     * comparisons.
     */
    final class Ended implements PlayerState {
        public static final PlayerState.Ended INSTANCE = new PlayerState.Ended();
    }
}
