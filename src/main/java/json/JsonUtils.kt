/*
 * A single recursive helper flattens a JSONObject into a new one and leaves the input unchanged.
 */
package json

import org.json.JSONObject

/** JSON helpers for replies whose shape varies. */
object JsonUtils {

    /**
     * Lifts the members of nested objects to the top level, so a value is found by its own key
     * however deep the reply wraps it (the host update may come as {"host": ...} or as
     * {"online_tv": {"host": ...}}).
     */
    @JvmStatic
    fun normalize(json: JSONObject): JSONObject {
        val out = JSONObject()
        for (key in json.keys()) {
            val value = json.get(key)
            // The wrapping key is dropped. If several levels share a key, the value put last wins,
            // in the order keys() yields.
            if (value is JSONObject) {
                val inner = normalize(value)
                for (innerKey in inner.keys()) {
                    out.put(innerKey, inner.get(innerKey))
                }
            } else {
                // Arrays are copied as they are, so objects inside arrays stay nested.
                out.put(key, value)
            }
        }
        return out
    }
}
