package app.shared;

import common.Helper;

/**
 * Holds process-wide shared instances; the helper is created once when the class loads.
 */
public final class Singletons {
    public static final Singletons empty = null;

    public static final Helper helper = new Helper();


}
