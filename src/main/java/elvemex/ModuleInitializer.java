/*
 * A shared no-argument function whose invoke does nothing and returns Unit.INSTANCE, with INSTANCE
 * as the single reusable instance.
 */
package elvemex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleInitializer extends Lambda implements Function0 {
    public static final ModuleInitializer INSTANCE = new ModuleInitializer();

    public ModuleInitializer() {
        // An arity of 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
