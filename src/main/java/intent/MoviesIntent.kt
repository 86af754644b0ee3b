/*
 * The sealed set of messages a screen sends its view model. Cases that carry data are classes with
 * public fields. Reset and Load carry nothing, so each is a single shared object.
 */
package intent

import uistate.VodCardPosition
import vod.PackagedCategoryItem
import vod.VodItem

/**
 * What the VOD home screens ask of their CategoryViewModel2.
 */
sealed class MoviesIntent {
    /** The main response's home rows; the view model fetches them. */
    class MoviesLoaded(@JvmField val items: List<PackagedCategoryItem>) : MoviesIntent()

    /** The card that now holds focus. */
    class FocusedMovieChanged(@JvmField val focusedMovie: VodItem) : MoviesIntent()

    /** The card whose name, description and image the screen now shows. */
    class SelectedMovieChanged(@JvmField val selectedMovie: VodItem) : MoviesIntent()

    /** The focused position inside the focused row. */
    class PositionChanged(@JvmField val position: Int) : MoviesIntent()

    /** The row and position of the focused card, restored when the rows rebind. */
    class CardPositionChanged(@JvmField val cardPosition: VodCardPosition) : MoviesIntent()

    /**
     * A payload-free singleton, so every Reset is the same instance.
     */
    object Reset : MoviesIntent()

    object Load : MoviesIntent()
}
