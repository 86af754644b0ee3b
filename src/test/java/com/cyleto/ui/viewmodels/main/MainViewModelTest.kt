/*
 * Runs MainViewModel's main request and reply routing against a local MockWebServer, with the view
 * model built in setUp from the same parts DI would use. The dispatcher runs on IO and skips
 * delays. The tests queue replies, call getResponse, then poll uiState until the awaited
 * ResponseState appears. They then inspect the recorded requests with takeRequest and what was
 * stored in AppDataStoreImpl and TextHolderImpl. setUp clears the data store and the login text
 * each time, so every test starts with no code and no key.
 */
package com.cyleto.ui.viewmodels.main

import org.robolectric.RuntimeEnvironment
import app.datastore.AppDataStoreImpl
import app.repository.AppDispatchers
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.ui.base.keys.TestCrypto
import config.AppConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.runBlocking
import main.state.ResponseState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import responserepository.ResponseRepositoryImpl
import texts.TextHolderImpl
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The main request and the routing of its reply, against a local server, with the view model
 * joined as the DI graph joins it (RemoteModule service, ResponseRepositoryImpl, AppDataStoreImpl,
 * TextHolderImpl).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelTest {
    private val server = MockWebServer()
    /**
     * These are created on first use, in setUp.
     */
    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val dataStore by lazy { AppDataStoreImpl(context) }
    private val textHolder by lazy { TextHolderImpl(context) }
    private lateinit var viewModel: MainViewModel
    /**
     * The login key in the encrypted form the server sends as key_login; mainReply puts it in
     * every reply.
     */
    private val keyLogin = TestCrypto.encrypt(TestCrypto.LOGIN_PLAIN, TestCrypto.LOGIN_IV, TestCrypto.LOGIN_KEY)

    /** The IO dispatcher without the view model's 2.5 s debounce. */
    @OptIn(InternalCoroutinesApi::class)
    private object NoDelayIo : CoroutineDispatcher(), Delay {
        override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            Dispatchers.IO.dispatch(continuation.context, Runnable { continuation.resume(Unit, null) })
        }
    }

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        TestCrypto.useTestKeys()
        // appId and appSecret come back as the "app" and "mc" query parameters, and both are part
        // of the hashed string.
        AppConfig.appId = "zina-test"
        AppConfig.appSecret = "00:11:22:33:44:55"
        AppConfig.hostUpdateUrls = listOf(server.url("/update/").toString())
        runBlocking {
            // Clearing comes first so no code or movie URL from an earlier test survives; the base
            // URL is then set again.
            dataStore.clearDataStoreValues()
            dataStore.setBaseUrl(server.url("/api/v4/").toString())
        }
        // An empty login text means the first request carries no "key" parameter.
        textHolder.text = ""
        val service = RemoteModule_ProvideServiceApiFactory.provideServiceApi(
            RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
            )
        )
        val dispatchers = object : AppDispatchers {
            override fun getScope(): CoroutineDispatcher = NoDelayIo
        }
        viewModel = MainViewModel(ResponseRepositoryImpl(service), dispatchers, dataStore, textHolder)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun reply(json: String) = MockResponse().setBody(json)

    /**
     * status becomes is_delete_key_v2, where 0 is accepted and 1 is an expired key. CurrentTimeUTC
     * is 30 s ahead of the local clock, which the offset check expects. extra must start with a
     * comma because it is spliced into the object.
     */
    private fun mainReply(status: Int, categories: String, extra: String = "") = reply(
        """{"message":"msg","user_code":"code-1","key_login":"$keyLogin","is_delete_key_v2":$status,
           "CurrentTimeUTC":${System.currentTimeMillis() / 1000 + 30},"category":$categories,
           "movie":{"movie-home":[],"movie-list":"http://127.0.0.1/vod/movies"},
           "series":{"series-home":[],"series-list":"http://127.0.0.1/vod/series"}$extra}"""
    )

    private val oneCategory = """[{"countStreamOn":1,"countTimeShiftOn":0,"download":"http://127.0.0.1/live/cat/1",
        "icon":"","icon2":"","id":1,"name":"News","sub":0}]"""

    /**
     * Polls every 20 ms for up to 10 s. No looper idling is needed, because the view model works
     * on IO threads.
     */
    private fun awaitState(predicate: (ResponseState) -> Boolean): ResponseState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val state = viewModel.uiState.value.responseState
            if (predicate(state)) return state
            Thread.sleep(20)
        }
        throw AssertionError("state never reached, last: ${viewModel.uiState.value.responseState}")
    }

    private fun awaitTrue(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            Thread.sleep(20)
        }
    }

    @Test
    fun successStoresTheCodeAndKeyAndBuildsTheSignedUrl() {
        server.enqueue(mainReply(0, oneCategory))
        viewModel.getResponse({}, {})

        val state = awaitState { it is ResponseState.Success }
        assertEquals("code-1", (state as ResponseState.Success).response.code)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        assertEquals("/api/v4/", url.encodedPath)
        assertEquals("zina-test", url.queryParameter("app"))
        // With no stored code, ac is sent as "auto_code_".
        assertEquals("auto_code_", url.queryParameter("ac"))
        assertEquals("00:11:22:33:44:55", url.queryParameter("mc"))
        // The hash is the MD5 of device id, ac, mc and app joined by commas, in that order.
        assertEquals(
            com.cyleto.ui.base.hashing.HashGenerator.generateMd5Hash("${TestCrypto.DEVICE_ID},auto_code_,00:11:22:33:44:55,zina-test"),
            url.queryParameter("hash")
        )
        assertNull(url.queryParameter("key"))
        awaitTrue("credentials stored") { runBlocking { dataStore.getActiveCode() } == "code-1" }
        // The key is stored exactly as received, still encrypted.
        assertEquals(keyLogin, textHolder.text)
        awaitTrue("movie list stored") { runBlocking { dataStore.getMovies() } == "http://127.0.0.1/vod/movies" }
        // The offset comes from CurrentTimeUTC being about 30 s ahead; the 25 to 35 range absorbs
        // the test's own running time.
        assertTrue(app.config.ServerTime.offset in 25..35)
    }

    @Test
    fun updateWinsOverTheStatus() {
        // last_version and url are added to a reply whose status is 0, yet UpdateAvailable is what
        // appears.
        server.enqueue(mainReply(0, oneCategory, ""","last_version":"5.1","url":"http://127.0.0.1/app.apk""""))
        viewModel.getResponse({}, {})

        val state = awaitState { it is ResponseState.UpdateAvailable } as ResponseState.UpdateAvailable
        assertEquals("http://127.0.0.1/app.apk", state.updateLink)
        assertEquals("5.1", state.lastVersion)
    }

    @Test
    fun expiredKeyClearsTheStoredCredentials() {
        runBlocking { dataStore.setActiveCode("old-code"); dataStore.setMovies("m") }
        server.enqueue(mainReply(1, "[]"))
        viewModel.getResponse({}, {})

        // After an expired key the state returns to Loading. The stored code and movie list are
        // cleared, but the base URL is kept.
        awaitState { it is ResponseState.Loading }
        awaitTrue("credentials cleared") { runBlocking { dataStore.getActiveCode() == null && dataStore.getMovies() == null } }
        assertEquals(server.url("/api/v4/").toString(), runBlocking { dataStore.getBaseUrl() })
    }

    @Test
    fun emptyCategoriesRevalidateWithTheReceivedCodeAndKey() {
        server.enqueue(mainReply(0, "[]"))
        // The first reply has no categories; the second, with one category, ends the run in
        // Success.
        server.enqueue(mainReply(0, oneCategory))
        viewModel.getResponse({}, {})

        awaitState { it is ResponseState.Success }
        server.takeRequest(5, TimeUnit.SECONDS)
        val second = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("code-1", second.queryParameter("ac"))
        // The revalidation sends the code just received and the decrypted login key, i.e.
        // LOGIN_PLAIN, not the encrypted key_login.
        assertEquals(TestCrypto.LOGIN_PLAIN, second.queryParameter("key"))
    }

    @Test
    fun failingHostTakesTheUpdatedHostThenFailsAfterTheLastOne() {
        val newHost = server.url("/api/v5/").toString()
        // Only two replies are queued: the 500 for the main request and the encrypted host answer
        // for /update/.
        server.enqueue(MockResponse().setResponseCode(500))
        // The host answer is decrypted with the host-update IV and key, not the login ones.
        server.enqueue(reply(TestCrypto.encrypt("""{"online_tv":{"host":"$newHost"}}""", TestCrypto.HOST_UPDATE_IV, TestCrypto.HOST_UPDATE_KEY)))
        var failed = false
        viewModel.getResponse({}, { failed = true })

        awaitState { it is ResponseState.Failure }
        assertTrue(failed)
        assertEquals("/api/v4/", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val update = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/update/", update.encodedPath)
        assertEquals("zinatv", update.queryParameter("target"))
        // The base URL is replaced by the host from the update answer even though this run ends in
        // Failure.
        assertEquals(newHost, runBlocking { dataStore.getBaseUrl() })
    }

    @Test
    fun afterTheUpdatedHostAnswersTheNextFailureAsksTheFirstUpdateHostAgain() {
        // Two update hosts; the assertion below shows which one is tried first the second time.
        AppConfig.hostUpdateUrls = listOf(server.url("/update/").toString(), server.url("/update2/").toString())
        val newHost = server.url("/api/v5/").toString()
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(reply(TestCrypto.encrypt("""{"online_tv":{"host":"$newHost"}}""", TestCrypto.HOST_UPDATE_IV, TestCrypto.HOST_UPDATE_KEY)))
        server.enqueue(mainReply(0, oneCategory))
        viewModel.getResponse({}, {})
        awaitState { it is ResponseState.Success }
        // The three requests from the first run are drained, so the next takeRequest returns the
        // second run's first request.
        repeat(3) { server.takeRequest(5, TimeUnit.SECONDS) }

        // Four 500s cover the failing requests of the second run.
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        viewModel.getResponse({}, {})
        assertEquals("/api/v5/", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // The failed /api/v5/ request goes back to the first update host, /update/, not on to
        // /update2/.
        assertEquals("/update/", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
    }
}
