package app.shared;

import com.google.gson.Gson;

/**
 * Holds process-wide shared instances; the helper is created once when the class loads.
 */
public final class Singletons {
    public static final Singletons empty = null;

    public static final Gson helper = new Gson();


}
