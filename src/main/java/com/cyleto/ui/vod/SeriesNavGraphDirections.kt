/*
 * Produces the same two global NavDirections as the movie graph: a search action with a link
 * argument, and a player action with name, URL, subtitle and an optional season-and-episode
 * string. Companion functions are the only entry point and hide the private data classes behind
 * the NavDirections type. The navigation controller pairs each actionId with the Bundle from
 * arguments, whose key strings the destinations must match.
 */
package com.cyleto.ui.vod

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * No instances exist; callers go through the companion object.
 */
class SeriesNavGraphDirections private constructor() {
    private data class ActionGlobalSearchFragment(val vodLink: String) : NavDirections {
        override val actionId: Int = R.id.action_global_searchFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vodLink", this.vodLink)
                return result
            }
    }

    private data class ActionGlobalVodPlayerFragment(
        val vodName: String,
        val vodUrl: String,
        val subtitle: String,
        val seasonAndEpisode: String? = null
    ) : NavDirections {
        /**
         * Being data classes, two directions with equal arguments compare equal.
         */
        override val actionId: Int = R.id.action_global_vodPlayerFragment

        override val arguments: Bundle
            get() {
                // Each access builds a fresh Bundle, so one caller's changes never affect
                // another's.
                val result = Bundle()
                result.putString("vodName", this.vodName)
                result.putString("vodUrl", this.vodUrl)
                result.putString("subtitle", this.subtitle)
                // When seasonAndEpisode is null, the key is still stored, holding null.
                result.putString("seasonAndEpisode", this.seasonAndEpisode)
                return result
            }
    }

    companion object {
        fun actionGlobalSearchFragment(vodLink: String): NavDirections =
            ActionGlobalSearchFragment(vodLink)

        fun actionGlobalVodPlayerFragment(
            vodName: String,
            vodUrl: String,
            subtitle: String,
            seasonAndEpisode: String? = null
        ): NavDirections =
            ActionGlobalVodPlayerFragment(vodName, vodUrl, subtitle, seasonAndEpisode)
    }
}
