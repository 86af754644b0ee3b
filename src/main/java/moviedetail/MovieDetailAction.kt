/*
 * Each subclass carries only the values its request needs. Because the hierarchy is sealed, a
 * handler can match on the type with a when and needs no else branch.
 */
package moviedetail

import com.cyleto.domain.model.vod.movie.Movie

/** What the movie detail dialog and the movie player ask of MovieDetailViewModel. */
sealed class MovieDetailAction {
    /** Seeds the favourite state from the movie the dialog shows. */
    class SetFavorite(@JvmField val isFavorite: Boolean) : MovieDetailAction()
    /**
     * Asks to add the movie with this id to the favourites.
     */
    class AddToFavorite(@JvmField val movieId: String) : MovieDetailAction()
    /**
     * The counterpart of AddToFavorite, keyed by the same movie id.
     */
    class RemoveFromFavorite(@JvmField val movieId: String) : MovieDetailAction()
    /** Looks up the continue-watching entry of a movie (resume position). */
    class LoadLocalCw(@JvmField val movieId: String) : MovieDetailAction()
    /** The movie the player plays. */
    class UpdateMovie(@JvmField val movie: Movie) : MovieDetailAction()
    /** The played position and duration (ms), saved for continue watching. */
    class UpdatePosition(@JvmField val position: Long, @JvmField val duration: Long) : MovieDetailAction()
}
