/*
 * Reacts to each destination id emitted by the view model. It first animates the container
 * background back to the helper's default color. It then either hides the navigation panel for
 * full-screen destinations or shows it through the helper. For the movies and series screens, it
 * also registers the helper as the color swapper's listener so the background follows their
 * content. Finally, it sends a Select event for main sections so the panel highlights the matching
 * item.
 */
package app.navigation

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import animation.animateColor
import colorswap.MainActivityColorSwapper
import com.istar.onlinetv.R
import event.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import nav.QrEncoder

class DestinationChangeCollector(
    private val helper: NavigationHelper
) : FlowCollector<Int> {

    override suspend fun emit(destinationId: Int) {

        AppLogger.log("destinationId: $destinationId")

        // The cast throws ClassCastException unless the container background is a ColorDrawable,
        // the same assumption NavigationHelper makes when reading defaultColor.
        val currentColor =
            (helper.binding.container.background as ColorDrawable).color

        // Only animates when the color differs, for example after a movies screen tinted it
        // through onColorChanged; otherwise no animation starts.
        if (currentColor != helper.defaultColor) {
            animateColor(
                currentColor,
                helper.defaultColor
            ) {
                helper.binding.container.setBackgroundColor(it.animatedValue as Int)
            }
        }

        when (destinationId) {

            // Full-screen destinations hide the navigation panel
            R.id.moviePlayerFragment,
            R.id.seriesPlayerFragment,
            R.id.seriesDetailsFragment,
            R.id.channelsFragment,
            R.id.categorySearchFragment,
            R.id.allMoviesFragment,
            R.id.allSeriesFragment,
            R.id.searchFragment,
            R.id.splashFragment,
            R.id.failureFragment -> {
                // Clearing the listener stops later color swaps from tinting the background behind
                // a full-screen destination.
                MainActivityColorSwapper.listener = null
                helper.binding.motionLayout.setTransition(R.id.hideNavTransition)
                helper.binding.motionLayout.transitionToEnd()
                // This flag also guards showNavigation, which returns early while navList is
                // focusable, so making it unfocusable here is what lets a later showNavigation
                // run.
                helper.binding.navList.isFocusable = false
                helper.binding.navList.descendantFocusability =
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }

            // Movies and series screens receive background color updates
            R.id.moviesFragment,
            R.id.seriesFragment -> {
                AppLogger.log("MainActivityColorSwapper.listener Added")
                // The helper gets onColorChanged calls through this shared static field until
                // another destination sets it to null.
                MainActivityColorSwapper.listener = helper
                helper.showNavigation()
            }

            else -> {
                MainActivityColorSwapper.listener = null
                helper.showNavigation()
            }
        }

        // Selection is handled apart from visibility: accountFragment, for example, falls into the
        // else branch above, yet it still selects ACCOUNT here.
        when (destinationId) {
            R.id.moviesFragment ->
                helper.viewModel.sendEvent(NavigationEvent.Select(QrEncoder.MOVIES))

            R.id.seriesFragment ->
                helper.viewModel.sendEvent(NavigationEvent.Select(QrEncoder.SERIES))

            R.id.accountFragment ->
                helper.viewModel.sendEvent(NavigationEvent.Select(QrEncoder.ACCOUNT))

            R.id.preferencesFragment ->
                helper.viewModel.sendEvent(NavigationEvent.Select(QrEncoder.PREFERENCES))

            R.id.zinaCategoryFragment ->
                helper.viewModel.sendEvent(NavigationEvent.Select(QrEncoder.ZINA_CATEGORY))
            else -> {
                // do not change the selection for non-main content destinations.
            }
        }
    }
}
