/*
 * A coroutine scope whose context is always the empty coroutine context; it is shared through the
 * single INSTANCE.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyContextProvider implements CoroutineScope {

   public static final EmptyContextProvider INSTANCE = new EmptyContextProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
