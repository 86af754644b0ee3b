package app.remote;

import app.api.ApiResult;
import app.model.ResendRequest;

import lf.d_2;

/**
 * Remote calls written in continuation-passing form; each method returns its result or a
 * suspension marker.
 */
public interface RemoteSource {

  Object getHostUpdate(String provider,
                       d_2<? super ApiResult<String>> continuation);

  Object getResponse(String hostName,
                     d_2<? super ApiResult<ResendRequest>> continuation);
}
