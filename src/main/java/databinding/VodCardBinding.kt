/*
 * Carries a VOD card's root, its image container and six inner views, all supplied to the
 * constructor. getRoot returns the ConstraintLayout root as a plain View.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

/** The views of one VOD card (layout vod_card). */
class VodCardBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageContainer: ConstraintLayout,
    @JvmField val moreIcon: ImageView,
    @JvmField val seasonAndEpisode: TextView,
    @JvmField val vodName: TextView,
    @JvmField val vodPoster: ImageView,
    @JvmField val vodPosterBottomGradient: View,
    @JvmField val vodProgress: LinearProgressIndicator
) : ViewBinding {
    override fun getRoot(): View = root
}
