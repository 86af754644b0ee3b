/*
 * Carries one episode card's root, number label and progress bar, all passed in by the caller.
 * getRoot returns the CardView root as a plain View.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

/** The views of one episode of the series details (layout episode_item). */
class EpisodeItemBinding(
    @JvmField val root: CardView,
    @JvmField val episodeNumber: TextView,
    @JvmField val progress: LinearProgressIndicator
) : ViewBinding {
    override fun getRoot(): View = root
}
