package datasources

import favorites.FavoritesRepository

/** A use-case part that hands its caller the repository it was built from. */
class SeriesDataSources(@JvmField val repository: FavoritesRepository)
