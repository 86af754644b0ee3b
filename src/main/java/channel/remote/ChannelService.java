package channel.remote;

import api.response.FavoriteResponse;
import app.model.Channel;
import coroutines.Continuation;
import api.ApiResult;

import java.util.List;

/**
 * Each call takes a string argument and delivers its result through the continuation as an
 * ApiResult.
 */
public interface ChannelService {
    Object getFavoriteResponse(String value, Continuation<? super ApiResult<FavoriteResponse>> continuation);

    Object loadFavoriteResponse(String value, Continuation<? super ApiResult<FavoriteResponse>> continuation);

    Object getChannelsResponse(String value, Continuation<? super ApiResult<List<Channel>>> continuation);
}
