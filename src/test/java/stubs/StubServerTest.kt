package stubs

import app.crypto.CryptoKeys
import app.datastore.AppDataStoreImpl
import app.model.Channel
import app.model.ResendRequest
import app.repository.AppDispatchers
import app.repository.live.LiveRepositoryImpl
import app.repository2.MoviesRepositoryImpl
import app.state.LoadState
import app.viewmodel.mainhelper.MainViewModelHelper
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.viewmodels.main.MainViewModel
import config.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import responserepository.ResponseRepositoryImpl
import series.repository.SeriesRepositoryImpl
import texts.TextHolderImpl

/**
 * The app's own repositories (joined as the DI graph joins them) against the stand-in server on a
 * free loopback port: list pages, channel lists, seasons, favourites, the licence refusal. The
 * continue-watching boxes are not touched by these calls and stay placeholders (no ObjectBox).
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
        AppConstants.macAddress = mac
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

    private fun movies(url: String) = runBlocking { MoviesRepositoryImpl(service, unusedBox(), unusedBox()).getMovieListResponse(url) }.data!!

    @Test
    fun moviePagesFollowNextAndSearchFiltersByNameLanguageAndGenre() {
        val first = movies(stub.baseUrl() + "vod/movies?category=all")
        assertEquals(12, first.count)
        assertEquals(5, first.content.size)
        val last = movies(movies(first.next).next)
        assertEquals(listOf("Quiet Valley", "Jumping Jack"), last.content.map { it.name })
        assertEquals("", last.next)

        val found = movies(stub.baseUrl() + "vod/movies?category=all&search=harbour&language=1&genre=2")
        assertEquals(listOf("m1", "m8"), found.content.map { it.id })
    }

    @Test
    fun seasonsOfASeriesListTheirEpisodesWithEncryptedLinks() {
        val repository = SeriesRepositoryImpl(service, unusedBox(), unusedBox(), unusedBox(), unusedBox())
        val series = runBlocking { repository.search(stub.baseUrl() + "vod/series?category=all&search=harbour") }.data!!.content.first()
        val seasons = runBlocking { repository.fetchSeasons(series.season) }.data!!.seasons

        assertEquals(listOf(3, 2), seasons.map { it.episodeList.size })
        val episode = seasons[1].episodeList[0]
        assertEquals(1, episode.episode)
        AppKeys.VOD_IV = "StubVodIv0000000"
        AppKeys.VOD_KEY = "StubVodKey000000"
        assertEquals(stub.baseUrl() + "media/vod/series-s1-s2-e1/index.m3u8",
            AESDecryption(AppKeys.VOD_IV, AppKeys.VOD_KEY).decrypt(episode.link))
    }

    @Test
    fun favouriteMovieAddedThenDeletedShowsInTheFavouritesRow() {
        AppConstants.favoriteUrl = stub.baseUrl() + "fav/"
        val repository = MoviesRepositoryImpl(service, unusedBox(), unusedBox())
        val row = stub.baseUrl() + "vod/movies?category=favorites"

        val added = runBlocking { CryptoKeys.decodeAndRun("m3", 1, "add") { repository.addToFavorite(it) } }
        assertEquals(1, added.data!!.status)
        assertEquals(listOf("m3"), movies(row).content.map { it.id })
        assertTrue(movies(stub.baseUrl() + "vod/movies?category=2").content.single { it.id == "m3" }.favorite)

        val deleted = runBlocking { CryptoKeys.decodeAndRun("m3", 1, "delete") { repository.deleteFromFavorite(it) } }
        assertEquals(1, deleted.data!!.status)
        assertTrue(movies(row).content.isEmpty())
    }

    /** The repositories' continue-watching boxes, never used by the calls tested here. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unusedBox(): io.objectbox.Box<T> {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, io.objectbox.Box::class.java) as io.objectbox.Box<T>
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
