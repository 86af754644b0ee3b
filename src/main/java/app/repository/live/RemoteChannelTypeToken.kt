/*
 * Captures the generic RemoteChannel type so Gson can deserialize each channel array element.
 */
package app.repository.live

import com.google.gson.reflect.TypeToken
import com.cyleto.data.remote.model.live.RemoteChannel

class RemoteChannelTypeToken : TypeToken<RemoteChannel>()
