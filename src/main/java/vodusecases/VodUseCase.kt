/*
 * Bundles six collaborators in a fixed constructor order and exposes each as a plain JVM field, so
 * Java callers read them without getters.
 */
package vodusecases

import datasources.SeriesDataSources
import helpers.CategoryHelper
import movies.MoviesRepository
import usecases.GetPackagedVodListUseCase
import usecases.RepositoryQuery

/**
 * The movie use case the DI graph builds (argument order as there). Its parts all wrap the one
 * movie repository, which [repository] hands out.
 */
class VodUseCase(
    @JvmField val getMovieListUseCase: RepositoryQuery,
    @JvmField val getPackagedMovieListUseCase: GetPackagedVodListUseCase,
    @JvmField val getFavoriteMoviesPackageUseCase: SeriesDataSources,
    @JvmField val addToFavoriteUseCase: SeriesDataSources,
    @JvmField val deleteFromFavoriteUseCase: RepositoryQuery,
    @JvmField val getCwMoviesFlowUseCase: CategoryHelper
) {
    /**
     * A getter with no backing field: each read goes through getCwMoviesFlowUseCase, so this class
     * keeps no separate copy of the repository.
     */
    val repository: MoviesRepository get() = getCwMoviesFlowUseCase.repository
}
