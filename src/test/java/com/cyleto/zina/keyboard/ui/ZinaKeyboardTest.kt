/*
 * Exercises the on-screen keyboard view inside a bare ComponentActivity, with spinner and
 * language-switch visibility set through XML attributes. Keys are pressed by finding the grid
 * child whose label matches and clicking its focus holder. The main looper then advances on a
 * virtual clock, so delayed filtering can be checked by elapsed time. A small ListAdapter that
 * diffs on the submitting thread shows the list results. The tests cover filtering once typing
 * rests, delete, clear and sort, the end-of-list callback, key-set switching, and the older
 * watcher interface with spinner choices.
 */
package com.cyleto.zina.keyboard.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.istar.onlinetv.R
import keyboard.FiltersState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZinaKeyboardTest {

    /**
     * setBackgroundThreadExecutor { it.run() } runs diffing on the submitting thread, so updates
     * depend only on the main looper the tests idle.
     */
    private class NamesAdapter : ListAdapter<String, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<String>() {
            /**
             * Strings are compared by value for both identity and contents.
             */
            override fun areItemsTheSame(a: String, b: String) = a == b
            override fun areContentsTheSame(a: String, b: String) = a == b
        }).setBackgroundThreadExecutor { it.run() }.build()
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position)
        }
    }

    private fun keyboard(spinners: Boolean = false, sortKey: Boolean = true): ZinaKeyboard {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Attributes are passed as the strings true or false; sortKey sets languageSwitchVisible.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spinnersVisible, spinners.toString())
            .addAttribute(R.attr.languageSwitchVisible, sortKey.toString())
            .build()
        val keyboard = ZinaKeyboard(activity, attrs)
        activity.setContentView(keyboard)
        // A 0 ms idle runs only tasks already due, such as the first layout.
        idle()
        return keyboard
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Clicks the key of the grid that shows [label]. */
    private fun ZinaKeyboard.press(label: String) {
        val keys = binding.keysRecyclerView
        // Only attached children are searched, so the key must be laid out; first throws if no
        // label matches.
        val key = (0 until keys.childCount).map { keys.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.keyboardItem).text == label }
        key.findViewById<View>(R.id.focus_holder).performClick()
        idle()
    }

    /**
     * Reads the view model's character list rather than the grid, so no layout pass is needed.
     */
    private fun ZinaKeyboard.firstKey() = ZinaKeyboard.viewModelOf(this).characters.value.first().label

    @Test
    fun typingOnTheKeysFiltersTheListOnceTheQueryRests() {
        val keyboard = keyboard()
        val names = listOf("Alpha", "Beta", "Gamma", "Delta")
        val adapter = NamesAdapter()
        // The filter keeps names containing the query regardless of case; an empty query keeps all
        // four.
        keyboard.setupList(adapter, LinearLayoutManager(keyboard.context), true, emptyList(), emptyList(), {}) { filters ->
            adapter.submitList(names.filter { it.contains(filters.query, ignoreCase = true) })
        }
        // One second lets the initial empty query through, so the full list shows.
        idle(1000)
        assertEquals(names, adapter.currentList)

        keyboard.press("l")
        keyboard.press("t")
        assertEquals("lt", keyboard.binding.searchBox.text.toString())
        // 900 ms after the last key the list is unchanged, yet by 1 100 ms it holds only Delta,
        // the one name containing "lt"; the rest time lies between the two.
        idle(900)
        assertEquals(names, adapter.currentList)
        idle(200)
        assertEquals(listOf("Delta"), adapter.currentList)
    }

    @Test
    fun deleteClearAndSortKeysEditTheQuery() {
        val keyboard = keyboard()
        var last: FiltersState? = null
        // initRecycler passes each FiltersState to this callback, and last keeps the latest one.
        ZinaKeyboard.initRecycler(keyboard, NamesAdapter(), LinearLayoutManager(keyboard.context)) { f: FiltersState -> last = f }
        keyboard.press("a")
        keyboard.press("b")
        // Delete drops the last character, so a, b, delete leaves "a".
        keyboard.binding.deleteContainer.performClick()
        idle(1000)
        assertEquals("a", last!!.query)

        // Sort toggles: the first click sets isSorted and selects the sort icon, the second click
        // clears isSorted.
        keyboard.binding.sortContainer.performClick()
        idle(1000)
        assertTrue(last!!.isSorted)
        assertTrue(keyboard.binding.sort.isSelected)
        keyboard.binding.sortContainer.performClick()
        idle(1000)
        assertFalse(last!!.isSorted)

        keyboard.binding.clearContainer.performClick()
        // Delete on the query already emptied by clear leaves it empty.
        keyboard.binding.deleteContainer.performClick()
        idle(1000)
        assertEquals("", last!!.query)
        assertEquals("", keyboard.binding.searchBox.text.toString())
    }

    @Test
    fun scrollingTheListToItsEndAsksForMore() {
        val keyboard = keyboard()
        val adapter = NamesAdapter()
        var endReached = 0
        // The end-of-list callback counts how often the list end is reached.
        keyboard.setupList(adapter, LinearLayoutManager(keyboard.context), true, emptyList(), emptyList(), { endReached++ }) {}
        adapter.submitList((1..60).map { "Item $it" })
        idle()
        // smoothScrollToPosition animates over frames, so 3 s of virtual time lets it finish;
        // reaching item 30 of 60 does not count as the end, reaching 59 fires once.
        keyboard.binding.filterableList.smoothScrollToPosition(30)
        idle(3000)
        assertEquals(0, endReached)
        keyboard.binding.filterableList.smoothScrollToPosition(59)
        idle(3000)
        assertEquals(1, endReached)
    }

    @Test
    fun switchKeysChangeTheKeySetAndTheirLabels() {
        // The key-set states must leave the sort key and the spinners as the attributes set them.
        val keyboard = keyboard(spinners = false, sortKey = false)
        val b = keyboard.binding
        val context = keyboard.context

        // Caps lock flips the letters between upper and lower case and keeps its icon selected
        // while on.
        b.capsLockContainer.performClick(); idle()
        assertEquals("A", keyboard.firstKey())
        assertTrue(b.capsLock.isSelected)
        b.capsLockContainer.performClick(); idle()
        assertEquals("a", keyboard.firstKey())
        assertFalse(b.capsLock.isSelected)

        b.languageSwitchContainer.performClick(); idle()
        // On the other key set, the switch's label becomes the abc string; switching back restores
        // the letters and the arabic label.
        assertEquals("\u0627", keyboard.firstKey())
        assertEquals(context.getString(R.string.abc), b.languageSwitch.text.toString())
        // 500 ms lets delayed visibility changes run, which must still leave the sort container
        // invisible and the spinner gone as the attributes set them.
        idle(500)
        assertEquals(View.INVISIBLE, b.sortContainer.visibility)
        assertEquals(View.GONE, b.languageSpinner.visibility)
        b.languageSwitchContainer.performClick(); idle()
        assertEquals("a", keyboard.firstKey())
        assertEquals(context.getString(R.string.arabic), b.languageSwitch.text.toString())

        // The numbers set starts with 1, and its key reads Aa_Bb while numbers show and amp_123
        // otherwise.
        b.numberAndSymbolsContainer.performClick(); idle()
        assertEquals("1", keyboard.firstKey())
        assertEquals(context.getString(R.string.Aa_Bb), b.numberAndSymbols.text.toString())
        b.numberAndSymbolsContainer.performClick(); idle()
        assertEquals("a", keyboard.firstKey())
        assertEquals(context.getString(R.string.amp_123), b.numberAndSymbols.text.toString())
    }

    @Test
    fun olderWatcherGetsTheQueryAndTheChosenLanguageAndGenre() {
        // spinners = true makes the language spinner visible; the watcher's language and genre
        // come from the spinners.
        val keyboard = keyboard(spinners = true)
        val calls = mutableListOf<List<Any>>()
        keyboard.setupListRecyclerView(NamesAdapter(), LinearLayoutManager(keyboard.context))
        keyboard.setFilterLists(listOf("All", "English"), listOf("All", "Drama"))
        // Each rested change delivers four values: query, sort flag, and the texts of the selected
        // language and genre.
        keyboard.setKeyboardTextWatcher(object : ZinaKeyboard.KeyboardWatcher {
            override fun onTextChange(query: String, isSorted: Boolean, language: String, genre: String) {
                calls += listOf(query, isSorted, language, genre)
            }
        })
        assertEquals(View.VISIBLE, keyboard.binding.languageSpinner.visibility)
        // Index 1 picks English and Drama from the lists set above.
        keyboard.binding.languageSpinner.setSelection(1)
        keyboard.binding.genreSpinner.setSelection(1)
        idle()
        keyboard.press("x")
        idle(1000)
        assertEquals(listOf("x", false, "English", "Drama"), calls.last())

        // Clearing from code also reaches the watcher after the rest time, with an empty query.
        keyboard.clearCurrentQueryText()
        idle(1000)
        assertEquals("", calls.last()[0])
    }
}
