/*
 * Hosts the app's navigation graph beside a side navigation list and ties the two together through
 * NavViewModel. Picking a list item turns its string resource into a global navigation action,
 * which replaces the current destination instead of stacking on it. Key events go to the shared
 * key controller only while the current destination is one of a fixed set of screens. Back presses
 * first return focus to the navigation list and close the activity only once the view model
 * reports an exit request. onCreate must set up the binding before the helper and the nav
 * controller, because the item handler relies on both.
 */
package com.cyleto.zinatv

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.base.SharedBase
import com.istar.onlinetv.R
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel
import databinding.MainBinding
import di.BaseActivity
import app.di.observeMainState
import di.NavDestinationListener
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import app.navigation.NavigationHelper
import viewmodel.NavViewModel

class MainActivity : BaseActivity() {

    private lateinit var binding: MainBinding

    private lateinit var navController: NavController

    internal var navigationListController: NavigationHelper? = null

    internal val mainViewModelProvider = viewModels<MainViewModel>()

    private val themesViewModelProvider = viewModels<ElveMexViewModel>()

    private val navViewModelProvider = viewModels<NavViewModel>()

    internal val navViewModel: NavViewModel
        get() = navViewModelProvider.value

    /**
     * Maps a list item's string resource to a global action id; unknown items give NO_SELECTION
     * and cause no navigation. For example, R.string.movies gives action_global_movieFragment,
     * which is then passed to navigateTo.
     */
    private val navigationItemHandler: (Int) -> Unit = { itemResId: Int ->
        when (itemResId) {
            R.string.live -> {
                R.id.action_global_liveFragment
            }
            R.string.movies -> {
                R.id.action_global_movieFragment
            }
            R.string.series -> {
                R.id.action_global_seriesFragment
            }
            R.string.account -> {
                // Only account and settings take focus away from the navigation list before
                // navigating; the other items leave focus where it is.
                binding.navigationList.clearFocus()
                R.id.action_global_accountFragment
            }
            R.string.settings -> {
                binding.navigationList.clearFocus()
                R.id.action_global_preferencesFragment
            }
            else -> NO_SELECTION
        }.also {
            if (it != NO_SELECTION) {
                navigateTo(this, ActionOnlyNavDirections(it))
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The current destination id comes from NavViewModel state; every destination not listed
        // here uses default key dispatch.
        when (navViewModel.state.value) {
            R.id.moviesFragment,
            R.id.seriesFragment,
            R.id.preferencesFragment,
            R.id.searchFragment,
            R.id.moviePlayerFragment,
            R.id.seriesPlayerFragment,
            R.id.channelsFragment,
            R.id.zinaCategoryFragment,
            -> {
                // Key-up events, and keys already marked as handled, skip the shared controller.
                val shouldUseAppKeyController =
                    event.action == KeyEvent.ACTION_DOWN && !KeyEventHandler.keyHasBeenHandled
                val keyController = if (shouldUseAppKeyController) SharedBase.sharedConfig else null
                // When no controller is chosen, the event falls through to the default dispatch.
                return keyController?.onKeyEvent(event, this) ?: super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        // While the navigation list is not focusable, back behaves normally.
        if (!binding.navigationList.isFocusable) {
            super.onBackPressed()
        } else if (!navViewModel.exitRequested.value) {
            // Otherwise the first back press moves focus to the list instead of leaving the
            // screen.
            binding.navigationList.requestFocus()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set app theme before start its view
        setTheme(R.style.Theme_ZinaTV)
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The helper gets navigationItemHandler, which reads binding, so binding has to be
        // inflated first.
        navigationListController =
            NavigationHelper(binding, navViewModel, lifecycleScope, navigationItemHandler)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        // The listener receives this activity, so destination changes can reach it.
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // Main state is observed in lifecycleScope once the activity reaches the created state.
        lifecycleScope.launchWhenCreated {
            observeMainState()
        }
    }

    companion object {
        /**
         * 0 marks an unmatched item.
         */
        private const val NO_SELECTION = 0

        private fun navigateTo(
            activity: MainActivity,
            directions: NavDirections,
        ) {
            with(activity) {
                // Popping the top entry first makes each selection replace the current screen, so
                // back does not return to the previous tab.
                navController.popBackStack()
                navController.navigate(directions) // navigate to the new destination
            }
        }
    }
}
