/*
 * Fetches remote data through ResponseService and returns each outcome as an ApiResult, with every
 * call wrapped in returnResult.
 */
package responserepository

import app.remote.RemoteSource
import app.repository.returnResult
import com.cyleto.data.remote.asDomainModel
import com.cyleto.data.remote.network.retrofit.ResponseService
import app.model.ResendRequest
import com.cyleto.data.result.ApiResult

class ResponseRepositoryImpl(
    private val service: ResponseService
) : RemoteSource {

    override suspend fun getHostUpdate(url: String): ApiResult<String> = returnResult {
        val response = service.getHostUpdate(url)
        if (!response.isSuccessful) {
            ApiResult.Failure(response.message())
        } else {
            // A successful response without a body, such as a 204, gives null here and becomes a
            // Failure rather than an empty string.
            val body: String? = response.body()?.string()
            if (body == null) {
                ApiResult.Failure("Failed to parse response body")
            } else {
                ApiResult.Success(body)
            }
        }
    }

    override suspend fun getResponse(url: String): ApiResult<ResendRequest> = returnResult {
        val response = service.getResponse(url)
        // Unlike getHostUpdate, this checks no success flag: the service's result is mapped
        // straight to the domain model.
        ApiResult.Success(response.asDomainModel())
    }
}
