/*
 * Captures the RemoteErrorResponse type for Gson when the channel endpoint returns an error
 * object.
 */
package app.repository.live

import com.google.gson.reflect.TypeToken
import com.cyleto.data.remote.model.RemoteErrorResponse

class RemoteErrorResponseTypeToken : TypeToken<RemoteErrorResponse>()
