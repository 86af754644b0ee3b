/*
 * Drives PlayerViewModel only through handleAction and reads its state and counter flows
 * afterwards, with a fresh view model in each test.
 */
package app.live.viewmodel

import app.player.PlayerAction
import media.DefaultSubtitle
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.PlayerEvent
import vod.SubtitleDomain

/** The VOD player's state: stream, saved position and subtitle choice. */
class PlayerViewModelTest {

    @Test
    fun subtitleChoiceKeepsUrlAndSavedPosition() {
        val vm = PlayerViewModel()
        val en = SubtitleDomain("en", "http://127.0.0.1/en.srt")
        vm.handleAction(PlayerAction.Play("http://127.0.0.1/movie.m3u8"))
        // The position is set before the subtitles arrive, so the later subtitle actions have to
        // carry it over.
        vm.handleAction(PlayerAction.ChangePlaybackPosition(42_000L))
        vm.handleAction(PlayerAction.AddSubtitles(listOf(en)))
        // "No subtitle" comes first
        assertEquals(listOf(DefaultSubtitle.INSTANCE, en), vm.state.value.subtitles)
        vm.handleAction(PlayerAction.ChangeSubtitle(en))
        val state = vm.state.value
        assertEquals("http://127.0.0.1/movie.m3u8", state.url)
        assertEquals(42_000L, state.position)
        assertEquals(en, state.subtitle)
        assertEquals(PlayerEvent.SubtitleChanged, state.event)
    }

    @Test
    fun resizeCounterCyclesThroughFiveModes() {
        val vm = PlayerViewModel()
        // Each Empty action advances the counter by one and it wraps after 4: six actions give 1,
        // 2, 3, 4, 0, 1.
        val seen = (1..6).map { vm.handleAction(PlayerAction.Empty.INSTANCE); vm.counter.value }
        assertEquals(listOf(1, 2, 3, 4, 0, 1), seen)
    }
}
