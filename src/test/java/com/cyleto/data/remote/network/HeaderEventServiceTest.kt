/*
 * Sends requests through the shared OkHttpClient to a loopback MockWebServer while a coroutine
 * collects HeaderEventService's action events into a blocking queue. Each reply carries one
 * x-app-action value, and the test waits for the matching event or checks that none arrives.
 */
package com.cyleto.data.remote.network

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.data.remote.network.event.header.HeaderEventService
import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider
import config.AppConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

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
        // time/ followed by a number becomes ChangeTime with that number; a non-numeric suffix or
        // an unknown word gives no event.
        val expected = listOf(
            "stop" to ActionHeaderEvent.ContentStop, "time/30" to ActionHeaderEvent.ChangeTime(30), "time/x" to null,
            "reload" to ActionHeaderEvent.ContentReload, "refresh" to ActionHeaderEvent.RefreshLogin,
            "exit" to ActionHeaderEvent.ExitApp, "unknown" to null
        )
        val client = OkHttpClientProvider.INSTANCE.okHttpClient
        // the service keeps no backlog (one-slot buffer): each command is taken before the next reply
        val events = LinkedBlockingQueue<ActionHeaderEvent>()
        // Default keeps the collector off the runBlocking thread, which blocks in execute and
        // poll; UNDISPATCHED starts the collect before the first request is sent.
        val collector = launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            HeaderEventService.INSTANCE.actionEvent.collect { events.put(it) }
        }

        expected.forEach { (action, event) ->
            server.enqueue(MockResponse().setBody("{}").addHeader("x-app-action", action))
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            // A short 300 ms wait where no event is expected keeps the test fast; expected events
            // get up to 5 s.
            assertEquals(action, event, events.poll(if (event == null) 300L else 5_000L, TimeUnit.MILLISECONDS))
        }
        // The collect never ends on its own, and runBlocking waits for its children, so it is
        // cancelled here.
        collector.cancel()
        // takeRequest returns the first of the seven recorded requests; only its headers are
        // checked.
        val request = server.takeRequest()
        assertEquals("user-1", request.getHeader("x-user-id"))
        assertNotNull(request.getHeader("x-app-auth-token"))
    }
}
