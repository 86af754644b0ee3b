package favorites;

import api.ApiResult;
import api.response.FavoriteResponse;

import lf.d_2;

public interface FavoritesRepository {

    /**
     * Suspending call; the continuation receives the API result and the returned Object follows
     * the coroutine suspension convention.
     */
    public abstract Object deleteFromFavorite(String assetId, d_2<? super ApiResult<FavoriteResponse>> continuation);

    /**
     * Mirrors deleteFromFavorite for adding; same continuation and return convention.
     */
    public abstract Object addToFavorite(String assetId, d_2<? super ApiResult<FavoriteResponse>> continuation);
}
