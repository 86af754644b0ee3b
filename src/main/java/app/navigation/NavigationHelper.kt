/*
 * Wires the main screen's navigation panel. Building the helper attaches the adapter and launches
 * two collectors in the given scope, one for navigation events and one for destinations. It
 * darkens colors it receives as a ColorChangeListener into the container background. It moves the
 * motion layout between shown and hidden states. navList.isFocusable serves as the shown or hidden
 * flag shared with DestinationChangeCollector, and focus changes are funneled through a single
 * focusJob.
 */
package app.navigation

import adapter.NavigationPanel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import animation.animateColor
import databinding.MainBinding
import colorswap.ColorChangeListener
import com.istar.onlinetv.R
import event.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.NavViewModel

class NavigationHelper(
    val binding: MainBinding,
    val viewModel: NavViewModel,
    private val scope: CoroutineScope,
    onNavItemClick: (Int) -> Unit
) : ColorChangeListener {

    /**
     * Read once at construction; the collector animates back to this color, and the cast requires
     * a ColorDrawable background.
     */
    val defaultColor =
        (binding.container.background as ColorDrawable).color

    private var focusJob: Job? = null

    @JvmField
    val adapter = NavigationPanel(
        viewModel,
        { item, _ -> onNavItemClick(item.navTitle) },
        ::onNavigationFocusChanged,
    )

    init {
        binding.navList.adapter = adapter

        // Both collectors run until the scope is cancelled, so they start as soon as the helper is
        // constructed.
        scope.launch { collectNavEvents() }
        scope.launch { collectDestinations() }
    }

    private suspend fun collectNavEvents() {
        viewModel.navEvents.collect(NavigationListCollector(this))
    }

    private suspend fun collectDestinations() {
        viewModel.destinations.collect(DestinationChangeCollector(this))
    }

    override fun onColorChanged(targetColor: Int) {

        val current = binding.container.background as ColorDrawable

        // Darken the target color by blending 35% of it into black
        val color = ColorUtils.blendARGB(Color.BLACK, targetColor, 0.35f)

        // With a white target, the 0.35 blend gives about 0xFF595959, and the animation runs from
        // the current background color to that value.
        animateColor(
            current.color,
            color
        ) {
            binding.container.setBackgroundColor(it.animatedValue as Int)
        }
    }

    /**
     * Resets progress to 0 and installs showNavTransition without playing it; the focus handler
     * later runs it to its end.
     */
    fun showNavigation() {
        // Check if we are currently in the "Hidden" state
        if (binding.navList.isFocusable) return

        binding.motionLayout.progress = 0f
        binding.motionLayout.setTransition(R.id.showNavTransition)

        binding.navList.isFocusable = true
        binding.navList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }


    /**
     * Reports focus to the view model, then checks isNavVisible after 5 ms to either play the
     * current transition or snap progress back to 0.
     */
    private fun onNavigationFocusChanged(hasFocus: Boolean) {
        viewModel.sendEvent(NavigationEvent.FocusChanged(hasFocus))

        // Cancelling the pending job means a burst of focus changes applies only the last one.
        focusJob?.cancel()
        focusJob = scope.launch {
            delay(5)
            if (viewModel.isNavVisible.value) {
                binding.motionLayout.transitionToEnd()
            } else {
                binding.motionLayout.progress = 0f
            }
        }
    }
}
