/*
 * Tests ChannelsViewModel on its own, built from the same factory calls the DI graph uses, with a
 * local MockWebServer behind the Retrofit service. getTime is read by collecting its flow in
 * runBlocking. searchChannels is called directly on a plain list with no server.
 */
package com.cyleto.ui.live

import app.model.Channel
import app.provider.DefaultAppDispatchers
import app.repository.live.LiveRepositoryImpl
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/**
 * Rules of the channels view model (built as the DI graph builds it: LiveRepositoryImpl over the
 * Retrofit service, DefaultAppDispatchers) that the screen tests don't reach: no time-shift time
 * when the time request fails, and the search's case and name order.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelsViewModelTest {
    /**
     * Started as the instance is built; JUnit makes a new instance per test, so each test has its
     * own server and view model.
     */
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

    private fun channel(id: Int, name: String) = Channel("", name, "u", false, "", id, 1, id, "", 0, "", "News", 0, 0)

    @Test
    fun noTimeShiftTimeWhenTheTimeRequestFails() {
        // The only queued answer is a 500. The getTime flow must complete without emitting, giving
        // an empty list.
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(emptyList<String>(), runBlocking { viewModel.getTime(server.url("/time").toString()).toList() })
    }

    @Test
    fun searchIgnoresCaseAndSortsByNameOnlyWhenAsked() {
        // "beIN" matches "n" through its "IN", which only a search ignoring case finds.
        val list = listOf(channel(1, "Zee News"), channel(3, "beIN"), channel(4, "Nile"))

        // Search ignores case; unsorted results keep the list order, sorted ones go by name.
        assertEquals(listOf("Zee News", "beIN", "Nile"), viewModel.searchChannels(list, "n", false).map { it.channelName })
        // Sorted order compares characters as they are: 'N' (78) < 'Z' (90) < 'b' (98), so "beIN"
        // comes last.
        assertEquals(listOf("Nile", "Zee News", "beIN"), viewModel.searchChannels(list, "n", true).map { it.channelName })
    }
}
