/*
 * Actions for a request flow: reset, set a response state, fetch with success and failure
 * callbacks, and set the series or movie request flag. The classes with fields compare by those
 * fields, so two actions built from equal values are equal and hash alike. Reset compares by
 * identity.
 */
package request;

import kotlin.Unit;

import main.state.ResponseState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class Action {
    public static final class Reset extends Action {
        /**
         * Reset has no fields and does not override equals, so this shared instance is the one to
         * use; a new Reset would not equal it.
         */
        public static final Action.Reset instance = new Reset();
    }

    public static final class SetResponseState extends Action {
        public final ResponseState responseState;

        public SetResponseState(ResponseState responseState) {
            this.responseState = responseState;
        }

        public String toString() {
            // The printed label is SetResponseStateValue rather than the class name, so log
            // searches must use that text.
            return "SetResponseStateValue(responseState=" + this.responseState + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetResponseState)) {
                return false;
            } else {
                SetResponseState that = (SetResponseState) other;
                // Intrinsics.areEqual treats two nulls as equal, so equals accepts a null
                // responseState.
                if (!Intrinsics.areEqual(this.responseState, that.responseState)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Unlike equals, this calls responseState directly, so a null state makes hashCode
            // throw NullPointerException.
            return this.responseState.hashCode();
        }
    }

    public static final class GetResponseWithCallbacks extends Action {
        public final Function0<Unit> onSuccess;
        public final Function0<Unit> onFailure;

        public GetResponseWithCallbacks(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        public String toString() {
            return "GetResponseWithOnFinishListener(onSuccess=" + this.onSuccess + ", onFailure=" + this.onFailure + ')';
        }

        public int hashCode() {
            int result = this.onSuccess.hashCode();
            // Combines the hashes as 31 * h(onSuccess) + h(onFailure); for hashes 2 and 5 that
            // gives 67.
            return (result * 31 + this.onFailure.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GetResponseWithCallbacks)) {
                return false;
            } else {
                GetResponseWithCallbacks that = (GetResponseWithCallbacks) other;
                // The callbacks are compared by role, so swapping success and failure gives a
                // different action.
                if (!Intrinsics.areEqual(this.onSuccess, that.onSuccess)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onFailure, that.onFailure)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static final class SetShouldSendSeriesRequest extends Action {
        public final boolean shouldSendSeriesRequest;

        public SetShouldSendSeriesRequest() {
            // The only constructor sets the flag to false, so every instance equals every other
            // and hashes to 0.
            this.shouldSendSeriesRequest = false;
        }

        public String toString() {
            return "SetShouldSendSeriesRequestValue(value=" + this.shouldSendSeriesRequest + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetShouldSendSeriesRequest)) {
                return false;
            } else {
                SetShouldSendSeriesRequest that = (SetShouldSendSeriesRequest) other;
                if (this.shouldSendSeriesRequest != that.shouldSendSeriesRequest) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // Maps false to 0 and true to 1; narrowing to byte leaves both values unchanged, so
            // the hash is 0 for the false value set above.
            int result = this.shouldSendSeriesRequest ? 1 : 0;
            byte narrowed = (byte) result;
            if (narrowed != 0) {
                result = narrowed;
            }

            return result;
        }
    }

    public static final class SetShouldSendMovieRequest extends Action {
        public final boolean shouldSendMovieRequest;

        public SetShouldSendMovieRequest() {
            // As with the series action, the flag is always false here, so all instances are
            // equal.
            this.shouldSendMovieRequest = false;
        }

        public String toString() {
            return "SetShouldSendMovieRequestValue(value=" + this.shouldSendMovieRequest + ')';
        }

        public int hashCode() {
            // Uses the same 0/1 mapping as the series action; with the flag false this returns 0.
            int result = this.shouldSendMovieRequest ? 1 : 0;
            byte narrowed = (byte) result;
            if (narrowed != 0) {
                result = narrowed;
            }

            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetShouldSendMovieRequest)) {
                return false;
            } else {
                SetShouldSendMovieRequest that = (SetShouldSendMovieRequest) other;
                if (this.shouldSendMovieRequest != that.shouldSendMovieRequest) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
