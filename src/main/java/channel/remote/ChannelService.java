/*
 * Declares remote channel calls as Kotlin suspend functions: each takes a continuation and returns
 * either its ApiResult or the coroutine-suspended marker, so callers use them from coroutines.
 */
package channel.remote;

import api.response.FavoriteResponse;
import app.model.Channel;
import kotlin.coroutines.Continuation;
import com.cyleto.data.result.ApiResult;
import com.cyleto.domain.model.live.time_shift.Time;

import java.util.List;

public interface ChannelService {
    /**
     * Adding and deleting a favorite both resume with the same FavoriteResponse result type.
     */
    Object addChannelToFavorite(String value, Continuation<? super ApiResult<FavoriteResponse>> continuation);

    Object deleteChannelFromFavorite(String value, Continuation<? super ApiResult<FavoriteResponse>> continuation);

    Object getChannelsResponse(String value, Continuation<? super ApiResult<List<Channel>>> continuation);

    /** Carried over from the older live repository: the server time for time shift. */
    Object getTime(String value, Continuation<? super ApiResult<Time>> continuation);
}
