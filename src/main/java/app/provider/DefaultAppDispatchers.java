/*
 * Implements AppDispatchers by returning Dispatchers.IO, the shared coroutine dispatcher for
 * blocking I/O work, from getScope.
 */
package app.provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.repository.AppDispatchers;

public final class DefaultAppDispatchers implements AppDispatchers {
    @Override
    public final CoroutineDispatcher getScope() {
        return Dispatchers.getIO();
    }
}
