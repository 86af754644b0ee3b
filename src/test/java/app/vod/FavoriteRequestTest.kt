/*
 * Sends one add and one delete through FavoriteRemoteSource to a MockWebServer and checks both the
 * parsed replies and the recorded request URLs. The favourite base URL and MAC address come from
 * the global AppConstants, set at the start of the test.
 */
package app.vod

import app.crypto.CryptoKeys
import com.cyleto.data.remote.di.RemoteModule
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite add / delete of a movie or a series: the signed request to the main response's favourite URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoriteRequestTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun addsMovieAndDeletesSeriesOnTheServer() = runBlocking {
        // The action name is appended to this base, giving /fav/add and /fav/delete below.
        AppConstants.favoriteUrl = server.url("/fav/").toString()
        AppConstants.macAddress = "AA:BB:CC:DD:EE:FF"
        val source = FavoriteRemoteSource(RemoteModule.INSTANCE.provideServiceApi(
            RemoteModule.INSTANCE.provideRetrofitInstance(RemoteModule.INSTANCE.provideGsonInstance())))
        // Replies are served in queue order: the first to the add call, the second to the delete.
        server.enqueue(MockResponse().setBody("""{"message":"added","status":1}"""))
        server.enqueue(MockResponse().setBody("""{"message":"deleted","status":1}"""))

        // Content type 1 leads to app=movie and 2 to app=series in the request, as the checks
        // below show.
        val added = CryptoKeys.decodeAndRun("42", 1, "add") { source.addToFavorite(it) }
        val deleted = CryptoKeys.decodeAndRun("7", 2, "delete") { source.deleteFromFavorite(it) }

        assertTrue(added is ApiResult.Success)
        assertEquals(1, added.data!!.status)
        assertEquals("deleted", deleted.data!!.message)
        // takeRequest returns requests in the order received, so the first is the add.
        val add = server.takeRequest().requestUrl!!
        assertEquals("/fav/add", add.encodedPath)
        assertEquals("movie", add.queryParameter("app"))
        assertEquals("42", add.queryParameter("contentID"))
        assertEquals("AA:BB:CC:DD:EE:FF", add.queryParameter("macAddress"))
        // Only the hash's length, 32 characters, is checked, not its value.
        assertEquals(32, add.queryParameter("hash")!!.length)
        val delete = server.takeRequest().requestUrl!!
        assertEquals("/fav/delete", delete.encodedPath)
        assertEquals("series", delete.queryParameter("app"))
        assertEquals("7", delete.queryParameter("contentID"))
    }
}
