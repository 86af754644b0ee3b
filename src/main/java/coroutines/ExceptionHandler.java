/*
 * A coroutine context element that receives exceptions through handleException; Companion.INSTANCE
 * is the key used to find it in a context.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CoroutineContext.Element {

   void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException;

   public static final class Companion implements CoroutineContext.Key<ExceptionHandler> {
      public static final ExceptionHandler.Companion INSTANCE = new ExceptionHandler.Companion();
   }
}
