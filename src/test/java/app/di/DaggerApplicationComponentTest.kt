/*
 * Starts the real App under Robolectric and checks that the dependency graph reaches the Android
 * entry points. The first test reads the unique work App enqueued while starting, then runs each
 * worker once through a test WorkManager that uses the App's worker factory and the local stub
 * server. The second builds MainActivity, attaches a fragment and compares its view model with the
 * activity's own.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.config.ServerTime
import com.cyleto.shared.worker.TimeStampRefreshWorker
import com.cyleto.ui.account.AccountFragment
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import com.cyleto.zinatv.App
import com.cyleto.zinatv.MainActivity
import com.cyleto.zinatv.worker.CategorySynchronizer
import com.cyleto.zinatv.worker.MediaSynchronizer
import com.cyleto.zinatv.worker.WorkerTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** The program's own start (manifest App, app/di graph): worker factory, schedule, injected fragments and view models. */
@RunWith(RobolectricTestRunner::class)
class DaggerApplicationComponentTest {
    private val server = StubServer().start(0)

    /**
     * Runs after each test, pass or fail, so the stub server stops and WorkerTestSupport is reset
     * before the next test.
     */
    @After
    fun stop() {
        server.stop()
        WorkerTestSupport.reset()
    }

    @Test
    fun appSchedulesItsWorkAndWorkManagerBuildsEachWorkerThroughTheGraph() {
        val app = RuntimeEnvironment.getApplication() as App
        val scheduled = WorkManager.getInstance(app)
        // These unique names are only queried here, never enqueued, so a non-empty list means App
        // scheduled them while it started.
        assertFalse(scheduled.getWorkInfosForUniqueWork("MediaSynchronizer").get().isEmpty())
        assertFalse(scheduled.getWorkInfosForUniqueWork("time_stamp_refresher").get().isEmpty())

        // WorkManager with the worker factory App got from the graph (on a test executor): the
        // default factory could not build the two workers that take dependencies, so SUCCEEDED
        // means the graph's factory built them
        val workManager = WorkerTestSupport.init(app, app.workerFactory)
        // ServerTime is global: pointing its time URL at the stub lets TimeStampRefreshWorker
        // succeed without the network.
        ServerTime.timeUrl = server.baseUrl() + "time"
        // Input for CategorySynchronizer: a one-element JSON array of categories under
        // category_input_key.
        val input = Data.Builder().putString("category_input_key", """[{"id":7,"name":"Sport","icon2":"f"}]""").build()
        for (request in listOf(
            OneTimeWorkRequestBuilder<TimeStampRefreshWorker>().build(),
            OneTimeWorkRequestBuilder<CategorySynchronizer>().setInputData(input).build(),
            OneTimeWorkRequestBuilder<MediaSynchronizer>().build(),
        )) {
            // The worker class name is the assertion message, so a failure names the worker that
            // did not succeed.
            assertEquals(request.workSpec.workerClassName, WorkInfo.State.SUCCEEDED, WorkerTestSupport.run(workManager, request).state)
        }
    }

    @Test
    fun aFragmentGetsItsFieldsAndViewModelsFromTheGraph() {
        AppKeys.LOGIN_IV = "StubLoginIv00000"
        AppKeys.LOGIN_KEY = "StubLoginKey0000"
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = AccountFragment()
        // commitNow attaches the fragment synchronously, so its fields are set before the
        // assertions below run.
        activity.supportFragmentManager.beginTransaction().add(fragment, "account").commitNow()

        assertNotNull(fragment.textHolder)
        // the activity's view models (MainViewModel takes RemoteSource, AppDispatchers, AppDataStore, TextHolder)
        assertSame(ViewModelProvider(activity)[MainViewModel::class.java], fragment.viewModel)
        // the fragment's own factory is Hilt's: a view model with arguments comes from the graph
        assertNotNull(ViewModelProvider(fragment)[AccountPreferenceViewModel::class.java])
    }
}
