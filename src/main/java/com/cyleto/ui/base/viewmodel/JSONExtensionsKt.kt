/*
 * Wraps JSONObject lookups so they return a fallback instead of throwing: an empty JSONObject from
 * findObject, null from findField.
 */
@file:JvmName("JSONExtensionsKt")

package com.cyleto.ui.base.viewmodel

import org.json.JSONObject

fun JSONObject.findObject(field: String): JSONObject {
    return try {
        this.getJSONObject(field)
    } catch (e: Exception) {
        JSONObject()
    }
}

fun JSONObject.findField(field: String): Any? {
    return try {
        // A missing key throws and yields null, but a stored JSONObject.NULL is returned as that
        // object.
        this.get(field)
    } catch (e: Exception) {
        null
    }
}
