package com.cyleto.ui.live

import app.model.Channel
import app.provider.DefaultAppDispatchers
import app.repository.live.LiveRepositoryImpl
import app.state.LoadState
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * The channels view model as the DI graph builds it (LiveRepositoryImpl over the Retrofit service,
 * DefaultAppDispatchers), against a local server: list order, the refresh answer, time shift time,
 * favourite requests, and the type / search / favourite-list rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelsViewModelTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val viewModel = ChannelsViewModel(
        LiveRepositoryImpl(
            RemoteModule_ProvideServiceApiFactory.provideServiceApi(
                RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                    RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
                )
            )
        ),
        DefaultAppDispatchers()
    )

    @After
    fun tearDown() = server.shutdown()

    private fun json(id: Int, order: Int, name: String = "Ch $id", type: String = "News") =
        """{"additional":"","channelName":"$name","channelUrl":"http://127.0.0.1/live/$id/","favorite":false,
        "icon":"","id":$id,"language":1,"order":$order,"prefix":"","sub":0,"timeShift":"","type":"$type","auth":0,"replayDelay":0}"""

    private fun channel(id: Int, name: String, type: String, favorite: Boolean = false) =
        Channel("", name, "u", favorite, "", id, 1, id, "", 0, "", type, 0, 0)

    private fun settled(): LoadState = runBlocking {
        withTimeout(5000) { viewModel.channelsState.first { it !is LoadState.Loading } }
    }

    @Test
    fun channelsOfTheCategoryUrlComeSortedByOrder() {
        server.enqueue(MockResponse().setBody("[${json(7, 3)},${json(5, 1)},${json(9, 2)}]"))

        viewModel.getChannels(server.url("/live/cat/1").toString())

        @Suppress("UNCHECKED_CAST")
        val list = (settled() as LoadState.Idle).value as List<Channel>
        assertEquals(listOf(5, 9, 7), list.map { it.id })
        assertEquals("/live/cat/1", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun refreshAnswerBecomesTheRefreshError() {
        server.enqueue(MockResponse().setBody("""{"keyStatus":0,"message":"expired"}""").addHeader("action", "refresh"))

        viewModel.getChannels(server.url("/live/cat/9").toString())

        assertEquals("refresh", (settled() as LoadState.Error).errorText)
    }

    @Test
    fun timeShiftTimeIsServerTimeMinusRecordTimeAndNothingOnFailure() {
        LivePreSavedObject.recordTime = 300
        server.enqueue(MockResponse().setBody("""{"time":1000}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val url = server.url("/time").toString()

        val ok = runBlocking { viewModel.getTime(url).toList() }
        val failed = runBlocking { viewModel.getTime(url).toList() }

        assertEquals(listOf("700"), ok)
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun favouriteAddAndDeleteGoToTheFavouriteUrlOfTheMainResponse() {
        AppConstants.favoriteUrl = server.url("/fav/").toString()
        AppConstants.macAddress = "00:11:22:33:44:55"
        AppKeys.API_KEY = "stub-test-api-key"
        server.enqueue(MockResponse().setBody("""{"message":"ok","status":1}"""))
        server.enqueue(MockResponse().setBody("""{"message":"ok","status":1}"""))

        viewModel.addChannelToFavorite(channel(12, "A", "News"))
        val add = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        viewModel.deleteChannelFromFavorite(channel(12, "A", "News"))
        val delete = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!

        assertEquals("/fav/add", add.encodedPath)
        assertEquals("/fav/delete", delete.encodedPath)
        assertEquals("12", add.queryParameter("contentID"))
        assertEquals("live", add.queryParameter("app"))
        assertEquals("00:11:22:33:44:55", add.queryParameter("macAddress"))
        assertTrue(add.queryParameter("hash")!!.matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun typeListSearchAndFavouriteFilter() {
        val list = listOf(
            channel(1, "Zee News", "News"), channel(2, "Al Kass", "Sport", favorite = true),
            channel(3, "beIN", "Sport"), channel(4, "Nile", "News", favorite = true)
        )

        assertEquals(listOf("All", "News", "Sport"), viewModel.createChannelTypeList(list).toList())
        assertEquals(listOf(2, 3), viewModel.filterChannels(list) { it.type == "Sport" }.map { it.id })
        assertEquals(listOf(2, 4), viewModel.filterChannels(list) { it.favorite }.map { it.id })
        // Search ignores case; unsorted results keep the list order, sorted ones go by name.
        assertEquals(listOf("Zee News", "beIN", "Nile"), viewModel.searchChannels(list, "n", false).map { it.channelName })
        assertEquals(listOf("Nile", "Zee News", "beIN"), viewModel.searchChannels(list, "n", true).map { it.channelName })
    }
}
