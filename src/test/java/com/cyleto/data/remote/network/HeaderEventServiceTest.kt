package com.cyleto.data.remote.network

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.data.remote.network.event.header.HeaderEventService
import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider
import config.AppConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.net.InetAddress

/**
 * Every request through the app's OkHttp client carries the identity headers, and the reply
 * header "x-app-action" becomes the matching command for the listening screens.
 */
class HeaderEventServiceTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun replyHeaderCommandsBecomeEvents() = runBlocking {
        AppConfig.userId = "user-1"
        val actions = listOf("stop", "time/30", "time/x", "reload", "refresh", "exit", "unknown")
        actions.forEach { server.enqueue(MockResponse().setBody("{}").addHeader("x-app-action", it)) }
        val client = OkHttpClientProvider.INSTANCE.okHttpClient
        val events = async(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            HeaderEventService.INSTANCE.actionEvent.take(5).toList()
        }

        actions.forEach {
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        }

        assertEquals(
            listOf(
                ActionHeaderEvent.ContentStop,
                ActionHeaderEvent.ChangeTime(30),
                ActionHeaderEvent.ContentReload,
                ActionHeaderEvent.RefreshLogin,
                ActionHeaderEvent.ExitApp
            ),
            withTimeout(5_000) { events.await() }
        )
        val request = server.takeRequest()
        assertEquals("user-1", request.getHeader("x-user-id"))
        assertNotNull(request.getHeader("x-app-auth-token"))
    }
}
