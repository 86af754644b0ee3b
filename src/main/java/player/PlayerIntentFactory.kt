/*
 * Returns an anonymous NavDirections whose action id and Bundle a NavController uses directly, so
 * no generated directions class is needed. Each argument goes in under a string key, and the
 * receiving args class must read it under the same name and type.
 */
package player

import android.os.Bundle
import androidx.navigation.NavDirections
import com.istar.onlinetv.R

/**
 * Builds the navigation to the movie player with the arguments MoviePlayerFragmentArgs reads
 * (position/duration in ms; shouldSeekPlayer = resume from the continue-watching position).
 */
object PlayerIntentFactory {

    @JvmStatic
    fun create(
        subtitle: String,
        movieName: String,
        movieId: String,
        movieUrl: String,
        movieDescription: String,
        movieFav: Boolean,
        movieGenre: String,
        movieCover: String,
        moviePoster: String,
        trailer: String?,
        thumbnail: String,
        shouldSeekPlayer: Boolean,
        moviePosition: Long,
        movieDuration: Long
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_global_moviePlayerFragment
        override val arguments: Bundle = Bundle().apply {
            putString("subtitle", subtitle)
            putString("movieName", movieName)
            putString("movieId", movieId)
            putString("movieUrl", movieUrl)
            putString("movieDescription", movieDescription)
            putBoolean("movieFav", movieFav)
            putString("movieGenre", movieGenre)
            putString("movieCover", movieCover)
            putString("moviePoster", moviePoster)
            // trailer is the only nullable value; a null String is stored as null in the Bundle.
            putString("trailer", trailer)
            putString("thumbnail", thumbnail)
            // Always false for directions built here.
            putBoolean("fromDeepLink", false)
            putBoolean("shouldSeekPlayer", shouldSeekPlayer)
            putLong("movieDuration", movieDuration)
            putLong("moviePosition", moviePosition)
        }
    }
}
