/*
 * Shows a preferences screen made of an entry list and a container that holds the sub-screen for
 * the chosen entry. The adapter passes selections to PreferencesViewModel. Each emission of its
 * events flow carries both the list contents and the selected entry, and each one swaps the
 * matching child fragment into the container. Header action events reach this fragment once
 * onCreate registers it as listener. Depending on the event, it can shift server time, finish the
 * activity or send a reset to the activity-scoped MainViewModel.
 */
package com.cyleto.zina.tv.preferences.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import app.base.BaseFragment as BaseViewBindingFragment
import be.PreferencesViewModel
import logging.AppLogger
import app.config.ServerTime
import request.Action
import actions.ActionEventListener
import rd.FragmentPreferencesBinding
import ui.settings.PreferenceAdapter
import app.ui.about.AboutFragment
import app.prefs.account.AccountPreferenceFragment
import elvemex.ElveMexFragment
import app.ui.vodpreferences.VodPreferencesFragment

class PreferencesFragment : BaseViewBindingFragment<FragmentPreferencesBinding,PreferencesViewModel>(), ActionEventListener {
    /**
     * Activity-scoped, so the reset action below goes to the view model shared with the host
     * activity, not a per-fragment copy.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Fragment-scoped lazy; the view model is created on the first getViewModel call.
     */
    private val viewModelLazy = viewModels<PreferencesViewModel>()
    override fun getViewModel(): PreferencesViewModel = viewModelLazy.value
    
    /**
     * Built at construction, but both lambdas touch getViewModel and binding only when invoked.
     * The second one moves focus into the sub-screen container.
     */
    private val adapter = PreferenceAdapter(
        { getViewModel().onItemSelected(it); Unit },
        { binding.preferencesFragmentContainer.requestFocus(); Unit }
    )

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            is ActionHeaderEvent .ChangeTime ->             ServerTime.offset = ServerTime.offset+event.time
            ActionHeaderEvent.ExitApp ->            requireActivity().finish()
            // ContentReload and ContentStop are accepted but do nothing on this screen.
            ActionHeaderEvent.ContentReload ->      {}
            ActionHeaderEvent.ContentStop ->        {}
            ActionHeaderEvent.RefreshLogin ->       mainViewModel.onEvent(Action.Reset.instance)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreferencesBinding = FragmentPreferencesBinding::inflate
    override fun setupView() {
    binding.preferencesList.adapter = adapter
        // Starts focus in the list so navigation begins with the preference entries.
        binding.preferencesList.requestFocus()

        // Show the sub-screen of the selected preference in the container
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection is suspended while the view lifecycle is below STARTED, so no transaction
            // runs while the fragment is stopped.
            getViewModel().events.collect { state ->
                adapter.submitList(state.screens)
                // A name with no branch below leaves the container as it was.
                when (state.selected.name) {
                    R.string.account -> {
                        AppLogger.log("FragmentTransaction: Account")
                        // The transaction goes through childFragmentManager, using this
                        // fragment's own container view id as the target.
                        val ft = this@PreferencesFragment.childFragmentManager.beginTransaction()
                                ft.replace(
                                        binding.preferencesFragmentContainer.id,
                                        AccountPreferenceFragment(FocusFirstItemA(this@PreferencesFragment)))
                            ft.commit()
                    }
                    R.string.vod -> {

                        AppLogger.log("FragmentTransaction: VOD")
                        val ft = this@PreferencesFragment.childFragmentManager.beginTransaction()
                        ft.replace(binding.preferencesFragmentContainer.id, VodPreferencesFragment(
                            FocusFirstItemB(this@PreferencesFragment)
                        ))
                        ft.commit()
                    }
                    R.string.themes -> {
                        AppLogger.log("FragmentTransaction: Themes")
                        val ft = this@PreferencesFragment.childFragmentManager.beginTransaction()
                        ft.replace(binding.preferencesFragmentContainer.id, ElveMexFragment(
                            FocusFirstItemC(this@PreferencesFragment)
                        ))
                        ft.commit()
                    }
                    R.string.about ->{
                        AppLogger.log("FragmentTransaction: About")
                        val ft = this@PreferencesFragment.childFragmentManager.beginTransaction()
                        // Unlike the other sub-screens, About gets no focus callback.
                        ft.replace((binding.preferencesFragmentContainer.id), AboutFragment())
                        ft.commit()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receive header action events in this fragment
        actionEventListener = this
    }
}
