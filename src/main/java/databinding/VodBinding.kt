/*
 * Gathers the VOD home screen's twelve views, all passed to the constructor and exposed as fields.
 * The class inflates and finds nothing itself.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The views of a VOD home screen (fragment_movies / fragment_series) that SharedMainVodFragment
 * looks up: header name, description and image, the rows, the trailer player and the buttons.
 */
class VodBinding(
    @JvmField val root: View,
    @JvmField val infoGraphic: ImageView,
    @JvmField val infoText: TextView,
    @JvmField val outerRecyclerView: VerticalGridView,
    @JvmField val progress: CircularProgressIndicator,
    @JvmField val vodDescription: TextView,
    @JvmField val vodFavorite: FloatingActionButton,
    @JvmField val vodImage: ImageView,
    @JvmField val vodName: TextView,
    @JvmField val vodNameLayer: View,
    @JvmField val vodSearch: FloatingActionButton,
    @JvmField val vodTrailerPlayer: PlayerView
) : ViewBinding {
    /**
     * Returns root as is. root is typed as a plain View, so any layout root type can be passed in.
     */
    override fun getRoot(): View = root
}
