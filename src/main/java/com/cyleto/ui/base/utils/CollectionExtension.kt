package com.cyleto.ui.base.utils

import com.cyleto.domain.model.vod.Vod

/**
 * Adds the item only when no entry shares its id; otherwise the existing entry is replaced in
 * place and the list size stays the same.
 */
fun <T : Vod> MutableList<T>.addUnique(item: T) {
    val shouldContinue = itemIsUnique(item)
    if (!shouldContinue) {
        return
    }

    add(item)
}

/**
 * Same rule as addUnique(item): on a matching id the old position is kept and index is ignored.
 */
fun <T : Vod> MutableList<T>.addUnique(index: Int, item: T) {
    val shouldContinue = itemIsUnique(item)
    if (!shouldContinue) {
        return
    }

    add(index, item)
}

// Replaces an existing entry with the same id in place and reports whether none was found.
private fun <T : Vod> MutableList<T>.itemIsUnique(item: T): Boolean {
    // Returning false from inside the lambda exits the whole function, so only the first entry
    // with a matching id is replaced.
    mapIndexed { index, t ->
        val matchFound = t.id == item.id
        if (matchFound) {
            this[index] = item
            return false
        }
    }
    return true
}
