/*
 * A scope coroutine built from the caller's continuation and that continuation's context, with its
 * limit fixed at 10000 ms. When run is invoked as a Runnable, it cancels the coroutine with a
 * TimeoutCancellationException that carries the coroutine itself. nameString adds the limit to the
 * debug name.
 */
package coroutines;

import coroutine.Continuation;

import internals.ScopeCoroutine;

import java.util.concurrent.TimeUnit;

import jvm.Intrinsics;

import ranges.LongRange;

import time.Duration;
import time.DurationUnit;
import time.Durations;

public final class TimeoutCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {

   public final long timeMillis;

   public TimeoutCoroutine(Continuation continuation) {
      super(continuation.getContext(), continuation);
      this.timeMillis = 10000L;
   }

   @Override
   public final String nameString() {
      return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
   }

   @Override
   public final void run() {
      long l = this.timeMillis;
      // The message comes from timeoutMessage only if the context's Delay implements
      // DelayWithTimeoutDiagnostics and returns a non-null value.
      Delay delay = Delays.getDelay(this.context);
      DelayWithTimeoutDiagnostics diagnostics;
      if (delay instanceof DelayWithTimeoutDiagnostics) {
         diagnostics = (DelayWithTimeoutDiagnostics) delay;
      } else {
         diagnostics = null;
      }
      String message;
      // Breaking out of this labelled block with a diagnostics message skips the default "Timed
      // out waiting for 10000 ms" text.
      resolved: {
         if (diagnostics != null) {
            Duration.Companion companion = Duration.COMPANION;
            DurationUnit unit = DurationUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            DurationUnit sourceUnit = DurationUnit.NANOSECONDS;
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            long maxMillis = unit.timeUnit.convert(4611686018426999999L, sourceUnit.timeUnit);
            if (new LongRange(-maxMillis, maxMillis).contains(l)) {
               sourceUnit.timeUnit.convert(l, unit.timeUnit);
               Duration.Companion companion1 = Duration.COMPANION;
               int precision = Durations.DEFAULT;
            } else {
               TimeUnit millis = unit.timeUnit;
               long converted = millis.convert(l, millis);
               int sign = converted < -4611686018427387903L ? -1 : converted == -4611686018427387903L ? 0 : 1;
               Duration.Companion companion2 = Duration.COMPANION;
               int precision = Durations.DEFAULT;
            }
            message = diagnostics.timeoutMessage();
            if (message != null) {
               break resolved;
            }
         }
         message = "Timed out waiting for " + l + " ms";
      }
      // Passing this as the job lets anyone who catches the exception tell which coroutine timed
      // out.
      this.cancelCoroutine(new TimeoutCancellationException(message, this));
   }
}
