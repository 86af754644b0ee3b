/*
 * Binds the series details layout. inflate inflates it unattached, optionally adds it to parent,
 * then passes the root to bind. bind resolves the seven child views by id and constructs the
 * binding. bind also accepts a root inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.istar.onlinetv.R

/** The views of the series details screen (layout fragment_series_details). */
class FragmentSeriesDetailsBinding private constructor(
    private val rootView: View,
    @JvmField val addToFavoriteButton: ExtendedFloatingActionButton,
    @JvmField val episodesList: HorizontalGridView,
    @JvmField val seasonsList: RecyclerView,
    @JvmField val seriesCover: ImageView,
    @JvmField val seriesCoverLayer: View,
    @JvmField val seriesDescription: TextView,
    @JvmField val seriesTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentSeriesDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_series_details, parent, false)
            // The root is attached only after an unattached inflate. parent must be non-null
            // whenever attach is true.
            if (attach) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentSeriesDetailsBinding {
            // T comes from the constructor parameter at each call, so episodesList resolves as
            // HorizontalGridView and seasonsList as RecyclerView. A missing id throws and names
            // its resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentSeriesDetailsBinding(
                root, find(R.id.addToFavoriteButton), find(R.id.episodesList), find(R.id.seasonsList),
                find(R.id.seriesCover), find(R.id.seriesCoverLayer), find(R.id.seriesDescription), find(R.id.seriesTitle)
            )
        }
    }
}
