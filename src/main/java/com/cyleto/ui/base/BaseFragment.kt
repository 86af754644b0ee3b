/*
 * Base fragment that combines a view binding, a ViewModel and key event dispatch. onCreate takes
 * the ViewModel from the host activity's store when useSharedViewModel is true, otherwise from the
 * fragment's own store. onCreateView inflates through bindingInflater, registers the fragment as
 * the shared dispatcher and then calls setup, so setup can use binding and viewModel.
 * onDestroyView drops the binding and clears the handled-key state.
 */
package com.cyleto.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.cyleto.ui.base.utils.key_event.KeyEventDispatcher
import com.cyleto.ui.base.utils.key_event.KeyEventHandler

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment(),
    KeyEventDispatcher {

    private var _binding: ViewBinding? = null

    val binding: VB
        get() = _binding as VB

    lateinit var viewModel: VM
        protected set

    /**
     * Only read in onCreate, so an override must return true from the start to share the
     * activity's ViewModel.
     */
    open var useSharedViewModel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = if (useSharedViewModel) {
            ViewModelProvider(requireActivity()).get(viewModelClass)
        } else {
            ViewModelProvider(this).get(viewModelClass)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        BaseActivity.keyEventDispatcher = this
        setup()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseActivity.keyEventDispatcher = this
    }

    override fun onDestroyView() {
        _binding = null
        KeyEventHandler.clearKeyHasBeenHandled()
        super.onDestroyView()
    }


    /**
     * The function to bind view.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * The function of Fragment and ViewModel.
     */
    abstract fun setup()

    /**
     * The class of the ViewModel.
     */
    abstract val viewModelClass: Class<VM>

    /**
     * This default handles no keys and returns false; subclasses override it to consume events.
     */
    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        return false
    }

}
