package vodintent

/** What Settings > VOD asks its view model to do. */
sealed class VodIntent {
    /** Flip the trailer previews setting. */
    object RefreshIntent : VodIntent()

    /** Clear the movies continue-watching cache. */
    object TruncateMovies : VodIntent()

    /** Clear the series continue-watching cache. */
    object TruncateSeries : VodIntent()
}
