package app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyleto.data.remote.network.event.header.HeaderEventService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import actions.ActionEventListener
import com.cyleto.ui.base.utils.key_event.KeyEventDispatcher
import com.cyleto.ui.base.utils.key_event.KeyEventHandler

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> :
    Fragment(), KeyEventDispatcher {

    private var _binding: VB? = null
    private var actionEventJob: Job? = null

    protected abstract fun getViewModel(): VM
    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Interface to listen for Action Events.
     */
    var actionEventListener: ActionEventListener? = null

    /**
     * Inflates the binding and registers this fragment as the current one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater()(inflater, container, false)
        // Set in both onAttach and onCreateView, so the fragment whose view was created most
        // recently is the current one.
        SharedBase.sharedConfig = this
        return binding.root
    }

    /**
     * Called from onViewCreated to set up the view.
     * Implemented by subclasses.
     */
    abstract fun setupView()

    /**
     * Called when the fragment's view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Called when the fragment's view is about to be destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared here too, so a view torn down mid-dispatch does not leave the flag stuck at
        // true.
        KeyEventHandler.clearKeyHasBeenHandled()
        cancelActionEventJob()
    }

    /**
     * Called when the fragment is no longer active.
     */
    override fun onPause() {
        super.onPause()
        cancelActionEventJob()
    }

    /**
     * Called when the fragment is becoming active.
     * Starts observing action events when a listener is set.
     */
    override fun onResume() {
        super.onResume()
        // Cancelling first keeps a single collector alive when onResume runs again without a
        // matching pause, so events are not delivered twice.
        cancelActionEventJob()
        // Start observing action events
        if (actionEventListener != null) {
            AppLogger.logi("startObservingActionEvents: Now started to listen to action events")
            actionEventJob = lifecycleScope.launch {
                // collectLatest cancels the previous listener call when a newer event arrives, so
                // a slow onActionEvent may not finish for an event that is followed quickly by
                // another.
                HeaderEventService.actionEvent.collectLatest { event ->
                    actionEventListener?.onActionEvent(event)
                    AppLogger.logi("startObservingActionEvents: event triggered: $event")
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        cancelActionEventJob()
    }

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean = handleKeyEvent(event, activity)

    open fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // The flag is set only around the re-dispatch, so other handlers can tell this event is
        // being re-sent and not loop on it. It is not reset if dispatchKeyEvent throws.
        // Always false: the event is forwarded to the activity, never consumed here.
        return KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }

    private fun cancelActionEventJob() {
        actionEventJob?.cancel()
        actionEventJob = null
    }

    /**
     * The view binding; only valid between onCreateView and onDestroyView,
     * where it is cleared to avoid memory leaks.
     */
    val binding get() = _binding as VB

    /**
     * Called when the fragment is attached to a context.
     * Registers this fragment as the current one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SharedBase.sharedConfig = this
    }

}
