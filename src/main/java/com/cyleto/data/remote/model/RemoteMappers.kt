package com.cyleto.data.remote.model

import api.response.ErrorResponse

/** Kotlin callers' form of the Java mapper in RemoteErrorResponseKt. */
fun RemoteErrorResponse.asDomainModel(): ErrorResponse = RemoteErrorResponseKt.asDomainModel(this)
