package search

import filter.KeyboardFilterDefaults
import keyboard.model.LanguageKeyboardFilter

/**
 * The search of a VOD search screen: the typed query and the chosen language and genre filters
 * (their `value` is the filter id the server expects; NONE = no filter).
 */
data class SearchState(
    @JvmField val query: String = "",
    @JvmField val language: LanguageKeyboardFilter = KeyboardFilterDefaults.NONE,
    @JvmField val genre: LanguageKeyboardFilter = KeyboardFilterDefaults.NONE
)
