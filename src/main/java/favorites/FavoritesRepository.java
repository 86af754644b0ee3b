/*
 * Declares suspend-style adding and removing of a favorite by asset id, each completing with an
 * ApiResult that wraps a FavoriteResponse.
 */
package favorites;

import com.cyleto.data.result.ApiResult;
import api.response.FavoriteResponse;

import kotlin.coroutines.Continuation;

public interface FavoritesRepository {

    public abstract Object deleteFromFavorite(String assetId, Continuation<? super ApiResult<FavoriteResponse>> continuation);

    public abstract Object addToFavorite(String assetId, Continuation<? super ApiResult<FavoriteResponse>> continuation);
}
