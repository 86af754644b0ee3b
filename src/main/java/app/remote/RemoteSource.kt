package app.remote

import app.model.ResendRequest
import com.cyleto.data.result.ApiResult

/**
 * The main request and the host update.
 */
interface RemoteSource {

    suspend fun getHostUpdate(provider: String): ApiResult<String>

    suspend fun getResponse(hostName: String): ApiResult<ResendRequest>
}
