/*
 * Runs LiveRepositoryImpl against a loopback MockWebServer through the same Gson, Retrofit and
 * service chain the RemoteModule factories build. Each test queues canned bodies, calls
 * getChannelsResponse with an absolute URL on that server and inspects the ApiResult.
 */
package app.repository.live

import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.data.result.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress

/** The channel list of a category: a JSON array of channels, or an error object. */
class LiveRepositoryImplTest {
    /**
     * Port 0 lets the system pick a free port; url below asks the server which one it got.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val repository = LiveRepositoryImpl(
        RemoteModule_ProvideServiceApiFactory.provideServiceApi(
            RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
                RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
            )
        )
    )
    private val url = server.url("/live/cat/1").toString()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Channel JSON with every field set; favorite is true only for id 2, and order is given
     * separately from id.
     */
    private fun channel(id: Int, order: Int) = """{"additional":"","channelName":"Ch $id","channelUrl":"abcd","favorite":${id == 2},
        "icon":"","id":$id,"language":1,"order":$order,"prefix":"","sub":0,"timeShift":"","type":"News","auth":0,"replayDelay":0}"""

    @Test
    fun arrayBecomesTheChannelList() {
        // Channel 1 has order 2 and channel 2 order 1, yet the ids come back as 1, 2: the list
        // keeps reply order rather than sorting by order.
        server.enqueue(MockResponse().setBody("[${channel(1, 2)},${channel(2, 1)}]"))

        val result = runBlocking { repository.getChannelsResponse(url) }

        val channels = (result as ApiResult.Success).data!!
        assertEquals(listOf(1, 2), channels.map { it.id })
        assertEquals("Ch 2", channels[1].channelName)
        assertTrue(channels[1].favorite)
    }

    @Test
    fun errorObjectGivesItsMessageAndTheRefreshHeaderWins() {
        server.enqueue(MockResponse().setBody("""{"keyStatus":0,"message":"Key expired"}"""))
        // Same error body, but this reply also carries the header action: refresh, whose value
        // then replaces the message.
        server.enqueue(MockResponse().setBody("""{"keyStatus":0,"message":"Key expired"}""").addHeader("action", "refresh"))

        val plain = runBlocking { repository.getChannelsResponse(url) }
        val refresh = runBlocking { repository.getChannelsResponse(url) }

        assertEquals("Key expired", (plain as ApiResult.Failure).message)
        assertEquals("refresh", (refresh as ApiResult.Failure).message)
    }
}
