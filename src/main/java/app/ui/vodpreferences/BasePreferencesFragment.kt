/*
 * Every subclass uses the same layout and list. onViewCreated sets the title, attaches the lazily
 * built ActionAdapter, starts collecting itemsState into it, registers a global focus listener,
 * and calls observeActionItems last. Subclasses supply the title, the view model and the click
 * handler, and fill itemsState. The listener is kept in a field so that onDestroyView can
 * unregister it.
 */
package app.ui.vodpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.preferences.PreferenceActionItem
import com.istar.onlinetv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ui.settings.ActionAdapter

/**
 * A settings sub-screen (account, VOD, themes): its title above its list of actions. A click on an
 * action goes to actionHandler; when focus leaves the screen, onFocusLose runs once that focus
 * change is over (it hands focus back to the settings list). Also named BaseActionFragment (themes)
 * and app.prefs.account.BaseFragment.
 */
abstract class BasePreferencesFragment<VM : ViewModel>(
    private val onFocusLose: () -> Unit,
) : Fragment() {

    abstract val titleRes: Int

    abstract val viewModel: VM

    abstract val actionHandler: (PreferenceActionItem) -> Unit

    /** The actions shown; subclasses publish their view model's list here. */
    val itemsState = MutableStateFlow<List<PreferenceActionItem>>(emptyList())

    /**
     * The lambda reads actionHandler on each click, not when the adapter is built.
     */
    val adapter: ActionAdapter by lazy { ActionAdapter { item -> actionHandler(item) } }

    /** Starts copying the view model's actions into the list. */
    abstract fun observeActionItems()

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).setText(titleRes)
        val list = view.findViewById<VerticalGridView>(R.id.content)
        list.adapter = adapter
        // Tied to the view's lifecycle, so collection pauses while the view is stopped and ends
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            itemsState.collectLatest { adapter.submitList(it) }
        }
        // Fires only when focus moves from inside this screen to outside it or to nothing; moves
        // within the screen are ignored.
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (oldFocus != null && isInside(view, oldFocus) && (newFocus == null || !isInside(view, newFocus))) {
                // after this focus change: inside it, the panel would hear its loss before its gain
                view.post { onFocusLose() }
            }
        }
        focusListener = listener
        view.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        // Called last, after the adapter and collector exist, so the items the subclass publishes
        // reach the list.
        observeActionItems()
    }

    override fun onDestroyView() {
        // The view still exists in onDestroyView; removing the listener keeps it from firing for a
        // view tree this fragment no longer shows.
        focusListener?.let { view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(it) }
        focusListener = null
        super.onDestroyView()
    }

    /**
     * Walks parent links upward from view; a button inside the list reaches root and gives true,
     * while a view elsewhere climbs past it to the top and gives false.
     */
    private fun isInside(root: View, view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === root) return true
            current = current.parent as? View
        }
        return false
    }
}
