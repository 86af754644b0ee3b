/*
 * A cancellation exception that carries the job whose timeout fired; the job reference is
 * transient, so it is not serialized.
 */
package coroutines;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class TimeoutCancellationException extends CancellationException {

   public final transient Job coroutine;

   public TimeoutCancellationException(String str, Job coroutine) {
      super(str);
      this.coroutine = coroutine;
   }
}
