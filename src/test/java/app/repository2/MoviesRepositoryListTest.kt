/*
 * Checks how getMovieListResponse maps a movie page and an error object from a loopback
 * MockWebServer. Two replies are queued and consumed in order by two calls on the same URL.
 */
package app.repository2

import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.data.result.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress

/** A page of the movie list: "content" is the page, "message" an error. */
class MoviesRepositoryListTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Built with the same factory chain RemoteModule uses, so JSON names are mapped as in the app.
     */
    private val service = RemoteModule_ProvideServiceApiFactory.provideServiceApi(
        RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(
            RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance()
        )
    )

    // The list call does not touch the continue-watching boxes: placeholders that are never used.
    private val repository = MoviesRepositoryImpl(service, unusedBox(), unusedBox())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pageAndErrorReply() {
        server.enqueue(MockResponse().setBody(
            """{"content":[{"description":"d","favorite":true,"genre":"Drama","id":"m1","name":"Movie 1","cover":"c",
                "trailer":null,"poster":"p","subtitle":[{"language":"en","link":"s.vtt"}],"thumbnail":"t","url":"0a1b"}],
                "count":7,"id":"all","limit":"5","name":"All movies","next":"http://127.0.0.1/vod/movies?page=2"}"""))
        // Second reply: an error object without content, consumed by the second call.
        server.enqueue(MockResponse().setBody("""{"keyStatus":0,"message":"No access"}"""))
        val url = server.url("/vod/movies?category=all").toString()

        // The cast to Success fails the test with a ClassCastException if the page is mapped as a
        // failure.
        val page = (runBlocking { repository.getMovieListResponse(url) } as ApiResult.Success).data!!
        val error = runBlocking { repository.getMovieListResponse(url) }

        assertEquals("All movies", page.name)
        assertEquals("http://127.0.0.1/vod/movies?page=2", page.next)
        assertEquals(7, page.count)
        val movie = page.content.single()
        assertEquals("m1", movie.id)
        assertEquals("0a1b", movie.url)
        // The JSON key subtitle fills movie.subtitles.
        assertEquals("s.vtt", movie.subtitles.single().link)
        assertEquals("No access", (error as ApiResult.Failure).message)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unusedBox(): io.objectbox.Box<T> {
        // theUnsafe is a private static field, hence isAccessible before reading it with a null
        // receiver.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, io.objectbox.Box::class.java) as io.objectbox.Box<T>
    }
}
