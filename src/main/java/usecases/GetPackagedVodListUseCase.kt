package usecases

import favorites.FavoritesRepository

/**
 * The use-case part the DI graph builds as `androidx.lifecycle.v_2(repository)` (the packaged
 * home rows); it hands its caller the repository.
 */
class GetPackagedVodListUseCase(@JvmField val repository: FavoritesRepository)
