/*
 * One shared Gson converts a JSON element to T, whose class the inline reified fromJson takes from
 * the call site.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonElement

/** Reads a reply already parsed to JSON into the class the caller names. */
object JsonConverter {
    @PublishedApi
    internal val gson = Gson()

    inline fun <reified T> fromJson(json: JsonElement): T = gson.fromJson(json, T::class.java)
}
