/*
 * Callback interface that takes arguments of types P1, P2 and P3 and returns R, typed as a Kotlin
 * Function.
 */
package app.function;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {

    R invoke(P1 p1, P2 p2, P3 p3);

}
