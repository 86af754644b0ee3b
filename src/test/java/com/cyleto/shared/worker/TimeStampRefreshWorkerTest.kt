/*
 * Runs TimeStampRefreshWorker through a test WorkManager against the stub server, once with a
 * reachable time URL and once with a missing path. The worker comes from a HiltWorkerFactory
 * holding a single creator, which builds it with a TimeStampRepository over the RemoteModule
 * service. ServerTime is global, so each run starts from an offset the assertions can tell apart.
 */
package com.cyleto.shared.worker

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.config.ServerTime
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.zinatv.worker.WorkerTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.TimeStampRepository
import stubs.StubServer
import workers.HiltWorkerFactory
import workers.WorkerCreator
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeStampRefreshWorkerTest {
    private val server = StubServer().start(0)

    @After
    fun stop() {
        server.stop()
        WorkerTestSupport.reset()
    }

    @Test
    fun refreshesTheServerTimeOffsetAndKeepsItWhenTheServerFails() {
        // the worker as the DI graph creates it (case 21/22: ResponseService from RemoteModule)
        val service = RemoteModule_ProvideServiceApiFactory.provideServiceApi(
            RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()))
        // The key is the worker's fully qualified class name; the Provider yields a WorkerCreator
        // that builds the worker with its repository.
        val factory = HiltWorkerFactory(mapOf("com.cyleto.shared.worker.TimeStampRefreshWorker" to Provider<WorkerCreator> {
            WorkerCreator { context, params -> TimeStampRefreshWorker(context, params, TimeStampRepository(service)) }
        }))
        val workManager = WorkerTestSupport.init(RuntimeEnvironment.getApplication(), factory)

        // 5000 is far outside the ±2 accepted below, so a pass shows the worker overwrote it.
        ServerTime.offset = 5000
        ServerTime.timeUrl = server.baseUrl() + "time"
        val ok = WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<TimeStampRefreshWorker>().build())
        assertEquals(WorkInfo.State.SUCCEEDED, ok.state)
        // the stub's clock is this machine's: server minus local is about 0
        assertTrue("offset ${ServerTime.offset}", Math.abs(ServerTime.offset) <= 2)

        // On the failing path the worker ends FAILED and 42 stays, so a failed fetch does not
        // change the offset.
        ServerTime.offset = 42
        ServerTime.timeUrl = server.baseUrl() + "no-such-path"
        val failed = WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<TimeStampRefreshWorker>().build())
        assertEquals(WorkInfo.State.FAILED, failed.state)
        assertEquals(42, ServerTime.offset)
    }
}
