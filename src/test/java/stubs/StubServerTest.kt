package stubs

import app.datastore.AppDataStoreImpl
import app.model.Channel
import app.model.ResendRequest
import app.repository.AppDispatchers
import app.repository.live.LiveRepositoryImpl
import app.state.LoadState
import app.viewmodel.mainhelper.MainViewModelHelper
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import responserepository.ResponseRepositoryImpl
import texts.TextHolderImpl

/**
 * The app's own repositories (joined as the DI graph joins them) against the stand-in server on a
 * free loopback port: channel lists, favourites, the licence refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StubServerTest {
    private val stub = StubServer()
    private lateinit var service: ResponseService
    private val mac = "02:00:00:00:00:01"

    @Before
    fun setUp() {
        stub.start(0)
        TestCrypto.useTestKeys()
        AppConfig.macAddress = mac
        AppConfig.userId = mac
        service = RemoteModule_ProvideServiceApiFactory.provideServiceApi(
            RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
            )
        )
    }

    @After
    fun tearDown() {
        stub.stop()
    }

    private fun channels(category: String): ApiResult<List<Channel>> =
        runBlocking { LiveRepositoryImpl(service).getChannelsResponse(stub.baseUrl() + "live/cat/" + category) }

    @Test
    fun channelListParsesAndTheRefreshAnswerBecomesAFailure() {
        val news = channels("1").data!!
        assertEquals(listOf(101, 102, 103), news.map { it.id })
        assertEquals(stub.baseUrl() + "media/live/101/", news[0].channelUrl)
        assertTrue(news[0].timeShift.isNotEmpty())
        assertEquals("", news[1].timeShift)

        val refused = channels("9")
        assertTrue(refused is ApiResult.Failure)
        assertEquals("refresh", refused.message)
    }

    @Test
    fun favouriteAddedThenDeletedShowsInTheChannelList() {
        val repository = LiveRepositoryImpl(service)
        val url = stub.baseUrl() + "fav/%s?platform=android_api&app=live&contentID=102&macAddress=$mac&hash=x"

        val added = runBlocking { repository.addChannelToFavorite(url.format("add")) }
        assertEquals(1, added.data!!.status)
        assertTrue(channels("1").data!!.single { it.id == 102 }.favorite)

        val deleted = runBlocking { repository.deleteChannelFromFavorite(url.format("delete")) }
        assertEquals(1, deleted.data!!.status)
        assertFalse(channels("1").data!!.single { it.id == 102 }.favorite)
    }

    @Test
    fun loginIsRefusedAsExpiredAndAnActivationCodeAsWrong() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val dataStore = AppDataStoreImpl(context)
        dataStore.setBaseUrl(stub.baseUrl() + "api/v4/")
        val repository = ResponseRepositoryImpl(service)

        val helper = MainViewModelHelper(repository, dataStore)
        var reply: ResendRequest? = null
        helper.loopThroughLinks(helper.buildQueryString("auto_code_", "zina-test", mac, "h", null), { reply = it }, {})
        assertEquals(1, reply!!.status)
        assertNull(reply!!.codeText)
        assertTrue(reply!!.message!!.contains("expired"))

        val dispatchers = object : AppDispatchers {
            override fun getScope(): CoroutineDispatcher = Dispatchers.IO
        }
        val viewModel = MainViewModel(repository, dispatchers, dataStore, TextHolderImpl(context))
        val states = viewModel.sendActivateCodeRequest("zina-test", "ABCDE12345", null).toList()
        assertEquals("The activation code is not valid.", (states.last() as LoadState.Error).errorText)
    }
}
