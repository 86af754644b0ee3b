/*
 * Dagger bindings that build each repository implementation around the same injected
 * ResponseService and expose it under its domain interface. A DispatcherProvider backed by the
 * standard coroutine dispatchers is bound alongside them. No provider carries a scope annotation,
 * so Dagger calls it again for each injection request.
 */
package com.cyleto.repository.di

import com.cyleto.data.remote.retrofit.ResponseService
import com.cyleto.domain.repository.ResponseRepository
import com.cyleto.domain.repository.live.LiveRepository
import com.cyleto.domain.repository.vod.VodRepository
import com.cyleto.repository.response.ResponseRepositoryImpl
import com.cyleto.repository.response.live.LiveRepositoryImpl
import com.cyleto.repository.response.vod.VodRepositoryImpl
import com.cyleto.repository.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object RepositoryModule {
    @Provides
    fun provideResponseRepository(responseService: ResponseService): ResponseRepository =
        ResponseRepositoryImpl(responseService)

    @Provides
    fun provideLiveResponseRepository(responseService: ResponseService): LiveRepository =
        LiveRepositoryImpl(responseService)

    @Provides
    fun provideVodResponseRepository(responseService: ResponseService): VodRepository =
        VodRepositoryImpl(responseService)

    @Suppress("OPT_IN_USAGE")
    @Provides
    fun provideDispatchers(): DispatcherProvider =
        object : DispatcherProvider {
            // Each read returns the library's shared dispatcher, so no dispatcher is created or
            // stored here.
            override val main: CoroutineDispatcher
                get() = Dispatchers.Main
            override val io: CoroutineDispatcher
                get() = Dispatchers.IO
            override val default: CoroutineDispatcher
                get() = Dispatchers.Default
            // Unconfined resumes code on whichever thread resumed it, so it is bound neither to
            // main nor to IO.
            override val unconfined: CoroutineDispatcher
                get() = Dispatchers.Unconfined
        }
}
