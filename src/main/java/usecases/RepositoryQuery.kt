package usecases

import favorites.FavoritesRepository

/** A use-case part that hands its caller the repository it was built from. */
class RepositoryQuery(@JvmField val repository: FavoritesRepository)
