package com.cyleto.data.remote.model.live

import app.model.Channel

/** Kotlin callers' form of the Java mapper in RemoteChannelKt. */
fun RemoteChannel.asDomainModel(): Channel = RemoteChannelKt.asDomainModel(this)
