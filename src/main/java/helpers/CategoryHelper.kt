/*
 * Forwards getLocalMoviesFlow unchanged to the wrapped repository.
 */
package helpers

import movies.MoviesRepository

/** The continue-watching part of the movie use case: the movie repository's local flow. */
class CategoryHelper(@JvmField val repository: MoviesRepository) {
    fun getLocalMoviesFlow() = repository.getLocalMoviesFlow()
}
