/*
 * Gson-mapped wrapper for one numeric time value, which asDomainModel hands to the domain layer.
 */
package com.cyleto.data.remote.model.live.time_shift

import com.google.gson.annotations.SerializedName
import com.cyleto.domain.model.live.time_shift.Time

data class RemoteTime(
    @SerializedName("time")
    val time: Long
) {
    /**
     * Copies time unchanged into a new Time.
     */
    fun asDomainModel(): Time {
        return Time(
            time
        )
    }
}
