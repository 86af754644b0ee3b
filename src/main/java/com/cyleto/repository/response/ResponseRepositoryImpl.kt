/*
 * Fetches through ResponseService inside returnResult, which receives the block that builds the
 * Success. getResponse maps the network model to the domain Response, while getHostUpdate passes
 * the service's string through unchanged.
 */
package com.cyleto.repository.response

import com.cyleto.data.remote.asDomainModel
import com.cyleto.data.remote.retrofit.ResponseService
import com.cyleto.domain.Response
import com.cyleto.domain.repository.ResponseRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.returnResult
import javax.inject.Inject

class ResponseRepositoryImpl @Inject constructor(
    private val responseService: ResponseService
) : ResponseRepository {
    override suspend fun getResponse(url: String): Result<Response> {
        // The service call and the mapping both run inside the block, so a failure in either is
        // handled by returnResult.
        return returnResult {
            Result.Success(
                data = responseService.getResponse(url)
                    .asDomainModel()
            )
        }
    }

    override suspend fun getHostUpdate(url: String): Result<String> {
        return returnResult {
            Result.Success(
                data = responseService.getHostUpdate(url)
            )
        }
    }
}
