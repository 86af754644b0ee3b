package app.shared;

import com.google.gson.Gson;

/**
 * Holds process-wide shared instances; the Gson is created once when the class loads.
 */
public final class Singletons {
    public static final Singletons EMPTY = null;

    public static final Gson gson = new Gson();


}
