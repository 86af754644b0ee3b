package com.cyleto.data.remote

import app.model.ResendRequest

/** Kotlin callers' form of the Java mapper in RemoteResponseKt. */
fun RemoteResponse.asDomainModel(): ResendRequest = RemoteResponseKt.asDomainModel(this)
