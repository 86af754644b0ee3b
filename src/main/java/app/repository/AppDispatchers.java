package app.repository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives callers a scope through getScope instead of fixing one.
 */
public interface AppDispatchers {

  CoroutineDispatcher getScope();

  /** The same dispatcher under the name the Kotlin callers read ({@code dispatchers.io}). */
  default CoroutineDispatcher getIo() {
    return getScope();
  }
}
