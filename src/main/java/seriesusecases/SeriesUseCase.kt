/*
 * Holds its seven parts as plain fields for Java callers. Only repository is computed, and it is
 * read through primarySource on each access.
 */
package seriesusecases

import datasources.SeriesDataSources
import remote.series.SeriesRepository
import usecases.GetPackagedVodListUseCase
import usecases.RepositoryQuery

/**
 * The series use case the DI graph builds (argument order as there). Its parts all wrap the one
 * series repository, which [repository] hands out.
 */
class SeriesUseCase(
    @JvmField val lifecycleUseCase: GetPackagedVodListUseCase,
    @JvmField val secondarySource: SeriesUseCaseSource,
    @JvmField val query: RepositoryQuery,
    @JvmField val dataSources: SeriesDataSources,
    @JvmField val vodDataSources: SeriesDataSources,
    @JvmField val vodQuery: RepositoryQuery,
    @JvmField val primarySource: SeriesUseCaseSource
) {
    /**
     * Comes from primarySource only; the other parts' repositories are not read here.
     */
    val repository: SeriesRepository get() = primarySource.repository
}
