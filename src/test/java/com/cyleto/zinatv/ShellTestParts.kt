package com.cyleto.zinatv

import android.content.Context
import app.datastore.AppDataStoreImpl
import app.model.ResendRequest
import app.remote.RemoteSource
import app.repository.AppDispatchers
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import texts.TextHolderImpl
import kotlin.coroutines.CoroutineContext

/** Test parts for the shell's view models: dispatchers without the debounce delay, a scripted server. */
object ShellTestParts {

    /**
     * The IO dispatcher with delays skipped (the main request waits 2.5 s before it starts). Not the
     * main thread: DataStore runs an edit's transform in the caller's context, and a transform left
     * queued on the test's main looper would block the one store for every later test.
     */
    @OptIn(InternalCoroutinesApi::class)
    object NoDelayIo : CoroutineDispatcher(), Delay {
        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            Dispatchers.IO.dispatch(continuation.context, Runnable { continuation.resume(Unit, null) })
        }
    }

    val dispatchers = object : AppDispatchers {
        override fun getScope(): CoroutineDispatcher = NoDelayIo
    }

    /** A server whose main request answers [answer] (null: never answers). */
    class ScriptedServer(var answer: ApiResult<ResendRequest>? = null) : RemoteSource {
        var requests = 0
        override suspend fun getHostUpdate(provider: String): ApiResult<String> = ApiResult.Failure("no host update")
        override suspend fun getResponse(hostName: String): ApiResult<ResendRequest> {
            requests++
            return answer ?: awaitCancellation()
        }
    }

    fun mainViewModel(context: Context, server: RemoteSource) =
        MainViewModel(server, dispatchers, AppDataStoreImpl(context), TextHolderImpl(context))
}
