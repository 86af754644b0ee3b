/*
 * Suspending lookups by URL, returning a domain Response or a host-update string wrapped in
 * Result.
 */
package com.cyleto.domain.repository

import com.cyleto.domain.Response
import com.cyleto.domain.utils.Result

interface ResponseRepository {
    suspend fun getResponse(url: String): Result<Response>
    suspend fun getHostUpdate(url: String): Result<String>
}
