/*
 * Builds NavDirections for two global navigation actions: one to a search destination carrying a
 * link, and one to a player destination carrying name, URL, subtitle and an optional
 * season-and-episode label. Callers use only the companion factories, which return the private
 * data classes typed as NavDirections. Navigation reads actionId to choose the destination and
 * arguments to get the Bundle handed to it, so receivers must read the same key strings.
 */
package com.cyleto.ui.vod

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is never instantiated and serves only to hold the
 * companion factories.
 */
class MovieNavGraphDirections private constructor() {
    private data class ActionGlobalSearchFragment(val vodLink: String) : NavDirections {
        override val actionId: Int = R.id.action_global_searchFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so edits to one returned Bundle never reach
                // later reads.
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
        override val actionId: Int = R.id.action_global_vodPlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vodName", this.vodName)
                result.putString("vodUrl", this.vodUrl)
                result.putString("subtitle", this.subtitle)
                // A null seasonAndEpisode is still written, so the key is present with a null
                // value rather than absent.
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
