/*
 * Declares two suspending remote calls that take a Continuation. Each call returns either its
 * ApiResult or the coroutine suspension marker, which is why the return type is Object.
 */
package app.remote;

import com.cyleto.data.result.ApiResult;
import app.model.ResendRequest;

import kotlin.coroutines.Continuation;

public interface RemoteSource {

  Object getHostUpdate(String provider,
                       Continuation<? super ApiResult<String>> continuation);

  Object getResponse(String hostName,
                     Continuation<? super ApiResult<ResendRequest>> continuation);
}
