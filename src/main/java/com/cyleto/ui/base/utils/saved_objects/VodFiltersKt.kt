/*
 * Finds a filter's id by name, taking the first match in list order, or "0" when no name matches.
 */
@file:JvmName("VodFiltersKt")

package com.cyleto.ui.base.utils.saved_objects

import vod.Filter

fun List<Filter>.findId(filterName: String): String {
    forEach {
        if (it.name == filterName) {
            return it.id
        }
    }
    return "0"
}
