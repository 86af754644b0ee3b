/*
 * Wraps the movie detail dialog layout and exposes its seven child views as fields. inflate always
 * inflates without attaching, adds the root to parent only when asked, then hands it to bind. bind
 * looks up every required child by id and fails before constructing anything if one is absent.
 * bind can also wrap a root that was inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.istar.onlinetv.R

/** The views of the movie detail dialog (layout dialog_movie_detail). */
class DialogMovieDetailBinding private constructor(
    private val rootView: View,
    @JvmField val addToFavoriteButton: ImageButton,
    @JvmField val movieCoverImage: ImageView,
    @JvmField val movieDescription: TextView,
    @JvmField val movieGenre: TextView,
    @JvmField val movieName: TextView,
    @JvmField val moviePoster: ImageView,
    @JvmField val playButton: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): DialogMovieDetailBinding {
            val root = inflater.inflate(R.layout.dialog_movie_detail, parent, false)
            // With attach true, parent must be non-null, or the !! throws.
            if (attach) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): DialogMovieDetailBinding {
            // A local lookup whose type T is inferred from each constructor parameter. The first
            // missing view stops binding with a NullPointerException that names its resource id.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return DialogMovieDetailBinding(
                root, find(R.id.addToFavoriteButton), find(R.id.movieCoverImage), find(R.id.movieDescription),
                find(R.id.movieGenre), find(R.id.movieName), find(R.id.moviePoster), find(R.id.playButton)
            )
        }
    }
}
