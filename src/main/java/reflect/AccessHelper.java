package reflect;

import java.lang.reflect.AccessibleObject;

import util.VersionInfo;

/**
 * Subclass choice is fixed once, in the static initializer, from the major version: below 9 uses
 * the legacy helper, otherwise the modern one.
 */
public abstract class AccessHelper {

    /**
     * Shared instance, picked by the major version.
     */
    public static final AccessHelper instance;

    /**
     * Makes the given {@code AccessibleObject} accessible.
     *
     * @param accessible The {@code AccessibleObject}.
     */
    public abstract void makeAccessible(AccessibleObject accessible);

    static {
        instance = VersionInfo.majorVersion < 9 ? new LegacyAccessHelper() : new ModernAccessHelper();
    }
}
