/*
 * Declares the count, id, limit, name and next fields that concrete VOD list responses must
 * supply.
 */
package com.cyleto.domain.model.vod

abstract class VodListResponse {
    abstract val count: Int
    abstract val id: String
    abstract val limit: String
    abstract val name: String
    abstract val next: String
}
