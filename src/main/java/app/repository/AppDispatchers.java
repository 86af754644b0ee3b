package app.repository;

import dg.y;

/**
 * Gives callers a scope through getScope instead of fixing one.
 */
public interface AppDispatchers {

  y getScope();
}
